/*
 * Positive-button handler for ServerDialogRunnable in update mode. When the result code is
 * RET_MSG_HIGHER_VERSION_EXIST, it opens a market details view for this app's own package name.
 * Either way it then calls finishAffinity, so the activities close even when no store page was
 * opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;

final class ServerUpdateClickListener implements DialogInterface.OnClickListener
{
    final ServerDialogRunnable owner;
    
    ServerUpdateClickListener(final ServerDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.owner.resultValue.getResultCode() == _RSESULT_CODE.RET_MSG_HIGHER_VERSION_EXIST) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + this.owner.activity.getApplicationContext().getPackageName()));
            this.owner.activity.startActivity(intent);
        }
        this.owner.activity.finishAffinity();
    }
}
