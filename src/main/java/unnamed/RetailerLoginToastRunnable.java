/*
 * Shows a message as a centered, short custom toast on the retailer login screen. Any toast the
 * activity still holds is canceled first, so a new message replaces the old one at once instead of
 * queuing behind it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerLoginActivity;

public final class RetailerLoginToastRunnable implements Runnable {
    final RetailerLoginActivity activity;
    final String message;
    
    public RetailerLoginToastRunnable(RetailerLoginActivity retailerLoginActivity, String s) {
        this.activity = retailerLoginActivity;
        this.message = s;
    }
    
    @Override
    public final void run() {
        if(RetailerLoginActivity.getToast(activity) != null) {
            RetailerLoginActivity.getToast(activity).cancel();
        }
        
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = layoutInflater.inflate(R.layout.custom_toast_view, null);
        ((TextView) toastView.findViewById(R.id.flashMsg)).setText(message);
        // The new toast is stored on the activity so the next run can cancel it. It is built with
        // the application context, and its view is the inflated custom layout holding the message
        // text.
        RetailerLoginActivity.setToast(activity, new Toast(activity.getApplicationContext()));
        RetailerLoginActivity.getToast(activity).setGravity(Gravity.CENTER, 0, 0);
        RetailerLoginActivity.getToast(activity).setDuration(Toast.LENGTH_SHORT);
        RetailerLoginActivity.getToast(activity).setView(toastView);
        RetailerLoginActivity.getToast(activity).show();
    }
}
