/*
 * Dialog button handler that calls finishAffinity on the admin-registration activity for whichever
 * button it is attached to. This closes that activity and the activities below it in the task that
 * share its affinity.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

public final class AdminRegExitListener implements DialogInterface.OnClickListener
{
    final Hidden_AdminReg_Acitivity activity;
    
    public AdminRegExitListener(final Hidden_AdminReg_Acitivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.finishAffinity();
    }
}
