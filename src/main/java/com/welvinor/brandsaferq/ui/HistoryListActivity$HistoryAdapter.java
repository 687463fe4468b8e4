package com.welvinor.brandsaferq.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.utill.Dlog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.HistoryAdapterViewHolder;
import unnamed.HistoryItemEntry;

public class HistoryListActivity$HistoryAdapter extends BaseAdapter {

    final HistoryListActivity activity;
    private ArrayList<HistoryItemEntry> listData;
    /**
     * There is one flag per row, indexed by list position, so the array must be as long as
     * listData. It is sized only in the two-argument constructor and in setListData.
     */
    private boolean[] checkedStates;
    private boolean editMode = false;

    public HistoryListActivity$HistoryAdapter(HistoryListActivity activity) {
        this.activity = activity;
        this.listData = new ArrayList<>();
    }

    public HistoryListActivity$HistoryAdapter(HistoryListActivity activity, ArrayList<HistoryItemEntry> listData) {
        this.activity = activity;
        this.listData = listData;
        checkedStates = new boolean[listData.size()];
        Dlog.e("1 >>>>>>> "+checkedStates.length);
    }

    public void setListData(ArrayList<HistoryItemEntry> listData) {
        this.listData = listData;
        checkedStates = new boolean[listData.size()];
        Dlog.e("2 >>>>>>> "+checkedStates.length);
    }

    public void setChecked(int index) {
        // Toggles the row's flag. The index must be a current row position.
        checkedStates[index] = !checkedStates[index];
    }

    public void setEditMode(boolean mode) {
        if(mode) {
            editMode = mode;
        }
        else {
            editMode = mode;

            // Leaving edit mode clears every check, so the next edit starts with nothing selected.
            for(int i=0; i<checkedStates.length; i++)
            {
                checkedStates[i] = false;
            }
        }
    }

    public static boolean isEditMode(HistoryListActivity$HistoryAdapter adapter){
        return adapter.editMode;
    }

    /**
     * Returns database row ids (_row_id), not list positions. Returns null outside edit mode and
     * an empty list when nothing is checked.
     */
    public ArrayList<Long> setSelectItem(){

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
        // The id is just the position. Database ids come from setSelectItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryAdapterViewHolder holder;
        Context context = parent.getContext();

        HistoryItemEntry tItem  = listData.get(position);

        // The first bind inflates the row and caches its views in a holder through setTag. Later
        // binds reuse the holder.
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

        holder.thumbnail.setImageBitmap(tItem.thumbnail);
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Dlog.e("result detail : " + tItem.item.result_detail_code);

        switch (tItem.item.result_code)
        {
            case 100 :
                holder.titleView.setText(R.string.aos_simple_circle_scan_view);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultDarkBlue));
                holder.subtitleView.setText(tItem.item.result_product_name);

                SimpleDateFormat dateFormat0 = new SimpleDateFormat(activity.getString(R.string.date_format));
                // date holds epoch milliseconds read from read_date.
                holder.detailView.setText(dateFormat0.format(new Date(tItem.item.date)));

                break;

            case 200 :
                holder.titleView.setText(R.string.aos_simple_normal_product);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultGreen));
                holder.subtitleView.setText("-");

                SimpleDateFormat dateFormat1 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat1.format(new Date(tItem.item.date)));

                break;

            case 400 :
                holder.titleView.setText(R.string.aos_simple_depth_scan_view);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultRed));
                Locale defaultLocale = Locale.getDefault();
                SimpleDateFormat dateFormat2 = new SimpleDateFormat(activity.getString(R.string.date_format_short));
                // English gets a format string filled with the manufacture and expiry dates. Other
                // languages get the label followed by "start~end".
                if(defaultLocale.getLanguage().equals("en") || defaultLocale.getLanguage().equals("en_US")){
                    holder.subtitleView.setText(String.format(activity.getString(R.string.history_list_tic_scan), dateFormat2.format(new Date(tItem.item.manufacture_date)), dateFormat2.format(new Date(tItem.item.expired_date))));
                }else{
                    holder.subtitleView.setText(activity.getString(R.string.tic_expiration_date)+" "+dateFormat2.format(new Date(tItem.item.manufacture_date))+"~"+dateFormat2.format(new Date(tItem.item.expired_date)));
                }

                SimpleDateFormat dateFormat3 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat3.format(new Date(tItem.item.date)));

                break;

            case 700 :
                // detail code 711 is shown in bold
                if(tItem.item.result_detail_code == 711){
                    // The typeface is set in both branches because a recycled view may still be
                    // bold from an earlier 711 row.
                    holder.titleView.setTypeface(null, Typeface.BOLD);
                }else{
                    holder.titleView.setTypeface(null, Typeface.NORMAL);
                }
                holder.titleView.setText(R.string.aos_simple_piracy_product);
                holder.titleView.setTextColor(activity.getResources().getColor(R.color.defaultRed));
                // For 714, result_over_cert_cnt is inserted into the warning text. Every other 700
                // detail code shows the shared summary.
                if(tItem.item.result_detail_code == 714){
                    holder.subtitleView.setText(String.format(activity.getString(R.string.mfl_invalid_warning_text_detail),tItem.item.result_over_cert_cnt));
                }else{
                    holder.subtitleView.setText(activity.getString(R.string.aos_piracy_detail_summary));
                }

                SimpleDateFormat dateFormat5 = new SimpleDateFormat(activity.getString(R.string.date_format));
                holder.detailView.setText(dateFormat5.format(new Date(tItem.item.date)));

                break;
        }

        if(editMode) {

            // Rows are recycled, so the checkbox is cleared before this row's state is applied.
            holder.checkBox.setChecked(false);
            holder.checkLayout.setVisibility(View.VISIBLE);
            if(checkedStates[position])  holder.checkBox.setChecked(true);
        }
        else {

            holder.checkBox.setChecked(false);
            holder.checkLayout.setVisibility(View.GONE);
        }

        return convertView;
    }
}
