/*
 * Shows a short custom toast on the main reader activity and replaces any toast already on screen.
 * The single toast lives in a static slot on SQR_ReaderMainActivity, read with getToast and
 * written with setToast, so cancelling the old toast first keeps messages from queueing behind
 * each other.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class ActivityToastRunnable implements Runnable {
	public ActivityToastRunnable(SQR_ReaderMainActivity aActivity, String aMessage) {
		this.activity = aActivity;
		this.message = aMessage;
	} final SQR_ReaderMainActivity activity; final String message;
	
	@Override
	public final void run() {
		   if(SQR_ReaderMainActivity.getToast() != null) SQR_ReaderMainActivity.getToast().cancel();
		   LayoutInflater localLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   // Inflated with a null parent, so the layout becomes the toast's own root view.
		   View localView = localLayoutInflater.inflate(R.layout.toast_layout, null);
		   ((TextView) localView.findViewById(R.id.toast_text)).setText(message);
		   // A fresh Toast goes back into the static slot so that the next run can cancel it.
		   SQR_ReaderMainActivity.setToast(new Toast(activity.getApplicationContext()));				
		   SQR_ReaderMainActivity.getToast().setDuration(Toast.LENGTH_SHORT);
		   SQR_ReaderMainActivity.getToast().setView(localView);
		   SQR_ReaderMainActivity.getToast().show();
	}
}
