/*
 * Detail screen for one saved scan-history entry, passed in as a serialized HistoryItem. onCreate
 * reads the item and calls initUI, which sets up the title bar, caches the views and shows a
 * blurred copy of the stored product image. initUI then picks the colors, the title and which
 * sub-layouts are visible from the entry's result code. Four codes are handled: genuine shows
 * product info, while counterfeit, expired and over-cert each show the details area with one
 * matching sub-layout. The static openReport and openLocation start the report and map screens for
 * the same entry, and static accessors expose the item and the message popup to code outside the
 * class.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.data.HistoryItem;
import com.welvinor.brandsaferq.utill.AndroidBmpUtil;
import com.welvinor.brandsaferq.utill.Dlog;
import com.sellalix.sejcustomui.ShowMsgPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.HistoryDetailClickListener;
import unnamed.HistoryDetailReportListener;
import unnamed.HistoryDetailLocationListener;

public class HistoryDetailViewActivity extends BaseActivity {
	
	private LinearLayout topLayout;
	private FrameLayout detailFrame;
	private TextView resultTitleText;
	private ImageButton locationButton;
	private ImageView productImage;
	private LinearLayout productInfoLayout;
	private TextView productNameText;
	private TextView companyNameText;
	private TextView retailerNameText;
	private TextView productDateText;
	private LinearLayout detailsLayout;
	private LinearLayout counterfeitLayout;
	private LinearLayout expiredLayout;
	private LinearLayout overCertLayout;
	private TextView manufactureLabelText;
	private TextView overCertMessageText;
	private TextView overCertCountText;
	private TextView dateRangeText;
	private TextView registeredDateText;
	private Button actionButton;
	
	/**
	 * Popup held for code outside the class through setPopup and getPopup; nothing in this class
	 * creates or shows it.
	 */
	private ShowMsgPopup popup;
	
	private HistoryItem detailItem;
	
	/**
	 * Static accessor so listeners outside the class can read the entry shown here.
	 */
	public static HistoryItem getDetailItem(HistoryDetailViewActivity activity)
	{
		return activity.detailItem;
	}
	
	public static ShowMsgPopup setPopup(HistoryDetailViewActivity activity, ShowMsgPopup popup)
	{
		activity.popup = popup;
		return activity.popup;
	}
	
	public static ShowMsgPopup getPopup(HistoryDetailViewActivity activity)
	{
		return activity.popup;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_detailview_activity);
		
		Intent intent = getIntent();
		// initUI reads detailItem straight away, so the starting intent must carry a HistoryItem
		// under "DETAIL_DATA".
		detailItem = (HistoryItem) intent.getSerializableExtra("DETAIL_DATA");
		
		initUI();
	}
	
	public void initTitlebar()
	{
		((RelativeLayout) findViewById(R.id.titlebar)).setBackgroundColor(getResources().getColor(R.color.titlebar));
		
		((TextView) findViewById(R.id.titlebar_title)).setText(R.string.scan_history_qr_title);
		
		ImageButton prev = (ImageButton) findViewById(R.id.titlebar_backbutton);
		ImageButton other = (ImageButton) findViewById(R.id.titlebar_other_button);
		
		prev.setImageResource(R.drawable.ic_component_close_normal);
		other.setImageResource(R.drawable.ic_component_info_normal);

		// One listener handles both the close and the info button.
		HistoryDetailClickListener listener = new HistoryDetailClickListener(this);
		prev.setOnClickListener(listener);
		other.setOnClickListener(listener);
	}
	
	public void initUI() {
		
		initTitlebar();
		
		// Logs the code that the switch below branches on.
		Dlog.e("mDetailItem.result_code : " + detailItem.result_code);
		detailFrame = (FrameLayout)findViewById(R.id.detail_view_bg_place);
		topLayout = (LinearLayout)findViewById(R.id.detail_view_top_layout);
		resultTitleText = (TextView)findViewById(R.id.detail_view_title);
		locationButton = (ImageButton)findViewById(R.id.history_detailview_back_button);
		productImage = (ImageView)findViewById(R.id.detail_back);
		productInfoLayout = (LinearLayout)findViewById(R.id.detail_view_product_info_layout);
		productNameText = (TextView)findViewById(R.id.detail_view_product_name_text);
		companyNameText = (TextView)findViewById(R.id.detail_view_company_name_text);
		retailerNameText = (TextView)findViewById(R.id.detail_view_retailer_name_text);
		productDateText = (TextView)findViewById(R.id.detail_view_product_date_text);
		detailsLayout = (LinearLayout)findViewById(R.id.detail_view_details_layout);
		expiredLayout = (LinearLayout)findViewById(R.id.detail_view_details_expired_layout);
		overCertLayout = (LinearLayout)findViewById(R.id.detail_view_details_over_cert_layout);
		counterfeitLayout = (LinearLayout)findViewById(R.id.detail_view_details_counterfeit_layout);
		manufactureLabelText = (TextView)findViewById(R.id.detail_view_manufactured_between_text);
		overCertMessageText = (TextView)findViewById(R.id.detail_view_details_over_cert_text);
		overCertCountText = (TextView)findViewById(R.id.detail_view_details_over_cert_count_text);
		dateRangeText = (TextView)findViewById(R.id.detail_view_date_between_text);
		registeredDateText = (TextView)findViewById(R.id.detail_view_registered_date);
		actionButton = (Button)findViewById(R.id.bottom_submit_button1);
		
		actionButton.setOnClickListener(new HistoryDetailReportListener(this));
		locationButton.setOnClickListener(new HistoryDetailLocationListener(this));
		
		// decodeFile returns null if the file is missing or can't be decoded, and then no image is
		// shown. Only the blurred copy is shown.
		Bitmap product = BitmapFactory.decodeFile(detailItem.imagePath);
		Bitmap background = product == null ? null : AndroidBmpUtil.blur(this, product, 15);
		productImage.setImageBitmap(background);
		
		// Codes other than these four, such as REVALIDATION (300) or COMMON_QR (900), match no
		// case. The views then keep the colors, texts and visibilities from the layout file, while
		// the image and title bar are still set.
		switch(detailItem.result_code)
		{
		case _RSESULT_CODE.CERT_RESULT.GENUINE:
		{
			// Enable the product info layout and hide the details layout (we won't be showing details).
			productInfoLayout.setVisibility(View.VISIBLE);
			detailsLayout.setVisibility(View.GONE);
			
			// Every branch puts the same result color on the top band and the title text. The
			// three failure branches also recolor the action button, while genuine leaves it as
			// inflated.
			topLayout.setBackgroundColor(getResources().getColor(R.color.res_GOOD));
			resultTitleText.setTextColor(getResources().getColor(R.color.res_GOOD));
			
			resultTitleText.setText(R.string.grading_good);
			
			productNameText.setText(detailItem.result_product_name);
			companyNameText.setText(detailItem.result_company_name);
			retailerNameText.setText(detailItem.result_retailer_name);
			
			// A SimpleDateFormat built from a string resource uses the default locale, and the
			// Date constructor reads detailItem.date as milliseconds since the epoch.
			SimpleDateFormat format = new SimpleDateFormat(getString(R.string.scan_history_date_format));
			String date = format.format(new Date(detailItem.date));
			productDateText.setText(date);
			break;
		}
		case _RSESULT_CODE.CERT_RESULT.COUNTERFEIT:
		{
			// Each failure branch hides the other two detail sub-layouts itself, so only one of
			// counterfeit, expired or over-cert is visible whatever the layout's defaults.
			productInfoLayout.setVisibility(View.GONE);
			expiredLayout.setVisibility(View.GONE);
			overCertLayout.setVisibility(View.GONE);
			detailsLayout.setVisibility(View.VISIBLE);
			counterfeitLayout.setVisibility(View.VISIBLE);
			
			topLayout.setBackgroundColor(getResources().getColor(R.color.res_BAD));
			resultTitleText.setTextColor(getResources().getColor(R.color.res_BAD));
			actionButton.setBackgroundColor(getResources().getColor(R.color.res_BAD));
			
			resultTitleText.setText(R.string.grading_bad);
			
			SimpleDateFormat format = new SimpleDateFormat(getString(R.string.scan_history_date_format));
			String date = format.format(new Date(detailItem.date));
			registeredDateText.setText(date);
			break;
		}
		case _RSESULT_CODE.CERT_RESULT.EXPRIRED:
		{
			// Only the expired branch hides locationButton.
			locationButton.setVisibility(View.GONE);
			
			productInfoLayout.setVisibility(View.GONE);
			counterfeitLayout.setVisibility(View.GONE);
			overCertLayout.setVisibility(View.GONE);
			detailsLayout.setVisibility(View.VISIBLE);
			
			topLayout.setBackgroundColor(getResources().getColor(R.color.res_WARNNING));
			resultTitleText.setTextColor(getResources().getColor(R.color.res_WARNNING));
			actionButton.setBackgroundColor(getResources().getColor(R.color.res_WARNNING));
			
			resultTitleText.setText(R.string.grading_warning);
			
			// The range uses the second date format, with the manufacture and expiry dates joined
			// by "~" and no spaces.
			manufactureLabelText.setText(R.string.manufactured_between);
			SimpleDateFormat format = new SimpleDateFormat(getString(R.string.scan_history_date_format2));
			String manufactureDates = format.format(new Date(detailItem.manufacture_date)) + "~" + format.format(new Date(detailItem.expired_date));
			dateRangeText.setText(manufactureDates);
			
			// format is rebuilt with the first pattern so the registered date matches the other
			// branches.
			format = new SimpleDateFormat(getString(R.string.scan_history_date_format));
			String date = format.format(new Date(detailItem.date));
			registeredDateText.setText(date);
			break;
		}
		case _RSESULT_CODE.CERT_RESULT.OVER_CERT:
		{
			productInfoLayout.setVisibility(View.GONE);
			counterfeitLayout.setVisibility(View.GONE);
			expiredLayout.setVisibility(View.GONE);
			
			overCertLayout.setVisibility(View.VISIBLE);
			detailsLayout.setVisibility(View.VISIBLE);
			
			topLayout.setBackgroundColor(getResources().getColor(R.color.res_OVER_CERT));
			resultTitleText.setTextColor(getResources().getColor(R.color.res_OVER_CERT));
			actionButton.setBackgroundColor(getResources().getColor(R.color.res_OVER_CERT));
			// This is a color state list rather than a single color, so the button text can change
			// with its pressed or disabled state.
			actionButton.setTextColor(getResources().getColorStateList(R.color.over_cert_bottom_button_text_color));
			
			resultTitleText.setText(R.string.grading_over_cert);
			
			Dlog.e("mDetailItem.result_detail_code : " + detailItem.result_detail_code);
			
			// Only detail code 714 (OVER_CERT_SQR_SECOND_CERT_TOOMANY) replaces the message and
			// shows the count. Any other detail code, such as 710, leaves the message text and the
			// count's visibility as the layout defines them.
			if(detailItem.result_detail_code == _RSESULT_CODE.CERT_RESULT_DETAIL.OVER_CERT_SQR_SECOND_CERT_TOOMANY)
			{
				overCertMessageText.setText(getString(R.string.history_over_cert_sqr));
				overCertCountText.setVisibility(View.VISIBLE);
				// result_over_cert_cnt fills the format placeholder in the count string resource.
				overCertCountText.setText(String.format(getString(R.string.history_over_cert_sqr_cnt), detailItem.result_over_cert_cnt));
			}
			
			
			SimpleDateFormat format = new SimpleDateFormat(getString(R.string.scan_history_date_format));
			String date = format.format(new Date(detailItem.date));
			registeredDateText.setText(date);
			break;
		}
		}
	}
	
	/**
	 * Opens the report screen for this entry by passing its _row_id under "REPORT_DATA_INDEX",
	 * together with the HAVE_PRODUCT value.
	 */
	public static void openReport(HistoryDetailViewActivity activity){
			Intent intent = new Intent(activity, ReportActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task. It
			// finishes the activities above that instance and delivers the intent to its
			// onNewIntent instead of creating a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_FIRST_TRT_NONE);
			intent.putExtra("REPORT_DATA_INDEX", activity.detailItem._row_id);
			activity.startActivity(intent);
	}
	
	public static void openLocation(HistoryDetailViewActivity activity){
		// Sends the entry's latitude and longitude along with the same HAVE_PRODUCT and row-id
		// extras as openReport.
		Intent intent = new Intent(activity, LocationViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("LOCATION_LAT", activity.detailItem.lat);
		intent.putExtra("LOCATION_LNG", activity.detailItem.lng);
		intent.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_FIRST_TRT_NONE);
		intent.putExtra("REPORT_DATA_INDEX", activity.detailItem._row_id);
		activity.startActivity(intent);
		// Called right after startActivity so the slide-up animations replace the default
		// transition for this launch.
		activity.overridePendingTransition(R.anim.map_ani_slide_up_in, R.anim.map_ani_slide_up_out);
	}
}
