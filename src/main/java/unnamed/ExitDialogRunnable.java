/*
 * Shows a non-cancelable message dialog with a single positive button on the activity. Because the
 * dialog can't be cancelled, pressing that button, which finishes the activity through
 * ExitDialogClickListener, is the only way to close it.
 */
package unnamed;

import android.app.AlertDialog;

import com.welvinor.brandsaferq.brandsafer.BaseActivity;

public final class ExitDialogRunnable implements Runnable
{
    final BaseActivity activity;
    
    public ExitDialogRunnable(final BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(false);
        builder.setMessage(2131427409);
        builder.setPositiveButton(this.activity.getString(2131427368), new ExitDialogClickListener(this));
        builder.create().show();
    }
}
