/*
 * Dialog button listener that closes the dialog it was clicked in, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	final Hidden_AdminReg_Acitivity activity;

	public DismissDialogListener(Hidden_AdminReg_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
