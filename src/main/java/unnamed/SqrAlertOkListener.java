/*
 * OK button of the unknown QR code alert. It restarts scanning on the reader screen, reached
 * through the alert runnable's activity, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class SqrAlertOkListener implements DialogInterface.OnClickListener {
    final SqrShowAlertRunnable parent;
    
    SqrAlertOkListener(SqrShowAlertRunnable sqrShowAlertRunnable) {
        parent = sqrShowAlertRunnable;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SQR_ReaderMainActivity.restartScanning(parent.activity);
        dialog.dismiss();
    }
}
