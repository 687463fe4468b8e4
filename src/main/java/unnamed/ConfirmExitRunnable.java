package unnamed;

import android.app.AlertDialog;

import com.welvinor.brandsaferq.brandsafer.BaseActivity;

public final class ConfirmExitRunnable implements Runnable
{
    final BaseActivity activity;
    
    public ConfirmExitRunnable(final BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // run() shows a dialog, so it has to execute on a thread that can show UI for this
        // activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Non-cancelable, so back presses and outside taps cannot close the dialog; the user must
        // pick a button.
        builder.setCancelable(false);
        builder.setMessage(2131427377);
        builder.setPositiveButton(this.activity.getString(2131427368), new ConfirmExitDismissListener(this));
        // The negative button ends the activity with a finish result, while the positive button
        // goes to ConfirmExitDismissListener.
        builder.setNegativeButton(this.activity.getString(2131427365), new ConfirmExitClickListener(this));
        builder.create().show();
    }
}
