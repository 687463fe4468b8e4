/*
 * Shows the outcome of a certificate check that went over its count, built from a
 * CertDpInfomationData passed in the launching intent. onCreate binds the views, fills them from
 * that data and attaches listener objects that are given the activity itself. The static methods
 * take the activity as an argument, so code outside it can open the menu, history and report
 * screens, read the result data and show a tooltip. The result data and the tooltip popup are the
 * state those static methods share with onCreate.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;
import com.welvinor.brandsaferq.ui.elements.ShowToolTipPopup;
import com.welvinor.brandsaferq.utill.Dlog;

import unnamed.OverCountHistoryClickListener;
import unnamed.ShowReadResultOverCountActionListener;
import unnamed.ShowReadResultOverCountOptionListener;
import unnamed.ShowReadResultOverCountReportListener;

public class ShowReadResultOverCountActivity extends BaseActivity {
	/**
	 * Set once in onCreate from the intent extra; openReport and getResultData read it, so both
	 * need onCreate to have run first.
	 */
	private CertDpInfomationData 	resultData = null;
	private RelativeLayout			contentLayout = null;
	private ImageView				thumbnail = null;
	private TextView				serialData = null;
	private Button					bottomBtn = null;
	private Button					rightTopBtn = null;
	private Button					leftTopBtn = null;
	private ImageView				statusImage = null;
	private TextView				productName = null;
	private TextView				caseReadCount = null;
	private LinearLayout			report = null;
	private TextView				title = null;
	/**
	 * Created lazily by showToolTip on first use and reused afterwards.
	 */
	private ShowToolTipPopup		toolTipPopup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showreadresult_overcount);

		Intent intent = getIntent();
		// The extra must be present, because resultData is dereferenced on the next line with no
		// null check.
		resultData = (CertDpInfomationData) intent.getSerializableExtra("CERT_RESULT_DATA");
		Dlog.e("mResultReadData.m_cert_result : " + resultData.m_cert_result);
		
		ImageButton menuBtn = (ImageButton)findViewById(R.id.ib_menubutton);
		ImageButton homeBtn = (ImageButton)findViewById(R.id.ib_homebutton);
		
		// One listener instance serves both the menu and the home button.
		ShowReadResultOverCountActionListener menuAndHomeOnClickListener = new ShowReadResultOverCountActionListener(this);
		menuBtn.setOnClickListener(menuAndHomeOnClickListener);
		homeBtn.setOnClickListener(menuAndHomeOnClickListener);
		
		contentLayout = (RelativeLayout)findViewById(R.id.rl_content);
		thumbnail = (ImageView)findViewById(R.id.iv_thumbnail);
		serialData = (TextView)findViewById(R.id.tv_serialdata);
		bottomBtn = (Button)findViewById(R.id.btn_bottom);
		statusImage = (ImageView)findViewById(R.id.iv_statusimage);
		productName = (TextView)findViewById(R.id.tv_productname);
		caseReadCount = (TextView)findViewById(R.id.tv_case_readcount);
		title = (TextView)findViewById(R.id.tv_result_title);
		rightTopBtn = (Button)findViewById(R.id.btn_right_top);
		leftTopBtn = (Button)findViewById(R.id.btn_left_top);
		report = (LinearLayout)findViewById(R.id.ll_report);
		
		ShowReadResultOverCountOptionListener readResultBtnClickListener = new ShowReadResultOverCountOptionListener(this);

		Dlog.e("Result Detail > " + resultData.m_cert_resultDetail);
		
		// A null thumbnail or serial leaves whatever the layout shows by default.
		if(resultData.m_genuine_thumbnail != null)
			thumbnail.setImageBitmap(resultData.m_genuine_thumbnail);
		
		if(resultData.m_ocr_serial != null)
			serialData.setText(resultData.m_ocr_serial);
		
		// The status icon is the success image in both branches below.
		statusImage.setImageResource(R.drawable.img_icon_success);
		
		// detail 714 shows the verification count instead of the product name
		if(resultData.m_cert_resultDetail == _RSESULT_CODE.CERT_RESULT_DETAIL.OVER_CERT_SQR_SECOND_CERT_TOOMANY) {
			title.setText(R.string.text_title_verified);
			caseReadCount.setVisibility(View.VISIBLE);
			// GONE rather than INVISIBLE, so the hidden view takes no space and the visible one
			// takes its place.
			productName.setVisibility(View.GONE);
			// The count is the size of the history list, so three entries format text_verified_cnt
			// with 3; the list must be non-null in this branch.
			caseReadCount.setText(String.format(getString(R.string.text_verified_cnt), Integer.valueOf(resultData.mCertHistoryList.size())));
		}else {
			title.setText(R.string.text_title_authenticcheck);
			caseReadCount.setVisibility(View.GONE);
			productName.setVisibility(View.VISIBLE);
			productName.setText(resultData.m_product_name);
		}
		
		report.setOnClickListener(new ShowReadResultOverCountReportListener(this));
		// The listener is attached in both branches, but while caseReadCount is GONE it cannot
		// receive taps.
		caseReadCount.setOnClickListener(new OverCountHistoryClickListener(this));

		rightTopBtn.setOnClickListener(readResultBtnClickListener);
		leftTopBtn.setOnClickListener(readResultBtnClickListener);
		bottomBtn.setOnClickListener(readResultBtnClickListener);
		
		// Fades from 10% to full opacity over 300 ms after a 100 ms start offset; REVERSE with
		// INFINITE repeat makes it fade back and forth without end, so the icon keeps blinking.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(100);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setDuration(300);
		
		((ImageView)findViewById(R.id.iv_status_blink)).startAnimation(alphaAnimation);
	}
	
	public static void openMenuPage(ShowReadResultOverCountActivity activity) {
		
		Intent intentMenuActivity = new Intent(activity, MenuPageActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses an existing menu instance in the task and drops the
		// activities above it instead of stacking a new copy.
		intentMenuActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentMenuActivity);
		// Only an enter animation is set; 0 gives the outgoing screen no animation.
		activity.overridePendingTransition(R.anim.zoom_enter, 0);
	}
	
	public static void openHistoryList(ShowReadResultOverCountActivity activity) {
		Intent intentMenuActivity = new Intent(activity, HistoryListActivity.class);
		intentMenuActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentMenuActivity);
		activity.overridePendingTransition(R.anim.zoom_enter_cases, 0);
	}
	
	public static void openReport(ShowReadResultOverCountActivity activity) 
	{
		Intent intentReportActivity = new Intent(activity, ReportActivity.class);
		intentReportActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Besides this flag, the report screen gets the database row id of this result under
		// REPORT_DATA_INDEX.
		intentReportActivity.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
		
		intentReportActivity.putExtra("REPORT_DATA_INDEX", activity.resultData.m_db_row_id);
		Dlog.e("mResultReadData.m_db_row_id > " + activity.resultData.m_db_row_id);
		
		// Unlike the menu and history openers, no transition override is applied here.
		activity.startActivity(intentReportActivity);
	}
	
	public static CertDpInfomationData getResultData(
			ShowReadResultOverCountActivity showReadResultOverCountActivity) {
		// Returns the activity's own object, not a copy, so changes made by the caller are seen
		// here too.
		return showReadResultOverCountActivity.resultData ;
	}

	public static void showToolTip(ShowReadResultOverCountActivity activity) {
		// The first call builds the popup and later calls reuse it, so one activity has at most
		// one popup.
		if( activity.toolTipPopup == null )
			activity.toolTipPopup = new ShowToolTipPopup(activity);
		
		activity.toolTipPopup.show();		
	}
}
