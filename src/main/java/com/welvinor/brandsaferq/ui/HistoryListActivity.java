package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.ui.data.HistoryItem;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.AndroidBmpUtil;
import com.welvinor.brandsaferq.utill.Dlog;
import com.sellalix.sejcustomui.ShowMsgPopup;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;

import unnamed.HistoryListButtonListener;
import unnamed.HistoryListClickListener;
import unnamed.HistoryListItemClickListener;
import unnamed.HideAnimationListener;
import unnamed.HistoryItemEntry;
import unnamed.HistoryLoadTask;

public class HistoryListActivity extends BaseActivity  {

    private ListView historyListView;
    private HistoryListActivity$HistoryAdapter historyAdapter;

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


    public ArrayList<HistoryItemEntry> historyItems = new ArrayList<>();
    public ArrayList<Long> selectedIds = new ArrayList<>();

    private ShowMsgPopup messagePopup;

    // Accessors used by the listener and task classes
    public static LinearLayout getEmptyLayout(HistoryListActivity activity) {
        return activity.emptyLayout;
    }

    public static ShowMsgPopup setMessagePopup(HistoryListActivity activity, ShowMsgPopup popup) {
        activity.messagePopup = popup;
        return popup;
    }

    public static void applyEditMode(HistoryListActivity activity, boolean isShow) {
        activity.setEditMode(isShow);
    }

    public static HistoryListActivity$HistoryAdapter getHistoryAdapter(HistoryListActivity activity) {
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

        // The list is reloaded every time the screen comes to the front, so it reflects database
        // changes made while away.
        HistoryLoadTask historyload = new HistoryLoadTask(this);
        historyload.execute();
    }


