/*
 * Routes the three main buttons of the retailer menu to the reader mode launcher. Each button
 * passes its own fixed code: 700 for the first, 800 for the second and 900 for the third. Other
 * views do nothing.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerMenuActivity;

public final class RetailerMenuNavListener implements View.OnClickListener {
    final RetailerMenuActivity activity;
    
    public RetailerMenuNavListener(RetailerMenuActivity retailerMenuActivity) {
        this.activity = retailerMenuActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.btn_main_btn_one) {
            RetailerMenuActivity.launchReaderMode(activity, 700);
        } else if(view.getId() == R.id.btn_main_btn_two) {
            RetailerMenuActivity.launchReaderMode(activity, 800);
        } else if(view.getId() == R.id.btn_main_btn_three) {
            RetailerMenuActivity.launchReaderMode(activity, 900);
        }
    }
}
