/*
 * Dialog button handler that RegAppCertResultListener attaches to COMMON_QR results. It closes the
 * dialog and restarts scanning on that listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class RegAppCertErrorDismissListener implements DialogInterface.OnClickListener {
	RegAppCertErrorDismissListener(RegAppCertResultListener aParent) { parent = aParent; } final RegAppCertResultListener parent;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SQR_ReaderMainActivity.restartScanning(parent.activity);
	}
}
