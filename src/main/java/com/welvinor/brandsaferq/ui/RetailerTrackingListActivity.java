/*
 * Shows a list of retailer tracking records that arrives as a serializable intent extra, one row
 * per record with its process type, tag, retailer, scan id, scan type, quantity and registration
 * date. onCreate reads the list, then builds the title bar and the ListView adapter. onResume
 * hands the same list to the adapter again, which also resets the adapter's per-row check flags.
 * The inner adapter inflates each row view once, caches its child views in a holder, and fills it
 * from the activity's list on every bind.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.response.RetailerTrackingList;
import com.welvinor.brandsaferq.utill.Dlog;

import java.util.ArrayList;

import unnamed.RetailerTrackingBackListener;
import unnamed.RetailerTrackingCloseListener;
import unnamed.TrackingViewHolder;

public class RetailerTrackingListActivity extends BaseActivity {
	
	private RelativeLayout titleBar;
	private TextView titleText;
	private Button leftButton;
	private Button rightButton;
	private ImageButton leftImageButton;
	private ImageButton backButton;
	private ListView listView;
	private LinearLayout listContainer;
	
	/**
	 * Replaced in onCreate by the list from the "RETAILER_TRACKING_LIST" extra; the adapter and
	 * getView both read from this field.
	 */
	ArrayList<RetailerTrackingList> trackingList = new ArrayList<RetailerTrackingList>();
	ArrayList<Long> selectedIds = new ArrayList<Long>();

	private TrackingAdapter trackingAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retailer_myscanitem_page);
		Intent intent = getIntent();
		// The cast is unchecked, so the extra has to have been stored as an ArrayList of
		// RetailerTrackingList for the rows to bind.
		trackingList = (ArrayList<RetailerTrackingList>)intent.getSerializableExtra("RETAILER_TRACKING_LIST");
		
		// Runs after setContentView because initUI looks up views in the inflated layout.
		initUI();
	}

	protected void onResume(){
		super.onResume();
		// Gives the adapter the list again and sizes a fresh check array to it, so any toggled
		// checks are cleared each time the screen returns; for example, a list of 3 records yields
		// three false flags.
		trackingAdapter.setListData(trackingList);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the closing screen fades out with no enter animation for
		// the screen beneath.
		overridePendingTransition(0, R.anim.fadeout);
	}
	
	protected void onActivityResult(int requestcode, int resultcode, Intent data) { 
		super.onActivityResult(requestcode, resultcode, data);
		// Request code 4000 only logs; any other request code is ignored.
		if(requestcode == 4000){
			Dlog.e("GOBACK_LIST_VIEW");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	

	public void initTitlebar(){
		titleBar = (RelativeLayout) findViewById(R.id.genuineTitle);
		titleText = (TextView)findViewById(R.id.text_title);
		leftButton = (Button)findViewById(R.id.left_title_button);
		rightButton = (Button)findViewById(R.id.right_title_button);
		leftImageButton = (ImageButton)findViewById(R.id.left_title_imagebutton);
		backButton = (ImageButton)findViewById(R.id.back_btn);
		// The title bar takes the success colour and the history title; the two text buttons and
		// the left image button are hidden, leaving the back button as the visible control.
		titleBar.setBackgroundColor(getResources().getColor(R.color.status_successful));
		titleText.setText(R.string.Retailer_history_list);
		backButton.setImageResource(R.drawable.back);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setVisibility(View.INVISIBLE);
		leftImageButton.setVisibility(View.INVISIBLE);
		
		rightButton.setOnClickListener(new RetailerTrackingBackListener(this));
		RetailerTrackingCloseListener closeListener= new RetailerTrackingCloseListener(this);
		// The back image button gets a close listener built with this activity.
		backButton.setOnClickListener(closeListener);
	}

	
	public void initUI(){
		initTitlebar();
		listView = (ListView)findViewById(R.id.tracviking_list);
		listContainer = (LinearLayout)findViewById(R.id.lv_parent);
				
		// The adapter holds the same list object as trackingList, so a change made through one is
		// seen through the other.
		trackingAdapter = new TrackingAdapter(this, trackingList);
		listView.setAdapter(trackingAdapter);
	}

	public class TrackingAdapter extends BaseAdapter {
		
		/**
		 * Back-reference used in getView to load strings, colours and the row data.
		 */
		final RetailerTrackingListActivity activity;
		private ArrayList<RetailerTrackingList> listData;
		
		/**
		 * One flag per row, index-aligned with listData; it is resized only when a list is given
		 * to the two-argument constructor or to setListData.
		 */
		private boolean[] checked;
		private boolean editMode = false;
		
		
		/**
		 * Starts with an empty list and leaves checked unset until setListData supplies a list.
		 */
		public TrackingAdapter(RetailerTrackingListActivity activity) {
			this.activity = activity;
			this.listData = new ArrayList<RetailerTrackingList>();
		}
		
		public TrackingAdapter(RetailerTrackingListActivity activity, ArrayList<RetailerTrackingList> listData) {
			
			this.activity = activity;
			this.listData = listData;
			this.checked = new boolean[this.listData.size()];
			Dlog.e("1 >>>>>> " + checked.length);
		}
		
		public void setListData(ArrayList<RetailerTrackingList> listData) {
			this.listData = listData;
			this.checked = new boolean[this.listData.size()];
			Dlog.e("2 >>>>>> " + checked.length);
		}
		
		/**
		 * Flips the flag for row i; i has to be below checked.length or the array access throws.
		 */
		public void toggleCheck(int i) {
			checked[i] = !checked[i];	
		}
		
		/**
		 * Leaving edit mode clears every check flag, while entering it keeps the current flags.
		 */
		public void setEditMode(boolean option) {
			if(option) {
				editMode =  option;
				
			} else {
				editMode =  option;
				for (int i = 0; i < checked.length; i++) {
					checked[i] = false;
				}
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
			// Row ids are just positions, so they change if the list is reordered.
			return position;
		}
		
		/**
		 * Maps a one-letter scan type code to its localized label: "T" tag, "S" stock, "M" master,
		 * "L" loose, "P" pallet. Null input or any other code returns null, which getView then
		 * concatenates into the row text as the word null.
		 */
		public String GetScanTypeName(String ScanType){
			if(ScanType != null)
			{
				String TypeName = null;
				if(ScanType.equals("T"))
					TypeName = activity.getString(R.string.Retailer_sTock_scanner_type_Tag);
				else if(ScanType.equals("S"))
					TypeName = activity.getString(R.string.Retailer_sTock_scanner_type_Stock);
				else if(ScanType.equals("M"))
					TypeName = activity.getString(R.string.Retailer_sTock_scanner_type_Master);
				else if(ScanType.equals("L"))
					TypeName = activity.getString(R.string.Retailer_sTock_scanner_type_Loose);
				else if(ScanType.equals("P"))
					TypeName = activity.getString(R.string.Retailer_sTock_scanner_type_Pallet);
				return TypeName;
			}
			return null;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			TrackingViewHolder holder;
			// First use of a row view: inflate it without attaching it to the parent (the ListView
			// attaches it), then cache its child views in a holder stored as the view's tag.
			// Recycled views go straight to the tag lookup.
			if (convertView == null) {
				Dlog.e("ConverView NULL");
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.retailer_tracking_list_item, parent, false);
				holder = new TrackingViewHolder(this);
				holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.tracking_item_wrapper);
				holder.procTypeText = (TextView)convertView.findViewById(R.id.proctype_text);
				holder.tagNameText = (TextView)convertView.findViewById(R.id.tag_contents);
				holder.retailerNameText = (TextView)convertView.findViewById(R.id.retailer_name_value);
				holder.scanIdText = (TextView)convertView.findViewById(R.id.scan_id_value);					
				holder.scanTypeText = (TextView)convertView.findViewById(R.id.scan_type_value);					
				holder.qtyText = (TextView)convertView.findViewById(R.id.qty_contents);					
				holder.dtRegisteredText = (TextView)convertView.findViewById(R.id.dt_registered_value);					
				convertView.setTag(holder);
			}else{
				holder = (TrackingViewHolder)convertView.getTag();
			}
			
			// Row data is read from activity.trackingList at this position rather than from
			// listData; the two are the same list object after construction or onResume.
			holder.procTypeText.setText(activity.trackingList.get(position).getprocType());
			// Only CREATE, IN, OUT and PACKING set a colour. For example, "OUT" uses tracking_out.
			// Any other value leaves the text colour the view already had, which for a recycled
			// row is the colour of its previous item.
			if(activity.trackingList.get(position).getprocType().equals("CREATE"))
				holder.procTypeText.setTextColor(activity.getResources().getColor(R.color.tracking_create));
			else if(activity.trackingList.get(position).getprocType().equals("IN"))
				holder.procTypeText.setTextColor(activity.getResources().getColor(R.color.tracking_in));
			else if(activity.trackingList.get(position).getprocType().equals("OUT"))
				holder.procTypeText.setTextColor(activity.getResources().getColor(R.color.tracking_out));
			else if(activity.trackingList.get(position).getprocType().equals("PACKING"))
				holder.procTypeText.setTextColor(activity.getResources().getColor(R.color.tracking_packing));
			String Scantype = null;
			Scantype = GetScanTypeName(activity.trackingList.get(position).getscanType());
			// Each line is a localized caption followed directly by the value, with no separator
			// added here.
			holder.tagNameText.setText(activity.getString(R.string.Retailer_myScanItem_content_title) + activity.trackingList.get(position).gettagName());
			holder.retailerNameText.setText(activity.getString(R.string.Retailer_myScanItem_retaile_title) + activity.trackingList.get(position).getretailerName());
			holder.scanIdText.setText(activity.getString(R.string.Retailer_myScanItem_created_title) + activity.trackingList.get(position).getscanId());
			holder.scanTypeText.setText(activity.getString(R.string.Retailer_myScanItem_ScanType_title) + Scantype);
			holder.qtyText.setText(activity.getString(R.string.Retailer_myScanItem_Qty_title) + activity.trackingList.get(position).getqty());
			holder.dtRegisteredText.setText(activity.getString(R.string.Retailer_myScanItem_dt_title) + activity.trackingList.get(position).getdtRegistered());
			
			return convertView;
		}
	}

}
