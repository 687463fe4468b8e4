/*
 * Displays the outcome of one authentication read, passed in as CertDpInfomationData under
 * "CERT_RESULT_DATA". onCreate maps the record's m_cert_result to one of three view types, then
 * setupResultView inflates the matching layout, binds the record's fields and starts that
 * outcome's animations. A genuine result has its own layout, while counterfeit and expired share
 * another. Clicks go to one listener per outcome plus a shared title-bar listener. The public
 * static helpers open the menu, history, location and report screens or show tooltips for the
 * activity, passing the record's coordinates and row id where needed.
 */
package com.welvinor.brandsaferq.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.sellalix.sejcustomui.ArrowTooltipPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ShowReadResultActionListener;
import unnamed.ShowReadResultGenuineListener;
import unnamed.ShowReadResultCounterfeitListener;
import unnamed.ShowReadResultExpiredListener;

public class ShowReadResultActivity extends BaseActivity {

	/**
	 * View-type codes; onCreate picks one from the read result, and it decides which layout and
	 * bindings setupResultView uses.
	 */
	public static final int RESULT_VIEW_GENUINE = 1000;
	public static final int RESULT_VIEW_COUNTERFEIT = 2000;
	public static final int RESULT_VIEW_EXPIRED = 3000;
	public static final int RESULT_VIEW_READOVER = 4000;

    private ImageView statusImage;
	private TextView titleView;
	private TextView productNameView;
	private TextView companyNameView;
	private TextView companyUrlView;
    private TextView retailerNameView;
	private Button primaryButton;
    private Button secondaryButton;
    private LinearLayout actionLayout;
	private Button historyButton;
	private ArrowTooltipPopup arrowTooltip;

    private RelativeLayout serialLayout;
	private ImageView thumbnailView;
	private TextView serialView;
    private Button reportButton;

	private LinearLayout infoLayout;
	private TextView dateView;
	private TextView messageView;
	private ImageView iconView;
	private ShowToolTipPopup tooltipPopup;

    /**
     * Stays at this default when m_cert_result matches none of the three cases, so an unknown
     * result is rendered as expired.
     */
    private int resultViewType = RESULT_VIEW_EXPIRED;

    private CertDpInfomationData certData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The record is dereferenced at once to choose the view type, so the extra has to be
        // present.
        certData = (CertDpInfomationData) getIntent().getSerializableExtra("CERT_RESULT_DATA");
        Dlog.e("mResultReadData.m_cert_result : " + certData.m_cert_result);
        switch(certData.m_cert_result) {
            case _RSESULT_CODE.CERT_RESULT.GENUINE:
                resultViewType = RESULT_VIEW_GENUINE;
                break;
            case _RSESULT_CODE.CERT_RESULT.COUNTERFEIT:
                resultViewType = RESULT_VIEW_COUNTERFEIT;
                break;
            case _RSESULT_CODE.CERT_RESULT.EXPRIRED:
                resultViewType = RESULT_VIEW_EXPIRED;
                break;
        }

