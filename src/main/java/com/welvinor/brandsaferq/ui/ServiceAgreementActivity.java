/*
 * Shows the service terms before the app can be used. onCreate reads the terms URL from the
 * intent, starts a ServerTextFetcher for it, and wires the agree button to an
 * AgreementShowClickListener. requestServiceAgreement checks connectivity, then sends the push
 * token and device language to the server with a ServiceAgreementCallback. openNextScreen picks
 * the tutorial or the reader main screen and closes this one. The location service runs only while
 * this screen is in the foreground. Public static accessors that take the activity expose its
 * private views, terms text and toast to code outside the class.
 */
package com.welvinor.brandsaferq.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;
import com.welvinor.brandsaferq.https.request.ServiceAgreementRequest;
import com.welvinor.brandsaferq.https.request.data.ServiceAgreementRequestData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.LocationState;
import com.welvinor.brandsaferq.utill.NetworkState;

import unnamed.AgreementDismissListener;
import unnamed.AgreementShowClickListener;
import unnamed.ServerTextFetcher;
import unnamed.ServiceAgreementCallback;
import unnamed.ServiceAgreementToastRunnable;

public class ServiceAgreementActivity extends BaseActivity {

	private TextView termsView;
	private Button agreeButton;
	private LinearLayout contentLayout;

	private Toast toast;

	private String termUrl;
	private String termContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement_page);
		Intent intent = getIntent();
		termUrl = intent.getStringExtra("TERM_URL");

		ImageButton backButton = (ImageButton) findViewById(R.id.back_btn);
		ImageButton logo = (ImageButton) findViewById(R.id.left_title_imagebutton);
		// Back and logo buttons are hidden on this screen, so the agree button is the only control
		// wired here.
		backButton.setVisibility(View.INVISIBLE);
		logo.setVisibility(View.INVISIBLE);

		termsView = (TextView) findViewById(R.id.terms_text);
		agreeButton = (Button) findViewById(R.id.agree_button);
		contentLayout = (LinearLayout) findViewById(R.id.lv_parent);

		AgreementShowClickListener listener = new AgreementShowClickListener(this);
		agreeButton.setOnClickListener(listener);

		// Started last, after every view field has been assigned, with the activity and the URL
		// read from the intent.
		ServerTextFetcher serverTextGetter = new ServerTextFetcher(this, termUrl);
		serverTextGetter.start();
	}

	protected void onResume() {
		super.onResume();
		// Skips the start request when the location service is already running.
		if (!LocationState.isLocatioServiceRunning(this)) {
			startService(new Intent(this, BSLocationService.class));
		}
	}

	protected void onPause() {
		super.onPause();
		// Stopped on every pause, so the service runs only between onResume and onPause.
		stopService(new Intent(this, BSLocationService.class));
	}

	// shows the toast on the UI thread
	public void showToast(final String message) {
		runOnUiThread(new ServiceAgreementToastRunnable(this, message));
	}

	public static LinearLayout getContentLayout(ServiceAgreementActivity serviceAgreementActivity) {
		return serviceAgreementActivity.contentLayout;
	}

	/**
	 * Both helpers forward to showServerMsg and differ only in the boolean: false here, true in
	 * showServerMsgAndExit.
	 */
	public static void showServerMsgOnly(ServiceAgreementActivity serviceAgreementActivity, ResultValue result) {
		serviceAgreementActivity.showServerMsg(result, false);
	}

	public static void showServerMsgAndExit(ServiceAgreementActivity serviceAgreementActivity, ResultValue result) {
		serviceAgreementActivity.showServerMsg(result, true);
	}

	public static void requestServiceAgreement(ServiceAgreementActivity serviceAgreementActivity) {
		// Without a network, a dialog is shown that back and outside touches cannot cancel, and no
		// request is sent; its confirm button uses AgreementDismissListener.
		if (NetworkState.checkingNetwork(serviceAgreementActivity) == false) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(serviceAgreementActivity);
			alertDialog.setCancelable(false);
			alertDialog.setMessage(R.string.po_pup_msg_internet_connect);
			alertDialog.setPositiveButton(R.string.button_confirm, new AgreementDismissListener(serviceAgreementActivity));
			alertDialog.create().show();
			return;
		} else {
			ServiceAgreementRequestData requestData = new ServiceAgreementRequestData();
			requestData.setPushToken(AppPreferenceManager.getUniquePushtokenValue(serviceAgreementActivity));
			// The language argument is the lowercase language code of the current configuration
			// locale, for example en.
			ServiceAgreementRequest pushTokenSend = new ServiceAgreementRequest(serviceAgreementActivity, requestData, serviceAgreementActivity.getResources().getConfiguration().locale.getLanguage(),
					new ServiceAgreementCallback(serviceAgreementActivity));
			pushTokenSend.request();
		}
	}

	/**
	 * Stores the terms text and returns the same string.
	 */
	public static String setTermContent(ServiceAgreementActivity serviceAgreementActivity, String content) {
		serviceAgreementActivity.termContent = content;
		return content;
	}

	public static String getTermContent(ServiceAgreementActivity serviceAgreementActivity) {
		return serviceAgreementActivity.termContent;
	}

	public static TextView getTermsView(ServiceAgreementActivity serviceAgreementActivity) {
		return serviceAgreementActivity.termsView;
	}

	public static Toast setToast(ServiceAgreementActivity serviceAgreementActivity, Toast toast) {
		serviceAgreementActivity.toast = toast;
		return toast;
	}

	public static Toast getToast(ServiceAgreementActivity serviceAgreementActivity) {
		return serviceAgreementActivity.toast;

	}

	public static void openNextScreen(ServiceAgreementActivity serviceAgreementActivity) {
		Intent intent;

		// A false tutorial flag sends the user to TutorialActivity; otherwise the user goes to
		// SQR_ReaderMainActivity.
		if (AppPreferenceManager.getTutorial(serviceAgreementActivity) == false) {
			intent = new Intent(serviceAgreementActivity, TutorialActivity.class);
		} else {
			intent = new Intent(serviceAgreementActivity, SQR_ReaderMainActivity.class);
		}

		// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
		// closes the activities above it; finish then removes this screen from the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		serviceAgreementActivity.startActivity(intent);
		serviceAgreementActivity.finish();
	}
}
