/*
 * Negative-button handler for ServerDialogRunnable that calls finishAffinity on the owner's
 * activity, closing it and the activities beneath it that share its affinity.
 */
package unnamed;

import android.content.DialogInterface;

final class ServerFinishAffinityListener implements DialogInterface.OnClickListener
{
    final ServerDialogRunnable owner;
    
    ServerFinishAffinityListener(final ServerDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.activity.finishAffinity();
    }
}
