/*
 * Shows a message in a custom-layout toast centred on the report screen, replacing whatever toast
 * that activity showed last. The activity holds the current toast through its static getToast and
 * setToast accessors: run reads the old toast to cancel it, then stores the new one there.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.ui.ReportActivity;

public final class ReportToastRunnable implements Runnable
{
	public ReportToastRunnable(final ReportActivity activity, final String message) {
		super();
		this.activity = activity;
		this.message = message;
	}
	
	public final void run() {
		// The previous toast is cancelled first, so a new message replaces it instead of queueing
		// behind it.
		if (ReportActivity.getToast(this.activity) != null) {
			ReportActivity.getToast(this.activity).cancel();
		}
		// The toast's layout is inflated with no parent, and the TextView found inside it gets the
		// message.
		final View inflate = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131361857, null);
		((TextView)inflate.findViewById(2131230984)).setText(this.message);
		// The new toast is stored on the activity before it is configured, so every later getToast
		// call here, and the next run's cancel, refers to this toast.
		ReportActivity.setToast(this.activity, new Toast(this.activity.getApplicationContext()));
		// 17 is Gravity.CENTER with no offset; duration 0 is Toast.LENGTH_SHORT.
		ReportActivity.getToast(this.activity).setGravity(Gravity.CENTER, 0, 0);
		ReportActivity.getToast(this.activity).setDuration(Toast.LENGTH_SHORT);
		ReportActivity.getToast(this.activity).setView(inflate);
		ReportActivity.getToast(this.activity).show();
	}
	
	final ReportActivity activity;
	final String message;
}
