/*
 * Parses the common-code response for the report screen, stores it on the activity, and branches
 * on its result code. Codes 1000–1999 post CommonCodeResultRunnable to the UI thread. Codes
 * 2000–8999 show the server message plainly, and any other code shows it with a retry. A null,
 * empty or non-JSON body only shows a toast.
 */
package unnamed;

import com.welvinor.brandsaferq.https.response.GetCommonCodeResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class CommonCodeResponseCallback implements IHttpsCallback
{
	public CommonCodeResponseCallback(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final String responseBody) {
		if (responseBody != null && responseBody.length() > 0 && AbstractResponse.isJSONValid(responseBody)) {
			Dlog.e("responseBody >> " + responseBody);
			// The parsed data is stored first because the result code is read back from the stored
			// object, and the dialogs opened later read this same data.
			ReportActivity.setCommonCodeData(this.activity, new GetCommonCodeResponseData(responseBody));
			final ResultValue resultValue = ReportActivity.getCommonCodeData(this.activity).getResultValue();
			if (resultValue.getResultCode() >= 1000 && resultValue.getResultCode() < 2000) {
				this.activity.runOnUiThread(new CommonCodeResultRunnable(this));
				return;
			}
			if (resultValue.getResultCode() >= 2000 && resultValue.getResultCode() < 9000) {
				ReportActivity.showServerMsgPlain(this.activity, resultValue);
				return;
			}
			ReportActivity.showServerMsgRetry(this.activity, resultValue);
		} else {
			this.activity.showToast(this.activity.getString(2131427426));
		}
	}
	
	final ReportActivity activity;
}
