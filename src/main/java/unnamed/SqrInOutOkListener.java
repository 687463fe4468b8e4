/*
 * Confirm button of the in/out success dialog. It restarts scanning on the reader screen, reached
 * through the owning response callback, then dismisses the dialog so the next code can be read.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class SqrInOutOkListener implements DialogInterface.OnClickListener {
    final SqrInOutResponseCallback owner;
    
    SqrInOutOkListener(SqrInOutResponseCallback sqrInOutResponseCallback) {
        owner = sqrInOutResponseCallback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int number) {
        SQR_ReaderMainActivity.restartScanning(owner.activity);
        dialog.dismiss();
    }
}
