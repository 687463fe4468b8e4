/*
 * Negative-button handler for the confirm-exit dialog. It dismisses the dialog and puts
 * finish_mode RESULT_APP_FINISH and finish_flag true on the activity's own launching intent. It
 * then returns that intent as a RESULT_OK result and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ConfirmExitClickListener implements DialogInterface.OnClickListener
{
    final ConfirmExitRunnable owner;
    
    ConfirmExitClickListener(final ConfirmExitRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        final Intent intent = this.owner.activity.getIntent();
        intent.putExtra("finish_mode", "RESULT_APP_FINISH");
        intent.putExtra("finish_flag", true);
        this.owner.activity.setResult(Activity.RESULT_OK, intent);
        this.owner.activity.finish();
    }
}
