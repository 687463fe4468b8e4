/*
 * Registration form, shown over a transparent window, that collects a user name, a company name
 * and contact text and sends them to the server together with the device's push token. onCreate
 * caches the fields and routes both buttons to one listener. request() shows the progress frame
 * and then checks network access and the location service, in that order. It stops with a
 * non-cancelable dialog at the first check that fails. Only when both checks pass is the request
 * built and sent, with this activity handed to the callback. The static accessors and
 * showRegistration methods expose the fields and the server-message display to code outside the
 * class.
 */
package com.welvinor.brandsaferq.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.request.AskForAdminRegRequest;
import com.welvinor.brandsaferq.https.request.data.AskForAdminRegRequestData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.LocationState;
import com.welvinor.brandsaferq.utill.NetworkState;

import unnamed.AdminRegClickListener;
import unnamed.AdminRegExitListener;
import unnamed.LocationSettingsOkListener;
import unnamed.ShowToastRunnable;
import unnamed.DismissDialogListener;
import unnamed.AdminRegCallback;

public class Hidden_AdminReg_Acitivity extends BaseActivity {
	
	private EditText userNameInput, companyNameInput, contactInput;
	private Button submitButton, cancelButton;
	private Toast toast;
	private LinearLayout progressLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidden_admin_registration);
		
		// Only the layout's own views draw over the screen underneath.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touches outside the window do not finish the activity, so a stray tap beside the form
		// does not close it.
		this.setFinishOnTouchOutside(false);
		
		userNameInput = (EditText)findViewById(R.id.registration_username);
		companyNameInput = (EditText)findViewById(R.id.registration_companyname);
		contactInput = (EditText)findViewById(R.id.registration_contact);
		submitButton = (Button)findViewById(R.id.bottom_submit_button3);
		cancelButton = (Button)findViewById(R.id.bottom_button3);
		progressLayout = (LinearLayout)findViewById(R.id.progress_frame);
		
		// One listener instance serves both the submit and the cancel button.
		OnClickListener listener = new AdminRegClickListener(this);
		
		submitButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
	}
	
	public static EditText getUserNameInput(Hidden_AdminReg_Acitivity activity)
	{
		return activity.userNameInput;
	}
	
	public static EditText getCompanyNameInput(Hidden_AdminReg_Acitivity activity)
	{
		return activity.companyNameInput;
	}
	
	public static EditText getContactInput(Hidden_AdminReg_Acitivity activity)
	{
		return activity.contactInput;
	}
	
	public static Toast setToast(Hidden_AdminReg_Acitivity activity, Toast toast)
	{
		activity.toast = toast;
		return activity.toast;
	}
	
	public static Toast getToast(Hidden_AdminReg_Acitivity activity)
	{
		return activity.toast;
	}
	
	public static LinearLayout getProgressLayout(Hidden_AdminReg_Acitivity activity)
	{
		return activity.progressLayout;
	}
	
	public void showToast(String msg)
	{
		this.runOnUiThread(new ShowToastRunnable(this, msg));
	}
	
	/**
	 * Like showRegistrationError below, this passes true as the second argument of the inherited
	 * showServerMsg.
	 */
	public static void showRegistrationResult(Hidden_AdminReg_Acitivity activity, ResultValue result)
	{
		final boolean exitOnComplete = true;
		activity.showServerMsg(result, exitOnComplete);
	}
	
	public static void showRegistrationError(Hidden_AdminReg_Acitivity activity, ResultValue result)
	{
		final boolean requestAdminReg = true;
		activity.showServerMsg(result, requestAdminReg);
	}
	
	public void request()
	{
		// The frame is shown before the checks. Each failure branch hides it again, while on the
		// sending path it stays visible after this method returns.
		progressLayout.setVisibility(View.VISIBLE);
		
		// Network is checked before location, so with both off only the network dialog appears.
		if (NetworkState.checkingNetwork(this) == false)
		{
			progressLayout.setVisibility(View.GONE);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so the dialog closes only through its button.
			builder.setCancelable(false);
			builder.setMessage(R.string.contact_us_network_has_problem);
			builder.setPositiveButton(R.string.cont_ok, new DismissDialogListener(this));
			
			AlertDialog dialog = builder.create();
			dialog.show();
			return;
		}
		
		if (LocationState.checkGpsStatus(this) == false)
		{		
			progressLayout.setVisibility(View.GONE);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(R.string.request_host_location_service);
			// Cancel goes to AdminRegExitListener and OK to LocationSettingsOkListener; neither
			// path sends the request.
			builder.setNegativeButton(getString(R.string.cont_cancel), new AdminRegExitListener(this));
			builder.setPositiveButton(getString(R.string.cont_ok), new LocationSettingsOkListener(this));
			
			AlertDialog dialog = builder.create();
			dialog.show();
			
			return;
		}
		
				
		AskForAdminRegRequestData data = new AskForAdminRegRequestData();
		data.setPushToken(AppPreferenceManager.getUniquePushtokenValue(this));
		data.setCompanyName(companyNameInput.getText().toString());
		data.setUserName(userNameInput.getText().toString());
		// The field text goes in exactly as typed, with no trimming or empty check here.
		data.setContant(contactInput.getText().toString());
		
		
		// The locale's language part, an ISO 639 code such as "en", is sent with the request.
		AskForAdminRegRequest request = new AskForAdminRegRequest(
				this, 
				data, 
				getResources().getConfiguration().locale.getLanguage(), 
				new AdminRegCallback(this));

		// The outcome is delivered to the AdminRegCallback passed above.
		request.request();
	}
}
