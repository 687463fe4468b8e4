/*
 * OK button handler for RetailerTrackingListener's error dialog. It restarts scanning on that
 * listener's activity and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class RetailerErrorDismissListener implements DialogInterface.OnClickListener {
	RetailerErrorDismissListener(RetailerTrackingListener aParent) { this.parent = aParent; } final RetailerTrackingListener parent;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SQR_ReaderMainActivity.restartScanning(parent.activity);
		dialog.dismiss();
	}
}
