/*
 * Click handler for the hidden admin-registration screen. Every click first hides the soft
 * keyboard. Clicks on view id 2131230762 check three inputs and clicks on id 2131230749 close the
 * screen. The user name, company name and contact fields are each trimmed and checked in that
 * order. The first empty one shows its own toast string and stops the check, and request() runs
 * only when all three pass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

public final class AdminRegClickListener implements View.OnClickListener
{
    final Hidden_AdminReg_Acitivity activity;
    
    public AdminRegClickListener(final Hidden_AdminReg_Acitivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // A click on any id other than these two does nothing beyond hiding the keyboard.
        if (view.getId() == 2131230762) {
            // Trimming makes a field of only spaces, such as "   ", count as empty; the isEmpty
            // and length tests check the same condition.
            if (!Hidden_AdminReg_Acitivity.getUserNameInput(this.activity).getText().toString().trim().isEmpty() && Hidden_AdminReg_Acitivity.getUserNameInput(this.activity).getText().toString().trim().length() > 0) {
                if (!Hidden_AdminReg_Acitivity.getCompanyNameInput(this.activity).getText().toString().trim().isEmpty() && Hidden_AdminReg_Acitivity.getCompanyNameInput(this.activity).getText().toString().trim().length() > 0) {
                    if (!Hidden_AdminReg_Acitivity.getContactInput(this.activity).getText().toString().trim().isEmpty() && Hidden_AdminReg_Acitivity.getContactInput(this.activity).getText().toString().trim().length() > 0) {
                        this.activity.request();
                    }
                    else {
                        this.activity.showToast(this.activity.getString(2131427380));
                    }
                }
                else {
                    this.activity.showToast(this.activity.getString(2131427382));
                }
            }
            else {
                this.activity.showToast(this.activity.getString(2131427381));
            }
        }
        else if (view.getId() == 2131230749) {
            this.activity.finish();
        }
    }
}
