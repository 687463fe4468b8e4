/*
 * Handles the server's reply to a retailer tracking lookup. A null, empty or non-JSON body ends
 * the task affinity after a toast. Otherwise the body is parsed into RetailerTrackingResponseData
 * and branched on result code. Success (1000–1999) passes the tracking list to navigateToScreen
 * with code 1006, and 2000–8999 shows a dialog whose OK button restarts scanning. Any other code
 * shows the server message and exits.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.https.response.RetailerTrackingResponseData;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class RetailerTrackingListener implements IHttpsCallback {
	public RetailerTrackingListener(SQR_ReaderMainActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public final void onResponse(String responseBody) {
		Dlog.e("*** RetailerTracking_Response Data ***");
		Dlog.e("* RetailerTracking Response> " + responseBody);
		Dlog.e("*** ***");
		
		// The whole affinity is finished, not just this activity, when the body is unusable.
		if(responseBody == null || responseBody.length() <= 0 || AbstractResponse.isJSONValid(responseBody) == false){
			activity.showToast(activity.getString(R.string.common_error_response_message));
			activity.finishAffinity();
		}else{
			RetailerTrackingResponseData response = new RetailerTrackingResponseData(responseBody);
			ResultValue rst = response.getResultValue();
			
			if (rst.getResultCode() >=1000 && rst.getResultCode() < 2000) {
				StringBuffer sb = new StringBuffer();
				
				// Each tracking entry is written as seven newline-separated fields, followed by
				// two more line breaks.
				for(int i = 0; i < response.getmRetailerTrackingList().size(); i++){
					sb.append(response.getmRetailerTrackingList().get(i).getretailerName()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).getdtRegistered()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).getprocType()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).gettagName()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).getqty()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).getscanType()+ "\n");
					sb.append(response.getmRetailerTrackingList().get(i).getscanId()+ "\n");
					sb.append("\n\n");
				}
				Dlog.e("Transfer = " + response.getmRetailerTrackingList());
				SQR_ReaderMainActivity.navigateToScreen(activity, 1006, response.getmRetailerTrackingList());
				SQR_ReaderMainActivity.showNotice(activity, View.GONE);
			}else if (rst.getResultCode() >=2000 && rst.getResultCode() < 9000) {
				SQR_ReaderMainActivity.showNotice(activity, View.GONE);
				
				AlertDialog.Builder newBuilder = new AlertDialog.Builder(activity);
				// The dialog cannot be cancelled, so only OK closes it, and OK always restarts
				// scanning through RetailerErrorDismissListener.
				newBuilder.setCancelable(false);
				
				newBuilder.setMessage(rst.getResultMsg());
				newBuilder.setPositiveButton(activity.getString(R.string.common_ok),  new RetailerErrorDismissListener(this) );
				newBuilder.create().show();
			}else{
				// Codes below 1000, or 9000 and above, end up here.
				SQR_ReaderMainActivity.showServerMsgAndExit(activity, rst);
			}
		}
	} final SQR_ReaderMainActivity activity;
}
