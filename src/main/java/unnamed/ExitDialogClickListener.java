/*
 * Dialog button handler that finishes the activity held by its owning ExitDialogRunnable, whatever
 * button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    final ExitDialogRunnable owner;
    
    ExitDialogClickListener(final ExitDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.activity.finish();
    }
}
