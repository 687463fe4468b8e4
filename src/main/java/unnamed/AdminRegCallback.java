/*
 * Handles the server's reply to an admin registration request. It first hides the progress layout
 * on the main thread. A non-empty, valid JSON reply is parsed and passed to the activity's result
 * or error display, chosen by result code. A null, empty or invalid reply shows a generic error
 * toast and closes the app's task.
 */
package unnamed;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.AskForAdminRegResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class AdminRegCallback implements IHttpsCallback {

	final Hidden_AdminReg_Acitivity activity;

	public AdminRegCallback(Hidden_AdminReg_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		// The progress layout is hidden before any check, so it also goes away on the error path.
		// The call goes through runOnUiThread so the view change runs on the main thread, whatever
		// thread delivers the reply.
		activity.runOnUiThread(new HideProgressRunnable(this));

		if ((response != null) && (response.length() > 0) && (AbstractResponse.isJSONValid(response))) {
			Dlog.e("responseBody > " + response);

			AskForAdminRegResponseData responseData = new AskForAdminRegResponseData(response);
			ResultValue resultValue = responseData.getResultValue();

			// Codes from 2000 up to 8999 count as a registration result. For example, 2000 goes to
			// showRegistrationResult, while 1500 or 9000 goes to showRegistrationError.
			if ((resultValue.getResultCode() >= 2000) && (resultValue.getResultCode() < 9000)) {
				Hidden_AdminReg_Acitivity.showRegistrationResult(activity, resultValue);
			} else {
				Hidden_AdminReg_Acitivity.showRegistrationError(activity, resultValue);
			}
		} else {
			// An empty or invalid reply is still logged, but a null one is not.
			if (response != null) {
				Dlog.e("responseBody > " + response);
			}

			activity.showToast(activity.getString(R.string.msg_error_defi));
			// finishAffinity closes this activity along with the activities below it in the task
			// that share its affinity.
			activity.finishAffinity();
		}
	}
}