    @Override
    public void finish() {
        super.finish();
        // The exit animation applies wherever finish is called. 0 means the activity underneath
        // gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4000 matches openDetailView. The result is only logged.
        if(requestCode == 4000){
            Dlog.e("GOBACK_LIST_VIEW");
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and the screen stays open.
        if(HistoryListActivity$HistoryAdapter.isEditMode(historyAdapter)) {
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

        // INVISIBLE hides the side text buttons but still reserves their layout space.
        titleRightButton.setVisibility(View.INVISIBLE);
        titleLeftButton.setVisibility(View.INVISIBLE);

        // The back and edit buttons share one listener, which has to tell them apart by view.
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

        // historyItems is still empty here. loadHistory fills this same list object later.
        historyAdapter = new HistoryListActivity$HistoryAdapter(this, historyItems);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new HistoryListItemClickListener(this));

        HistoryListButtonListener buttonListener = new HistoryListButtonListener(this);
        deleteButton.setOnClickListener(buttonListener);
        selectAllButton.setOnClickListener(buttonListener);
    }



    private void setEditMode(boolean isShow) {

        if(isShow)
        {
            historyAdapter.setEditMode(true);
            // Invalidating forces every row to rebind, so the checkbox column appears or
            // disappears immediately.
            historyAdapter.notifyDataSetInvalidated();

            titleText.setText(R.string.aos_title_edit);
            backButton.setImageResource(R.drawable.ic_back_selected);

            // The bar is made visible before the slide-in starts, so the animation is seen.
            bottomBar.setVisibility(View.VISIBLE);

            Animation slide_down =
                    AnimationUtils.loadAnimation(getBaseContext(),
                            R.anim.slide_in_bottom);
            bottomBar.startAnimation(slide_down);

        }else{
            historyAdapter.setEditMode(false);
            historyAdapter.notifyDataSetInvalidated();

            titleText.setText(R.string.aos_title_history);
            backButton.setImageResource(R.drawable.ic_back_selector);
            actionButton.setVisibility(View.VISIBLE);

            Animation slide_up =
                    AnimationUtils.loadAnimation(getBaseContext(),
                            R.anim.slide_out_bottom);
            // The bar is not set GONE here. The slide-out runs with HideAnimationListener
            // attached.
            slide_up.setAnimationListener(new HideAnimationListener(this));

            bottomBar.startAnimation(slide_up);
        }
    }


    public static void loadHistory(HistoryListActivity mInstance){


        // This is the same list object the adapter was given in initUI, so the rows shown come
        // from this refill.
        mInstance.historyItems.clear();

        HistoryDBAdapter dbAdapter = new HistoryDBAdapter(mInstance);
        try {
            dbAdapter.open();
            Cursor historycursor = dbAdapter.fetchAllHistorys();        /* DB cursor */

            if (historycursor.moveToFirst()) {
                do {

                    int h_id = historycursor.getInt(historycursor.getColumnIndex("_id"));
                    int result_code = historycursor.getInt(historycursor.getColumnIndex("result_case"));
                    int result_detail_code;
                    // A missing detail code falls back to the result code. A 700 row with no
                    // detail code compares as 700, never as 711 or 714.
                    if(!historycursor.isNull(historycursor.getColumnIndex("result_detail_code")) ){
                        result_detail_code = historycursor.getInt(historycursor.getColumnIndex("result_detail_code"));
                    }else{
                        result_detail_code = result_code;
                    }
                    String h_url= historycursor.getString(historycursor.getColumnIndex("image_url"));
                    long h_date= historycursor.getLong(historycursor.getColumnIndex("read_date"));



                    long m_date= historycursor.getLong(historycursor.getColumnIndex("manufacture_date"));
                    long e_date= historycursor.getLong(historycursor.getColumnIndex("expired_date"));
                    // Null name columns become empty strings, so the item never carries null for
                    // them.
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

                    // A missing count reads as 0.
                    int result_over_cert_cnt = 0;
                    if(!historycursor.isNull(historycursor.getColumnIndex("result_over_cert_cnt")) ){
                        result_over_cert_cnt = historycursor.getInt(historycursor.getColumnIndex("result_over_cert_cnt"));
                    }

                    String result_secret_data = historycursor.getString(historycursor.getColumnIndex("result_secret_data"));

                    // BitmapFactory.decodeFile returns null when the file can't be decoded, so
                    // every row's image_path must name a readable image.
                    Bitmap originData = BitmapFactory.decodeFile(capture_image_path);
                    // Each side is cut to a fifth by integer division, e.g. 1000x750 becomes
                    // 200x150. Any side under 5 px becomes 0, which createScaledBitmap rejects.
                    // Filtering is off.
                    Bitmap imgData = Bitmap.createScaledBitmap(originData, originData.getWidth()/5, originData.getHeight()/5, false);
                    imgData = AndroidBmpUtil.blur(mInstance, imgData, 2);
                    // The full-size bitmap is recycled only after the scaled copy exists. Each row
                    // keeps just the small blurred bitmap.
                    originData.recycle();

                    HistoryItem tmpData = new HistoryItem(h_id, result_code, result_detail_code, h_url, h_date, m_date, e_date,product_name,company_name,retailer_name, capture_image_path, lat, lng, result_over_cert_cnt, result_secret_data);

                    HistoryItemEntry mItem = new HistoryItemEntry(mInstance, tmpData,imgData);
                    mInstance.historyItems.add(mItem);



                } while (historycursor.moveToNext());
            }

            dbAdapter.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    public static void openDetailView(HistoryListActivity activity, HistoryItemEntry item) {

        Dlog.e("mDetailItem.result_code : "+item.item.result_code);

        Intent nextIntent = new Intent(activity, HistoryDetailViewActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a detail activity already in the task is brought forward
        // with the new intent. Anything above it is cleared and no second copy is stacked.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast requires HistoryItem to be Serializable, otherwise it throws
        // ClassCastException.
        nextIntent.putExtra("DETAIL_DATA", (Serializable) item.item);
        // Request code 4000 is what onActivityResult checks for.
        activity.startActivityForResult(nextIntent,4000);

    }
}
