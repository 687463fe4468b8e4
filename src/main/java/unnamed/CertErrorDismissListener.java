/*
 * Dialog button handler that CertResponseListener uses for server error messages. It closes the
 * dialog and restarts scanning on that listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class CertErrorDismissListener implements DialogInterface.OnClickListener {
	CertErrorDismissListener(CertResponseListener aParent) { parent = aParent; } final CertResponseListener parent;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SQR_ReaderMainActivity.restartScanning(parent.activity);
	}
}