        setupResultView();
	}

	@SuppressLint("StringFormatMatches")
	private void setupResultView() {
        // Three dots with different fade durations in milliseconds, so they blink out of step
        // rather than together.
        int[] dotId = {R.id.dot_1, R.id.dot_2, R.id.dot_3};
        int[] dotDuration = {1200, 900, 1000};
        
		// Only the genuine view has its own layout; counterfeit and expired share
		// show_readtagdata_page and differ in which views are bound and shown.
		if(resultViewType == RESULT_VIEW_GENUINE)
			setContentView(R.layout.show_readtagdata_page_genuine_keyjang);
		else
			setContentView(R.layout.show_readtagdata_page);

		ImageButton menuButton = (ImageButton) findViewById(R.id.left_title_imagebutton);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_btn);
		
		// both title bar buttons share one listener
		ShowReadResultActionListener actionListener = new ShowReadResultActionListener(this);
		menuButton.setOnClickListener(actionListener);
		backButton.setOnClickListener(actionListener);
		
		switch(resultViewType) {
			case RESULT_VIEW_GENUINE:
                statusImage = (ImageView) findViewById(R.id.status_image);                
				titleView = (TextView) findViewById(R.id.status_text);
                productNameView = (TextView) findViewById(R.id.product_name_value);
				companyNameView = (TextView) findViewById(R.id.company_name_text);
				companyUrlView = (TextView) findViewById(R.id.company_url_or_phone_text);
                retailerNameView = (TextView) findViewById(R.id.company_retailer_name_text);
				primaryButton = (Button) findViewById(R.id.bottom_left_button);
                secondaryButton = (Button) findViewById(R.id.freecall_button);
                serialLayout = (RelativeLayout) findViewById(R.id.serial_container);
                thumbnailView = (ImageView) findViewById(R.id.serial_tmb);
                serialView = (TextView) findViewById(R.id.serial_number_text);
                reportButton = (Button) findViewById(R.id.send_to_dplus);

                // The serial row is shown only when there is a thumbnail and a serial with at
                // least one non-whitespace character; for example, a serial of three spaces trims
                // to length 0, so the row is hidden.
                if ((certData.m_genuine_thumbnail != null) && (certData.m_ocr_serial != null) && (certData.m_ocr_serial.trim().length() > 0) && ! certData.m_ocr_serial.isEmpty()) {
                    thumbnailView.setImageBitmap(certData.m_genuine_thumbnail);
                    serialView.setText(certData.m_ocr_serial);
                } else {
                    serialLayout.setVisibility(View.GONE);
                }

				titleView.setText(R.string.status_authentic);
                productNameView.setText(certData.m_product_name);
                companyNameView.setText(certData.m_company_name);
                companyUrlView.setText(certData.m_company_url);
                retailerNameView.setText(certData.m_company_retailer_name);
                // One listener instance serves the company link, both bottom buttons and the
                // report button.
                ShowReadResultGenuineListener genuineListener = new ShowReadResultGenuineListener(this);
                companyUrlView.setOnClickListener(genuineListener);
                primaryButton.setOnClickListener(genuineListener);
                secondaryButton.setOnClickListener(genuineListener);
                reportButton.setOnClickListener(genuineListener);
                AlphaAnimation animation = null;
                
                // Each dot fades from 10% to full opacity and back, forever, after a 100 ms delay,
                // using its own duration from dotDuration; for example, the second dot takes 900
                // ms per fade.
                for (int i = 0; i < dotId.length; i ++) {
                    animation = new AlphaAnimation(0.1f, 1.0f);
                    animation.setStartOffset(100);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setDuration(dotDuration[i]);
                    ((ImageView) findViewById(dotId[i])).startAnimation(animation);
                }
				break;
			case RESULT_VIEW_COUNTERFEIT:
                statusImage = (ImageView) findViewById(R.id.status_image);
				titleView = (TextView) findViewById(R.id.status_text);
				actionLayout = (LinearLayout) findViewById(R.id.action_container);
				primaryButton = (Button) findViewById(R.id.bottom_left_button);
				secondaryButton = (Button) findViewById(R.id.freecall_button);
				historyButton = (Button) findViewById(R.id.history_button);
				messageView = (TextView) findViewById(R.id.message_text);

                serialLayout = (RelativeLayout) findViewById(R.id.serial_container);
                thumbnailView = (ImageView) findViewById(R.id.serial_tmb);
                serialView = (TextView) findViewById(R.id.serial_number_text);
                reportButton = (Button) findViewById(R.id.send_to_dplus);

				iconView = (ImageView) findViewById(R.id.icon);

                // Same serial-row rule as in the genuine case.
                if ((certData.m_genuine_thumbnail != null) && (certData.m_ocr_serial != null) && (certData.m_ocr_serial.trim().length() > 0) && ! certData.m_ocr_serial.isEmpty()) {
                    thumbnailView.setImageBitmap(certData.m_genuine_thumbnail);
                    serialView.setText(certData.m_ocr_serial);
                } else {
                    serialLayout.setVisibility(View.GONE);
                }

				statusImage.setImageResource(R.drawable.counterfeit);
				titleView.setText(R.string.status_counterfeit);
				messageView.setText(R.string.status_counterfeit_msg);

				// One counterfeit listener serves the action container and all four buttons.
				ShowReadResultCounterfeitListener counterfeitListener = new ShowReadResultCounterfeitListener(this);
				actionLayout.setOnClickListener(counterfeitListener);
				primaryButton.setOnClickListener(counterfeitListener);
				secondaryButton.setOnClickListener(counterfeitListener);
                historyButton.setOnClickListener(counterfeitListener);
                reportButton.setOnClickListener(counterfeitListener);

                // animation is declared in the genuine case, and switch cases share one scope, so
                // it is assigned fresh here before use. The lamp blinks on a 300 ms fade, faster
                // than the genuine dots.
                animation = new AlphaAnimation(0.1f, 1.0f);
                animation.setStartOffset(100);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(300);
				((ImageView) findViewById(R.id.lamp)).startAnimation(animation);

				// The loading image's drawable has to be an AnimationDrawable for this cast;
				// start() runs its frame animation.
				AnimationDrawable loading = (AnimationDrawable) ((ImageView) findViewById(R.id.loading)).getDrawable();
                loading.start();
		
                break;
			case RESULT_VIEW_EXPIRED:
                statusImage = (ImageView) findViewById(R.id.status_image);
				titleView = (TextView) findViewById(R.id.status_text);
				actionLayout = (LinearLayout) findViewById(R.id.action_container);
				primaryButton = (Button) findViewById(R.id.bottom_left_button);
				secondaryButton = (Button) findViewById(R.id.freecall_button);
				historyButton = (Button) findViewById(R.id.history_button);
                serialLayout = (RelativeLayout) findViewById(R.id.serial_container);

				messageView = (TextView) findViewById(R.id.message_text);

				iconView = (ImageView) findViewById(R.id.icon);
				infoLayout = (LinearLayout) findViewById(R.id.kwasam_info_wrapper);
				dateView = (TextView) findViewById(R.id.date_info_text);

                // The expired view shows the validity info block and hides the serial row, the
                // lamp and the loading indicator that the shared layout uses for counterfeit.
                infoLayout.setVisibility(View.VISIBLE);
                serialLayout.setVisibility(View.GONE);
				statusImage.setImageResource(R.drawable.expired);
				titleView.setText(R.string.status_expired);
				messageView.setText(R.string.status_expired_msg);

				findViewById(R.id.lamp).setVisibility(View.GONE);
				findViewById(R.id.loading).setVisibility(View.GONE);

				// The date pattern comes from a string resource, so it follows the localized
				// resources. Both values are millisecond timestamps, formatted and joined as
				// "start~end", then inserted into the kwasam_date template.
				SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.kwasam_date_format));
				String manufactureDate = sdf.format(new Date(certData.m_cert_manufactureDate));
				String expiredDate = sdf.format(new Date(certData.m_cert_expiredDate));
				String valid = manufactureDate + "~" + expiredDate;
				
				dateView.setText(String.format(getString(R.string.kwasam_date), valid));
				titleView.setTextColor(getResources().getColor(R.color.status_damaged));
				historyButton.setBackgroundResource(R.drawable.expired_view_history_button_selector);
				
				// One expired listener serves the action container and the buttons; the primary
				// button is hidden in this state.
				ShowReadResultExpiredListener expiredListener = new ShowReadResultExpiredListener(this);
				primaryButton.setVisibility(View.GONE);
				primaryButton.setOnClickListener(expiredListener);
				actionLayout.setOnClickListener(expiredListener);
				secondaryButton.setOnClickListener(expiredListener);
				historyButton.setOnClickListener(expiredListener);
				
				// The pulse animation from resources is set to restart from the beginning and loop
				// forever on anim_layer, which is made visible first.
				Animation pulseAnim = AnimationUtils.loadAnimation(this, R.anim.pulse);
				pulseAnim.setRepeatMode(Animation.RESTART);
				pulseAnim.setRepeatCount(Animation.INFINITE);
				
				findViewById(R.id.anim_layer).setVisibility(View.VISIBLE);
				findViewById(R.id.anim_layer).startAnimation(pulseAnim);
                break;
		}
	}

	/**
	 * Static accessors take the activity explicitly and return its private fields to code outside
	 * the class.
	 */
	public static CertDpInfomationData getCertData(ShowReadResultActivity showReadResultActivity) {
		return showReadResultActivity.certData;
	}

	public static LinearLayout getActionLayout(ShowReadResultActivity showReadResultActivity) {
		return showReadResultActivity.actionLayout;
	}

	/**
	 * With CLEAR_TOP and SINGLE_TOP, a menu instance already in the task is reused and the
	 * activities above it are closed; the menu fades in with no exit animation.
	 */
	public static void openMenu(ShowReadResultActivity showReadResultActivity) {
		Intent intent = new Intent(showReadResultActivity, MenuPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		showReadResultActivity.startActivity(intent);
		showReadResultActivity.overridePendingTransition(R.anim.fadein, 0);
	}
	
	/**
	 * Same flags for the history list, with a different fade-in.
	 */
	public static void openHistory(ShowReadResultActivity showReadResultActivity) {
        Intent intent = new Intent(showReadResultActivity, HistoryListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        showReadResultActivity.startActivity(intent);
        showReadResultActivity.overridePendingTransition(R.anim.fadein2, 0);
    }
	
	/**
	 * Passes the read's stored latitude and longitude, the HAVE_PRODUCT_OK marker and the database
	 * row id, so the location screen works on the same record.
	 */
	public static void openLocation(ShowReadResultActivity showReadResultActivity) {
		Intent intent = new Intent(showReadResultActivity, LocationViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("LOCATION_LAT", showReadResultActivity.certData.m_lat);
        intent.putExtra("LOCATION_LNG", showReadResultActivity.certData.m_lng);
        intent.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
        intent.putExtra("REPORT_DATA_INDEX", showReadResultActivity.certData.m_db_row_id);
        showReadResultActivity.startActivity(intent);
        showReadResultActivity.overridePendingTransition(R.anim.fadein_fast, R.anim.fadeout2);
	}
	
	/**
	 * The popup is created on the first call and reused afterwards.
	 */
	public static void showToolTipPopup(ShowReadResultActivity showReadResultActivity) {
		if (showReadResultActivity.tooltipPopup == null) {
			showReadResultActivity.tooltipPopup = new ShowToolTipPopup(showReadResultActivity);
        }	
		showReadResultActivity.tooltipPopup.show();
	}
	
	/**
	 * Created once. Each call then sets the message and flips visibility: a shown tooltip is
	 * dismissed, and a hidden one is shown anchored to view. For example, two taps on the same
	 * view show it and then hide it, with the message updated even on the hiding call.
	 */
	public static void toggleTooltip(ShowReadResultActivity showReadResultActivity, View view, String string) {
		if (showReadResultActivity.arrowTooltip == null) {
			showReadResultActivity.arrowTooltip = new ArrowTooltipPopup(showReadResultActivity);
		}
		
		showReadResultActivity.arrowTooltip.setMessage(string);
		
		if (showReadResultActivity.arrowTooltip.isTooltipShow()) {
			showReadResultActivity.arrowTooltip.dismissTooltip();
		} else {
			showReadResultActivity.arrowTooltip.showToolTip(view, false);
		}
	}
	
	/**
	 * Opens the report screen for this read's row id with HAVE_PRODUCT_OK; unlike the other
	 * openers, no transition animation is overridden.
	 */
	public static void openReport(ShowReadResultActivity showReadResultActivity) {
		Intent intent = new Intent(showReadResultActivity, ReportActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
        intent.putExtra("REPORT_DATA_INDEX", showReadResultActivity.certData.m_db_row_id);
        Dlog.e("mResultReadData.m_db_row_id > " + showReadResultActivity.certData.m_db_row_id);
		showReadResultActivity.startActivity(intent);        
	}

	
}
