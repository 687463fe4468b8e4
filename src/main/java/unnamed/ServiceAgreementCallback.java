/*
 * Handles the server's reply to the service agreement request. It first hides the content layout
 * through AgreementHideProgressRunnable, then checks the body. A null, empty or non-JSON body
 * returns RESULT_OK with finish_flag set to true and finishes the activity. If the body parses, a
 * result code of 1000–1999 opens the next screen, 2000–8999 only shows the server message, and any
 * other code shows the message and exits.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.https.response.ServiceAgreementResponseData;
import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class ServiceAgreementCallback implements IHttpsCallback {
	public ServiceAgreementCallback(ServiceAgreementActivity aActivity) {
		this.activity = aActivity;
	} final ServiceAgreementActivity activity;
	
	@Override
	public final void onResponse(String responseBody) {
		Dlog.e("ServiceAgreement Response > " + responseBody);
        // runOnUiThread runs the view change at once when already on the UI thread and posts it to
        // the UI thread otherwise.
        activity.runOnUiThread(new AgreementHideProgressRunnable(this));
		if(responseBody == null || responseBody.length() <= 0 || AbstractResponse.isJSONValid(responseBody)==false){
			activity.showToast(activity.getString(R.string.common_error_response_message));
			// The launching intent is reused to carry finish_flag back as the result data.
			Intent returnIntent = activity.getIntent();
			returnIntent.putExtra("finish_flag",true);
			activity.setResult(Activity.RESULT_OK,returnIntent);
			activity.finish();
		}else{
			ServiceAgreementResponseData saRlst = new ServiceAgreementResponseData(responseBody);
			ResultValue rst = saRlst.getResultValue();
			if (rst.getResultCode() >=1000 && rst.getResultCode() < 2000) {
				ServiceAgreementActivity.openNextScreen(activity);
			}else if (rst.getResultCode() >=2000 && rst.getResultCode() < 9000) {
				ServiceAgreementActivity.showServerMsgOnly(activity, rst);
			}else{
				ServiceAgreementActivity.showServerMsgAndExit(activity, rst);
			}
		}
	}
}
