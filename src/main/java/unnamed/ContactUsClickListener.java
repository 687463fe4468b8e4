/*
 * Click handler for the contact-us screen that reacts only to view id 2131230816. For that view it
 * hands the activity's own intent back as a RESULT_CANCELED result and finishes; clicks on other
 * views are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.ui.ContactUsActivity;

public final class ContactUsClickListener implements View.OnClickListener
{
    final ContactUsActivity activity;
    
    public ContactUsClickListener(final ContactUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getId() == 2131230816) {
            final Intent intent = this.activity.getIntent();
            this.activity.setResult(Activity.RESULT_CANCELED, intent);
            this.activity.finish();
        }
    }
}
