/*
 * Click handler for the main activity's message popup. It restarts scanning first, then dismisses
 * the popup that getMessagePopup returns.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class ResultDialogClickListener implements View.OnClickListener {
	public ResultDialogClickListener (SQR_ReaderMainActivity aActivity) { this.activity = aActivity; } final SQR_ReaderMainActivity activity;
	
	@Override
	public final void onClick(View view) {
		SQR_ReaderMainActivity.restartScanning(activity);
		SQR_ReaderMainActivity.getMessagePopup(activity).dismiss();
	}
}
