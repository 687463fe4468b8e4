/*
 * Shows a short, centered custom toast on the service agreement screen and replaces any toast
 * already shown. ServiceAgreementActivity holds the current toast, reached through getToast and
 * setToast with the activity, so each run cancels the previous toast before showing a new one. The
 * message goes into the toast_text view of the inflated toast_layout.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

public final class ServiceAgreementToastRunnable implements Runnable {
	public ServiceAgreementToastRunnable(ServiceAgreementActivity aActivity, String aMessage) {
		this.activity = aActivity;
		this.message = aMessage;
	} final ServiceAgreementActivity activity; final String message;
	
	@Override
	public final void run() {
		   if(ServiceAgreementActivity.getToast(activity) != null) ServiceAgreementActivity.getToast(activity).cancel();
		   LayoutInflater localLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   View localView = localLayoutInflater.inflate(R.layout.toast_layout, null);
		   ((TextView) localView.findViewById(R.id.toast_text)).setText(message);
		   ServiceAgreementActivity.setToast(activity, new Toast(activity.getApplicationContext()));				
		   // Centered with zero offsets, whereas ActivityToastRunnable keeps the default position.
		   ServiceAgreementActivity.getToast(activity).setGravity(Gravity.CENTER, 0, 0);
		   ServiceAgreementActivity.getToast(activity).setDuration(Toast.LENGTH_SHORT);
		   ServiceAgreementActivity.getToast(activity).setView(localView);
		   ServiceAgreementActivity.getToast(activity).show();
	}
}
