/*
 * Shows the saved scan history as a list, rebuilding it from the local database every time the
 * screen resumes, and lets the user switch into an edit mode for selecting rows. onResume starts a
 * HistoryLoadTask, and loadHistory refills the shared historyItems list with downscaled, blurred
 * thumbnails. HistoryAdapter wraps that same list object and draws each row from its result code.
 * The edit flag and per-row checks live in the adapter, while setEditMode switches the adapter,
 * title bar and bottom bar together. Listener and task classes reach the private views through the
 * static accessors, and a row tap opens the detail screen with request code 4000.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.data.HistoryItem;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.AndroidBmpUtil;
import com.welvinor.brandsaferq.utill.Dlog;
import com.sellalix.sejcustomui.ShowMsgPopup;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.HistoryAdapterViewHolder;
import unnamed.HistoryListButtonListener;
import unnamed.HistoryListClickListener;
import unnamed.HistoryListItemClickListener;
import unnamed.HideAnimationListener;
import unnamed.HistoryItemEntry;
import unnamed.HistoryLoadTask;

public class HistoryListActivity extends BaseActivity  {

    private ListView historyListView;
    private HistoryAdapter historyAdapter;

    private LinearLayout bottomBar;
    private Button deleteButton;
    private Button selectAllButton;

    private Button titleLeftButton;
    private ImageButton backButton;
    private TextView titleText;
    private Button titleRightButton;
    private ImageButton actionButton;
    private RelativeLayout titleBarLayout;

    private LinearLayout emptyLayout;


    /**
     * Shared by reference with historyAdapter, which is built over this same list object;
     * loadHistory clears and refills it in place, so the adapter sees new rows without being
     * handed a new list.
     */
    public ArrayList<HistoryItemEntry> historyItems = new ArrayList<>();
    public ArrayList<Long> selectedIds = new ArrayList<>();

    private ShowMsgPopup messagePopup;

    // Accessors used by the listener and task classes
    public static LinearLayout getEmptyLayout(HistoryListActivity activity) {
        return activity.emptyLayout;
    }

    /**
     * Stores the popup on the activity and hands the same instance back, so a caller can assign
     * and use it in one expression.
     */
    public static ShowMsgPopup setMessagePopup(HistoryListActivity activity, ShowMsgPopup popup) {
        activity.messagePopup = popup;
        return popup;
    }

    /**
     * Lets outside listeners reach the private setEditMode, which keeps the adapter, title text,
     * back icon and bottom bar in step.
     */
    public static void applyEditMode(HistoryListActivity activity, boolean isShow) {
        activity.setEditMode(isShow);
    }

    public static HistoryAdapter getHistoryAdapter(HistoryListActivity activity) {
        return activity.historyAdapter;
    }

    public static Button getDeleteButton(HistoryListActivity activity) {
        return activity.deleteButton;
    }

    public static Button getSelectAllButton(HistoryListActivity activity) {
        return activity.selectAllButton;
    }

    public static ListView getHistoryListView(HistoryListActivity activity) {
        return activity.historyListView;
    }

    public static ShowMsgPopup getMessagePopup(HistoryListActivity activity) {
        return activity.messagePopup;
    }

    public static LinearLayout getBottomBar(HistoryListActivity activity) {
        return activity.bottomBar;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);

        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the detail screen, so the list is
        // rebuilt from the database each time the screen comes back.
        HistoryLoadTask historyload = new HistoryLoadTask(this);
        historyload.execute();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so closing slides out to the bottom instead of using the
        // default transition; the 0 gives the screen underneath no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4000 is the request code openDetailView uses; the list itself is reloaded by onResume,
        // so this branch only logs.
        if(requestCode == 4000){
            Dlog.e("GOBACK_LIST_VIEW");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, which also clears every check; only a back press outside
        // edit mode closes the screen.
        if(HistoryAdapter.isEditMode(historyAdapter)) {
            setEditMode(false);
        }else {
            super.onBackPressed();
        }
    }

    public void initTitlebar() {
        titleBarLayout = (RelativeLayout)findViewById(R.id.rl_title_bar);
        titleText = (TextView)findViewById(R.id.tv_titlebar_title);
        titleLeftButton = (Button)findViewById(R.id.btn_title_left_button);
        titleRightButton = (Button)findViewById(R.id.btn_title_right_button);
        backButton = (ImageButton)findViewById(R.id.ic_title_btn_back);
        actionButton = (ImageButton)findViewById(R.id.btn_photo_capture);

        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.defaultBlue));
        titleText.setText(R.string.aos_title_history);
        backButton.setImageResource(R.drawable.ic_back_selector);
        actionButton.setImageResource(R.drawable.ic_edit_selector);

        // INVISIBLE rather than GONE keeps the space these buttons take in the title bar.
        titleRightButton.setVisibility(View.INVISIBLE);
        titleLeftButton.setVisibility(View.INVISIBLE);

        // One listener serves both the back and edit buttons, so it has to tell them apart by the
        // view it receives.
        HistoryListClickListener listClickListener = new HistoryListClickListener(this);
        backButton.setOnClickListener(listClickListener);
        actionButton.setOnClickListener(listClickListener);
    }

    public void initUI() {

        initTitlebar();

        //리스트뷰
        historyListView = (ListView)findViewById(R.id.listView);
        bottomBar = (LinearLayout)findViewById(R.id.bottombar);
        deleteButton = (Button)findViewById(R.id.btn_delete);
        selectAllButton = (Button)findViewById(R.id.btn_selectall);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_history_list_empty);

        // The adapter wraps historyItems, which is still empty at this point, so its check array
        // starts with length 0 until the adapter is given the list again through setListData.
        historyAdapter = new HistoryAdapter(this, historyItems);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new HistoryListItemClickListener(this));

        // Delete and select-all share one listener, which has to tell the two buttons apart by the
        // view it receives.
        HistoryListButtonListener buttonListener = new HistoryListButtonListener(this);
        deleteButton.setOnClickListener(buttonListener);
        selectAllButton.setOnClickListener(buttonListener);
    }



    private void setEditMode(boolean isShow) {

        if(isShow)
        {
            // notifyDataSetInvalidated makes the list redraw every visible row, so the check
            // column appears or disappears at once.
            historyAdapter.setEditMode(true);
            historyAdapter.notifyDataSetInvalidated();

            titleText.setText(R.string.aos_title_edit);
            backButton.setImageResource(R.drawable.ic_back_selected);

            // The bar is made visible before its slide-in starts; an animation started on a hidden
            // view would not be seen.
            bottomBar.setVisibility(View.VISIBLE);

            Animation slide_down =
                    AnimationUtils.loadAnimation(getBaseContext(),
                            R.anim.slide_in_bottom);
            bottomBar.startAnimation(slide_down);

        }else{
            // The adapter clears every check when leaving edit mode, so the next edit session
            // starts with nothing selected.
            historyAdapter.setEditMode(false);
            historyAdapter.notifyDataSetInvalidated();

            titleText.setText(R.string.aos_title_history);
            backButton.setImageResource(R.drawable.ic_back_selector);
            actionButton.setVisibility(View.VISIBLE);

            Animation slide_up =
                    AnimationUtils.loadAnimation(getBaseContext(),
                            R.anim.slide_out_bottom);
            // This method never hides bottomBar itself and leaves it VISIBLE; any change when the
            // slide-out runs is left to HideAnimationListener, which receives this activity.
            slide_up.setAnimationListener(new HideAnimationListener(this));

            bottomBar.startAnimation(slide_up);
        }
    }


    /**
     * Static and taking the activity, so code outside the activity can run it. It clears
     * historyItems and appends one entry per database row in cursor order, without notifying the
     * adapter, so whoever calls it has to refresh the adapter afterwards.
     */
    public static void loadHistory(HistoryListActivity activity){


        activity.historyItems.clear();

        HistoryDBAdapter dbAdapter = new HistoryDBAdapter(activity);
        try {
            dbAdapter.open();
            Cursor historycursor = dbAdapter.fetchAllHistorys();        /* DB cursor */

            // moveToFirst returns false on an empty table, which leaves historyItems empty.
            if (historycursor.moveToFirst()) {
                do {

                    int h_id = historycursor.getInt(historycursor.getColumnIndex("_id"));
                    int result_code = historycursor.getInt(historycursor.getColumnIndex("result_case"));
                    int result_detail_code;
                    // A row with no detail code reuses its result code as the detail code, so
                    // getView's detail checks then compare against the main result code.
                    if(!historycursor.isNull(historycursor.getColumnIndex("result_detail_code")) ){
                        result_detail_code = historycursor.getInt(historycursor.getColumnIndex("result_detail_code"));
                    }else{
                        result_detail_code = result_code;
                    }
                    String h_url= historycursor.getString(historycursor.getColumnIndex("image_url"));
                    long h_date= historycursor.getLong(historycursor.getColumnIndex("read_date"));



                    long m_date= historycursor.getLong(historycursor.getColumnIndex("manufacture_date"));
                    long e_date= historycursor.getLong(historycursor.getColumnIndex("expired_date"));
                    // Missing names become empty strings rather than null, so each text field
                    // holds a string even when the column is empty.
                    String product_name ="";
                    if(!historycursor.isNull(historycursor.getColumnIndex("info_product_name")) ){
                        product_name = historycursor.getString(historycursor.getColumnIndex("info_product_name"));
                    }

                    String company_name ="";
                    if(!historycursor.isNull(historycursor.getColumnIndex("company_name")) ){
                        company_name = historycursor.getString(historycursor.getColumnIndex("company_name"));
                    }
                    String retailer_name ="";
                    if(!historycursor.isNull(historycursor.getColumnIndex("retailer_name")) ){
                        retailer_name = historycursor.getString(historycursor.getColumnIndex("retailer_name"));
                    }

                    String capture_image_path = historycursor.getString(historycursor.getColumnIndex("image_path"));
                    double lat= historycursor.getDouble(historycursor.getColumnIndex("lat"));
                    double lng = historycursor.getDouble(historycursor.getColumnIndex("lng"));

                    // A null count reads as 0.
                    int result_over_cert_cnt = 0;
                    if(!historycursor.isNull(historycursor.getColumnIndex("result_over_cert_cnt")) ){
                        result_over_cert_cnt = historycursor.getInt(historycursor.getColumnIndex("result_over_cert_cnt"));
                    }

                    String result_secret_data = historycursor.getString(historycursor.getColumnIndex("result_secret_data"));

                    // BitmapFactory.decodeFile returns null when the file can't be decoded; such a
                    // row is listed without a thumbnail.
                    Bitmap originData = BitmapFactory.decodeFile(capture_image_path);
                    Bitmap imgData = null;
                    if (originData != null) {
                        // Both sides are divided by 5 with integer division, e.g. a 4000x3000
                        // photo becomes 800x600, and the small copy is then passed to
                        // AndroidBmpUtil.blur with 2. The full-size original is recycled right
                        // away to free its pixel memory, since only the small copy is kept.
                        imgData = Bitmap.createScaledBitmap(originData, originData.getWidth()/5, originData.getHeight()/5, false);
                        imgData = AndroidBmpUtil.blur(activity, imgData, 2);
                        originData.recycle();
                    }

                    HistoryItem tmpData = new HistoryItem(h_id, result_code, result_detail_code, h_url, h_date, m_date, e_date,product_name,company_name,retailer_name, capture_image_path, lat, lng, result_over_cert_cnt, result_secret_data);

                    HistoryItemEntry mItem = new HistoryItemEntry(activity, tmpData,imgData);
                    activity.historyItems.add(mItem);



                } while (historycursor.moveToNext());
            }

            // Closing happens only after the loop; if open throws, the catch just prints the trace
            // and the list stays cleared and empty.
            historycursor.close();
            dbAdapter.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * Passes the row's HistoryItem as a Serializable extra under DETAIL_DATA. CLEAR_TOP with
     * SINGLE_TOP reuses a detail activity already in the task instead of stacking another, and
     * 4000 is the code onActivityResult checks.
     */
    public static void openDetailView(HistoryListActivity activity, HistoryItemEntry item) {

        Dlog.e("mDetailItem.result_code : "+item.item.result_code);

        Intent nextIntent = new Intent(activity, HistoryDetailViewActivity.class);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        nextIntent.putExtra("DETAIL_DATA", (Serializable) item.item);
        activity.startActivityForResult(nextIntent,4000);

    }

/**
 * Adapter over the activity's historyItems that keeps a parallel array of check flags indexed by
 * row position, plus an edit-mode flag. As an inner class it also holds the activity, which it
 * uses for strings and colours.
 */
public class HistoryAdapter extends BaseAdapter {

    final HistoryListActivity activity;
    private ArrayList<HistoryItemEntry> listData;
    /**
     * One flag per row position; its length is fixed when the array is made, so position indexes
     * are only valid while the list size still matches it.
     */
    private boolean[] checkedStates;
    private boolean editMode = false;

    /**
     * This constructor leaves checkedStates null, so setListData has to run before edit mode or
     * checks are used.
     */
    public HistoryAdapter(HistoryListActivity activity) {
        this.activity = activity;
        this.listData = new ArrayList<>();
    }

    public HistoryAdapter(HistoryListActivity activity, ArrayList<HistoryItemEntry> listData) {
        this.activity = activity;
        this.listData = listData;
        checkedStates = new boolean[listData.size()];
        Dlog.e("1 >>>>>>> "+checkedStates.length);
    }

    /**
     * Replaces the list and allocates a fresh all-false check array of matching length, dropping
     * any earlier selection.
     */
    public void setListData(ArrayList<HistoryItemEntry> listData) {
        this.listData = listData;
        checkedStates = new boolean[listData.size()];
        Dlog.e("2 >>>>>>> "+checkedStates.length);
    }

    /**
     * index is a list position; an index at or past the array's length throws.
     */
    public void toggleChecked(int index) {
        checkedStates[index] = !checkedStates[index];
    }

    public void setEditMode(boolean mode) {
        if(mode) {
            editMode = mode;
        }
        else {
            editMode = mode;

            for(int i=0; i<checkedStates.length; i++)
            {
                checkedStates[i] = false;
            }
        }
    }

    public static boolean isEditMode(HistoryAdapter adapter){
        return adapter.editMode;
    }

    /**
     * Returns database row ids of the checked rows, not positions, or null outside edit mode. For
     * example, checks {true, false, true} over rows with ids 7, 9 and 12 give [7, 12].
     */
    public ArrayList<Long> getSelectedIds(){

        if(editMode) {
            ArrayList<Long> selectIds = new ArrayList<>();
            for (int i = 0; i < checkedStates.length; i++) {
                if (checkedStates[i]) {
                    selectIds.add(Long.valueOf(listData.get(i).item._row_id));
                }
            }

            return selectIds;
        }else{
            return null;
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position. Database ids come from getSelectedIds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryAdapterViewHolder holder;
        Context context = parent.getContext();

        HistoryItemEntry tItem  = listData.get(position);

        // A new row view is inflated and its child views are looked up once, then kept in a holder
        // stored as the view's tag; recycled views reuse that holder.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_history_list, parent,false);

            holder = new HistoryAdapterViewHolder(this);
            holder.rootLayout = (LinearLayout)convertView.findViewById(R.id.root_layout);
            holder.checkLayout = (LinearLayout)convertView.findViewById(R.id.ll_history_item_check);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.ck_history_item_check);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.iv_thumbnail);
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.tv_subtitle);
            holder.detailView = (TextView)convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        }
        else {
            holder = (HistoryAdapterViewHolder)convertView.getTag();
        }

        Dlog.e("tItem.result_code : "+tItem.item.result_code);
        Dlog.e("tItem.result_secret_data : "+tItem.item.result_secret_data);

        // A null thumbnail, left by an unreadable image, clears the image view, so a recycled row
        // does not keep another row's picture.
        holder.thumbnail.setImageBitmap(tItem.thumbnail);
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Dlog.e("result detail : " + tItem.item.result_detail_code);

        // Only 711 rows are bold; a recycled row starts from the normal typeface.
        holder.titleView.setTypeface(null, Typeface.NORMAL);
        // A result code outside these four cases leaves the recycled row's title, colour and texts
        // as they were.
        switch (tItem.item.result_code)
        {
            case _RSESULT_CODE.CERT_RESULT.GENUINE :
                holder.titleView.setText(R.string.aos_simple_circle_scan_view);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultDarkBlue));
                holder.subtitleView.setText(tItem.item.result_product_name);

                // Each case formats the read date with the date_format resource pattern in the
                // default locale.
                SimpleDateFormat dateFormat0 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat0.format(new Date(tItem.item.date)));

                break;

            case _RSESULT_CODE.CERT_RESULT.COUNTERFEIT :
                holder.titleView.setText(R.string.aos_simple_normal_product);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultGreen));
                holder.subtitleView.setText("-");

                SimpleDateFormat dateFormat1 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat1.format(new Date(tItem.item.date)));

                break;

            case _RSESULT_CODE.CERT_RESULT.EXPRIRED :
                holder.titleView.setText(R.string.aos_simple_depth_scan_view);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultRed));
                // English gets the history_list_tic_scan template filled with the manufacture and
                // expiry dates; any other language gets the tic_expiration_date label followed by
                // start~end, both dates in date_format_short.
                Locale defaultLocale = Locale.getDefault();
                SimpleDateFormat dateFormat2 = new SimpleDateFormat(activity.getString(R.string.date_format_short));
                if(defaultLocale.getLanguage().equals("en") || defaultLocale.getLanguage().equals("en_US")){
                    holder.subtitleView.setText(String.format(activity.getString(R.string.history_list_tic_scan), dateFormat2.format(new Date(tItem.item.manufacture_date)), dateFormat2.format(new Date(tItem.item.expired_date))));
                }else{
                    holder.subtitleView.setText(activity.getString(R.string.tic_expiration_date)+" "+dateFormat2.format(new Date(tItem.item.manufacture_date))+"~"+dateFormat2.format(new Date(tItem.item.expired_date)));
                }

                SimpleDateFormat dateFormat3 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat3.format(new Date(tItem.item.date)));

                break;

            case _RSESULT_CODE.CERT_RESULT.OVER_CERT :
                // detail code 711 is shown in bold
                if(tItem.item.result_detail_code == _RSESULT_CODE.CERT_RESULT_DETAIL.OVER_CERT_SQR_TOO_MANY){
                    holder.titleView.setTypeface(null, Typeface.BOLD);
                }else{
                    holder.titleView.setTypeface(null, Typeface.NORMAL);
                }
                holder.titleView.setText(R.string.aos_simple_piracy_product);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultRed));
                // Only the second-certification detail code shows the over-certification count
                // through the warning template; every other over-cert result shows the fixed
                // summary text.
                if(tItem.item.result_detail_code == _RSESULT_CODE.CERT_RESULT_DETAIL.OVER_CERT_SQR_SECOND_CERT_TOOMANY){
                    holder.subtitleView.setText(String.format(activity.getString(R.string.mfl_invalid_warning_text_detail),tItem.item.result_over_cert_cnt));
                }else{
                    holder.subtitleView.setText(activity.getString(R.string.aos_piracy_detail_summary));
                }

                SimpleDateFormat dateFormat5 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat5.format(new Date(tItem.item.date)));

                break;
        }

        if(editMode) {

            // The box is cleared before the stored flag is applied because a recycled row may
            // still be checked from the row it showed before.
            holder.checkBox.setChecked(false);
            holder.checkLayout.setVisibility(View.VISIBLE);
            if(checkedStates[position])  holder.checkBox.setChecked(true);
        }
        else {

            holder.checkBox.setChecked(false);
            // Outside edit mode the check column is removed with GONE, so it takes no room in the
            // row.
            holder.checkLayout.setVisibility(View.GONE);
        }

        return convertView;
    }
}
}
