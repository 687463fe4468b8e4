/*
 * Negative-button handler used by ServerMessageDialogRunnable outside update mode; it finishes
 * only the owner's activity and leaves the rest of the task alone.
 */
package unnamed;

import android.content.DialogInterface;

final class ServerMessageFinishListener implements DialogInterface.OnClickListener
{
    final ServerMessageDialogRunnable owner;
    
    ServerMessageFinishListener(final ServerMessageDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.activity.finish();
    }
}
