/*
 * Dialog button listener tied to a ConfirmExitRunnable. The click acts only on the DialogInterface
 * passed in, so one instance can serve any dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmExitDismissListener implements DialogInterface.OnClickListener
{
    final ConfirmExitRunnable owner;
    
    ConfirmExitDismissListener(final ConfirmExitRunnable owner) {
        this.owner = owner;
    }
    
    /**
     * Keeps the app running: only closes the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
