/*
 * Login button handler for the retailer login screen. A click on the view with the login button id
 * starts the login request through the activity's static method; other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerLoginActivity;

public final class RetailerLoginClickListener implements View.OnClickListener {
    final RetailerLoginActivity activity;
    
    public RetailerLoginClickListener(RetailerLoginActivity retailerLoginActivity) {
        this.activity = retailerLoginActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.btn_login_login) {
            RetailerLoginActivity.requestRetailerLogin(activity);
        }
    }
}
