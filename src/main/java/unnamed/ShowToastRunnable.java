/*
 * Main-thread task that shows a short, centered custom toast with the given message on the admin
 * registration screen. Any toast the activity still holds is cancelled first, so a new message
 * replaces the old one instead of waiting behind it. The new toast is then stored on the activity
 * so the next run can cancel it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

public final class ShowToastRunnable implements Runnable {

	final Hidden_AdminReg_Acitivity activity;
	final String message;

	public ShowToastRunnable(Hidden_AdminReg_Acitivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		// The stored toast is null before the first run, so cancel is skipped then.
		if (Hidden_AdminReg_Acitivity.getToast(activity) != null) {
			Hidden_AdminReg_Acitivity.getToast(activity).cancel();
		}

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null root because the Toast itself hosts the view.
		View toastLayout = inflater.inflate(R.layout.layout_toast, null);
		TextView textView = (TextView) toastLayout.findViewById(R.id.text);
		textView.setText(message);

		// The toast is built on the application context and replaces the stored one before it is
		// configured and shown.
		Hidden_AdminReg_Acitivity.setToast(activity, new Toast(activity.getApplicationContext()));
		Hidden_AdminReg_Acitivity.getToast(activity).setGravity(Gravity.CENTER, 0, 0);
		Hidden_AdminReg_Acitivity.getToast(activity).setDuration(Toast.LENGTH_SHORT);
		Hidden_AdminReg_Acitivity.getToast(activity).setView(toastLayout);
		Hidden_AdminReg_Acitivity.getToast(activity).show();
	}
}
