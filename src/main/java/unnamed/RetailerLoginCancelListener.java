/*
 * Top bar left button on the retailer login screen. It finishes the screen and returns
 * RESULT_CANCELED with its launch intent to the caller. Clicks from views with any other id do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerLoginActivity;

public final class RetailerLoginCancelListener implements View.OnClickListener {
    final RetailerLoginActivity activity;
    
    public RetailerLoginCancelListener(RetailerLoginActivity retailerLoginActivity) {
        this.activity = retailerLoginActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.top_bar_left_btn) {
            Intent resIntent = activity.getIntent();
            activity.setResult(Activity.RESULT_CANCELED, resIntent);
            activity.finish();
        }
    }
}
