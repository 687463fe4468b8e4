/*
 * Handles the server's reply to a certification request for a scanned code. The body is checked,
 * parsed into CertResponseData and branched on result code. Codes 1000–1999 count as success and
 * use up one from the stored limit count. Codes 2000–8999 show a server message, and any other
 * code shows the message and stays. A valid certification is handed to CertDataTask, which reads
 * this listener's activity, read result and bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.CertResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;
import com.welvinor.sqr_welvinor_lib.SQRReadResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class CertResponseListener implements IHttpsCallback {
	public CertResponseListener (SQR_ReaderMainActivity aActivity, SQRReadResult aResult, Bitmap aBitmap) {
		activity = aActivity;
		result = aResult;
		bitmap = aBitmap;
	}

	@Override
	public final void onResponse(String responseBody) throws JSONException {
		// Resets the read-succeeded state first, whatever the outcome, so MenuClickListener
		// accepts clicks again.
		SQR_ReaderMainActivity.resetReadSucceeded();
		
		// A null, empty or non-JSON body shows an error toast and finishes the whole task
		// affinity.
		if(responseBody == null || responseBody.length() <= 0 || AbstractResponse.isJSONValid(responseBody) == false){
			activity.showToast(activity.getString(R.string.common_error_response_message));
			activity.finishAffinity();
		}else{
				CertResponseData response = new CertResponseData(responseBody);
				ResultValue rst = response.getResultValue();
				if (rst.getResultCode() >=1000 && rst.getResultCode() < 2000) {
					int tmpLimitCnt = AppPreferenceManager.getLimitCount(activity);
					// The pre-decrement stores one less than the saved count; for example, 5
					// becomes 4.
					AppPreferenceManager.setLimitCount(activity, --tmpLimitCnt);
					Dlog.i(" Limit Count : " + AppPreferenceManager.getLimitCount(activity));
					int certResult = response.getCertResult();
					// Any result other than INVAILD goes to CertDataTask. The early return skips
					// the final showNotice call, because the task hides the notice itself.
					if(certResult != _RSESULT_CODE.CERT_RESULT.INVAILD){
						new CertDataTask(this, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						return;
					}
					// An INVAILD result shows a popup that carries the store URL from the
					// response.
					SQR_ReaderMainActivity.showPopup(activity, response.getCertBsqStoreUrl());
				}else if (rst.getResultCode() >=2000 && rst.getResultCode() < 9000) {
					// Codes 8300 and 8301 show the message with updateUrl only when that field is
					// present and not null; otherwise nothing is shown.
					if(rst.getResultCode() == _RSESULT_CODE.RET_MSG_SUCCESS_8300 || rst.getResultCode() == _RSESULT_CODE.RET_MSG_SUCCESS_8301){
						JSONObject jobj = new JSONObject(responseBody);
						if(jobj.isNull("updateUrl"))
							;
						else
							activity.showServerMsg_URL(rst, jobj.getString("updateUrl"));
					}else
					SQR_ReaderMainActivity.showServerMsgWithListener(activity, rst, new CertErrorDismissListener(this));
				}else{
					SQR_ReaderMainActivity.showServerMsgAndStay(activity, rst);
				}
		}
		SQR_ReaderMainActivity.showNotice(activity, View.GONE);
	} final SQR_ReaderMainActivity activity; final SQRReadResult result; final Bitmap bitmap;
}
