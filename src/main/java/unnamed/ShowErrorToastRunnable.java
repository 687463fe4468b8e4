/*
 * Main-thread task that shows a short, centered custom toast with the given message on the intro
 * screen. Any toast still held by the activity is cancelled first, so messages replace one another
 * instead of queueing. The new toast is then stored on the activity so the next run can cancel it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.IntroActivity;

public final class ShowErrorToastRunnable implements Runnable {

	final IntroActivity activity;

	final String message;

	public ShowErrorToastRunnable(IntroActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		// The stored toast is null before the first run, so cancel is skipped then.
		if (IntroActivity.getToast(activity) != null) {
			IntroActivity.getToast(activity).cancel();
		}

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null root because the Toast itself hosts the view.
		View toastLayout = inflater.inflate(R.layout.layout_toast, null);

		TextView textView = (TextView) toastLayout.findViewById(R.id.text);
		textView.setText(message);

		// The toast is built on the application context and replaces the stored one before it is
		// configured and shown.
		IntroActivity.setToast(activity, new Toast(activity.getApplicationContext()));
		IntroActivity.getToast(activity).setGravity(Gravity.CENTER, 0, 0);
		IntroActivity.getToast(activity).setDuration(Toast.LENGTH_SHORT);
		IntroActivity.getToast(activity).setView(toastLayout);
		IntroActivity.getToast(activity).show();
	}

}
