/*
 * Handles the response to a submitted report and first posts ReportHideProgressRunnable to the UI
 * thread. For a non-empty JSON body it checks the result code: 1000–1999 shows a message popup
 * whose dismissal goes to ReportDismissListener, 2000–8999 shows the server message quietly, and
 * other codes show it with a retry. A null, empty or non-JSON body shows a toast and finishes the
 * task's activities.
 */
package unnamed;

import com.welvinor.brandsaferq.https.response.ReportResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;
import com.sellalix.sejcustomui.ShowMsgPopup;

public final class ReportResponseCallback implements IHttpsCallback
{
	public ReportResponseCallback(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final String s) {
		this.activity.runOnUiThread(new ReportHideProgressRunnable(this));
		if (s != null && s.length() > 0 && AbstractResponse.isJSONValid(s)) {
			Dlog.e("ReportRequest >> " + s);
			final ResultValue resultValue = new ReportResponseData(s).getResultValue();
			if (resultValue.getResultCode() >= 1000 && resultValue.getResultCode() < 2000) {
				ReportActivity.setMsgPopup(this.activity, new ShowMsgPopup(this.activity, this.activity.getString(2131427419), new ReportDismissListener(this)));
				ReportActivity.getMsgPopup(this.activity).show();
			} else if (resultValue.getResultCode() >= 2000 && resultValue.getResultCode() < 9000) {
				ReportActivity.showServerMsgQuiet(this.activity, resultValue);
			} else {
				ReportActivity.showServerMsgWithRetry(this.activity, resultValue);
			}
		} else {
			this.activity.showToast(this.activity.getString(2131427376));
			// finishAffinity closes this activity and the activities below it in the task that
			// share its affinity.
			this.activity.finishAffinity();
		}
	}
	
	final ReportActivity activity;
}
