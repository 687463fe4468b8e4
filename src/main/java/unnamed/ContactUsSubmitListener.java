/*
 * Click handler that ignores which view was clicked and always delegates to
 * ContactUsActivity.validateInput for its activity.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ContactUsActivity;

public final class ContactUsSubmitListener implements View.OnClickListener
{
    final ContactUsActivity activity;
    
    public ContactUsSubmitListener(final ContactUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ContactUsActivity.validateInput(this.activity);
    }
}
