/*
 * Shows a short, centred toast built from an inflated custom layout, with the message placed in
 * one of its text views. The current toast is kept on ContactUsActivity through getToast and
 * setToast. Each run cancels the stored toast before replacing it, so a new message appears at
 * once instead of queueing behind the last one.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.ui.ContactUsActivity;

public final class ContactUsToastRunnable implements Runnable
{
    final ContactUsActivity activity;
    final String message;
    
    public ContactUsToastRunnable(final ContactUsActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public final void run() {
        // The stored toast is null on the first run, before any toast has been created, so the
        // cancel is guarded.
        if (ContactUsActivity.getToast(this.activity) != null) {
            ContactUsActivity.getToast(this.activity).cancel();
        }
        final View inflate = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131361857, null);
        ((TextView)inflate.findViewById(2131230984)).setText(this.message);
        // The toast is built on the application context and saved straight away, so the next run
        // can cancel it.
        ContactUsActivity.setToast(this.activity, new Toast(this.activity.getApplicationContext()));
        ContactUsActivity.getToast(this.activity).setGravity(Gravity.CENTER, 0, 0);
        ContactUsActivity.getToast(this.activity).setDuration(Toast.LENGTH_SHORT);
        ContactUsActivity.getToast(this.activity).setView(inflate);
        ContactUsActivity.getToast(this.activity).show();
    }
}
