/*
 * Handles the server's reply to a certification request that may also be an app registration. It
 * hides the notice and resets the read state, checks the body, parses it into
 * RegAppCertResultResponseData and branches on result code. Codes 1000–1999 are success and use up
 * one from the limit count. Codes 2000–8999 show a server message, and any other code shows the
 * message and returns. The isRegistration flag set at construction decides whether success opens
 * the cert image or acts on the certification result.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.RegAppCertResultResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegAppCertResultListener implements IHttpsCallback {
	/**
	 * aExtra is passed through to RegAppCertDataTask as the extra data for the saved history
	 * record.
	 */
	public RegAppCertResultListener(SQR_ReaderMainActivity aActivity, boolean aIsRegistration, String aExtra) {
		activity = aActivity;
		isRegistration = aIsRegistration;
		extra = aExtra;
	} final SQR_ReaderMainActivity activity; final boolean isRegistration; final String extra;

	@Override
	public final void onResponse(String responseBody) throws JSONException {
		SQR_ReaderMainActivity.showNotice(activity, View.GONE);
		SQR_ReaderMainActivity.resetReadSucceeded();
		// A null, empty or non-JSON body shows an error toast and finishes the whole task
		// affinity.
		if(responseBody == null || responseBody.length() <= 0 || AbstractResponse.isJSONValid(responseBody) == false){
			activity.showToast(activity.getString(R.string.common_error_response_message));
			activity.finishAffinity();
		}else{
			Dlog.e("responseBody > " + responseBody);
				RegAppCertResultResponseData response = new RegAppCertResultResponseData(responseBody);
				ResultValue rst = response.getResultValue();
				if (rst.getResultCode() >=1000 && rst.getResultCode() < 2000) {
					int tmpLimitCnt = AppPreferenceManager.getLimitCount(activity);
					AppPreferenceManager.setLimitCount(activity, --tmpLimitCnt);
					
					// A registration goes to screen code 1004 with the cert image URL and does not
					// look at the certification result.
					if(isRegistration){
						SQR_ReaderMainActivity.navigateToScreen(activity,
								1004, response.getCertImageUrl());
					}else{
						int certResult = response.getCertResult();
						// COUNTERFEIT and REVALIDATION both save a record in the background.
						// COMMON_QR shows the message and restarts scanning when it is dismissed.
						// Any other result takes no action.
						switch(certResult){
							case _RSESULT_CODE.CERT_RESULT.COUNTERFEIT:
							case _RSESULT_CODE.CERT_RESULT.REVALIDATION:
								new RegAppCertDataTask(this, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								break;
							case _RSESULT_CODE.CERT_RESULT.COMMON_QR:
								SQR_ReaderMainActivity.showServerMsgAndStayWithListener(activity, rst, new RegAppCertErrorDismissListener(this));
								break;
						}
					}
					// On success this returns early and skips the closing showNotice call; the
					// notice was already hidden at the top.
					return;
				}else if (rst.getResultCode() >=2000 && rst.getResultCode() < 9000) {
					// Codes 8300 and 8301 show the message with updateUrl only when that field is
					// present and not null.
					if(rst.getResultCode() == _RSESULT_CODE.RET_MSG_SUCCESS_8300 || rst.getResultCode() == _RSESULT_CODE.RET_MSG_SUCCESS_8301){
						JSONObject jobj = new JSONObject(responseBody);
						if(jobj.isNull("updateUrl"))
							;
						else
							activity.showServerMsg_URL(rst, jobj.getString("updateUrl"));
					}else
					SQR_ReaderMainActivity.showServerMsgAndExitWithListener(activity, rst, new RegAppServerErrorDismissListener(this));
				}else{
					SQR_ReaderMainActivity.showServerMsgAndReturn(activity, rst);
				}
			
		}
		SQR_ReaderMainActivity.showNotice(activity, View.GONE);
	}
}
