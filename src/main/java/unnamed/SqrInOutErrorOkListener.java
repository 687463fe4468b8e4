/*
 * OK button of the in/out error dialog. It restarts scanning on the reader screen, then dismisses
 * the dialog; the activity comes from the response callback that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class SqrInOutErrorOkListener implements DialogInterface.OnClickListener {
    final SqrInOutResponseCallback owner;
    
    SqrInOutErrorOkListener(SqrInOutResponseCallback sqrInOutResponseCallback) {
        owner = sqrInOutResponseCallback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int number) {
        SQR_ReaderMainActivity.restartScanning(owner.activity);
        dialog.dismiss();
    }
}
