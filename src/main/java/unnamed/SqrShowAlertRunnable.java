/*
 * Hides the notice on the reader screen and shows a non-cancelable alert with the unknown QR code
 * message. Its OK button, handled by SqrAlertOkListener, restarts scanning, so pressing it is the
 * only way to resume.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class SqrShowAlertRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    
    public SqrShowAlertRunnable(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void run() {
        SQR_ReaderMainActivity.showNotice(activity, View.GONE);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(R.string.QRCODE_UNKNOWN);
        alertBuilder.setPositiveButton(activity.getString(R.string.OK), new SqrAlertOkListener(this));
        AlertDialog myAlertDialog = alertBuilder.create();
        myAlertDialog.show();
    }
}
