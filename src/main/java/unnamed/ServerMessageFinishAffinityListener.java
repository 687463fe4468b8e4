/*
 * Negative-button handler used by ServerMessageDialogRunnable in update mode; it calls
 * finishAffinity, closing the owner's activity along with those beneath it that share its
 * affinity.
 */
package unnamed;

import android.content.DialogInterface;

final class ServerMessageFinishAffinityListener implements DialogInterface.OnClickListener
{
    final ServerMessageDialogRunnable owner;
    
    ServerMessageFinishAffinityListener(final ServerMessageDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.activity.finishAffinity();
    }
}
