/*
 * Handles the server reply to a retailer in/out request on the QR reader screen. A non-empty,
 * valid JSON body is parsed, and its result code picks the outcome. A code of 1000–1999 hides the
 * notice and shows a summary dialog; 2000–8999 hides the notice and shows the server message. Any
 * other code goes to the activity's server message display. Both dialogs are non-cancelable and
 * restart scanning when their button is pressed. An empty or invalid body shows a toast and closes
 * the activities in the task affinity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.https.response.RetailerInOutResponseData;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public final class SqrInOutResponseCallback implements IHttpsCallback {
    final SQR_ReaderMainActivity activity;
    
    public SqrInOutResponseCallback(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void onResponse(String responseString) {
        // Server response to the retailer in/out request
        Dlog.e("*** RetailerInOut_Response Data ***");
        Dlog.e("* RetailerResponse > " + responseString);
        Dlog.e("*** ***");
        if (responseString != null && responseString.length() > 0 && AbstractResponse.isJSONValid(responseString)) {
            RetailerInOutResponseData responseData = new RetailerInOutResponseData(responseString);
            ResultValue resultValue = responseData.getResultValue();

            if (resultValue.getResultCode() >= 1000 && resultValue.getResultCode() < 2000) {
                String scanTypeString = activity.GetScanTypeName(responseData.getmScanType());
                String ioString = activity.IoTypeName(responseData.getmIoType());
                String productNameString = responseData.getmTagName();
                int ioQty = responseData.getmIoQty();
                String done = activity.getString(R.string.DONE);
                String qtyString = activity.getString(R.string.SQR_READER_QTY);
                String scanTypeTextString = activity.getString(R.string.SQR_TYPE);
                // The summary runs, in order: the io name, a blank line, DONE plus the tag name,
                // the QTY label plus the quantity, then the type label plus the scan type name.
                // Each part sits on its own line, and the labels are joined to their values with
                // no added separator.
                String combinedString = ioString + "\n\n" + done + productNameString + "\n" + qtyString + ioQty + "\n" + scanTypeTextString + scanTypeString + "\n";
                SQR_ReaderMainActivity.showNotice(activity, View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog is non-cancelable, so the only way out is the button, whose listener
                // restarts scanning. A back press cannot leave scanning stopped.
                builder.setCancelable(false);
                builder.setMessage(combinedString);
                builder.setPositiveButton(activity.getString(R.string.CONFIRM), new SqrInOutOkListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
            if (resultValue.getResultCode() >= 2000 && resultValue.getResultCode() < 9000) {
                // If status code from server is 2000 ~ 8999
                SQR_ReaderMainActivity.showNotice(activity, View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setMessage(resultValue.getResultMsg());
                builder.setPositiveButton(activity.getString(R.string.OK), new SqrInOutErrorOkListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }
            // Any other status code from server
            SQR_ReaderMainActivity.showServerMsgOnly(activity, resultValue);
            return;
        }
        activity.showToast(activity.getString(R.string.SERVER_NOT_VALID_DATA));
        // finishAffinity closes this activity and those below it in the same task that share its
        // affinity, so an invalid reply leaves the reader flow entirely.
        activity.finishAffinity();
    }
}
