/*
 * Dialog button handler for the main reader screen: it closes the dialog, then calls the
 * activity's restartScanning so that scanning resumes.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class ActivityDismissListener implements DialogInterface.OnClickListener {
	public ActivityDismissListener(SQR_ReaderMainActivity aActivity) {
		this.activity = aActivity;
	} final SQR_ReaderMainActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SQR_ReaderMainActivity.restartScanning(activity);
	}
}
