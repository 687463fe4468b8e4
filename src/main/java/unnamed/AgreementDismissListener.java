/*
 * Dialog button handler for the service agreement screen. Pressing the button only dismisses the
 * dialog and does nothing else to the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

public final class AgreementDismissListener implements DialogInterface.OnClickListener {
	public AgreementDismissListener(ServiceAgreementActivity aActivity) {
		this.activity = aActivity;
	} final ServiceAgreementActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
