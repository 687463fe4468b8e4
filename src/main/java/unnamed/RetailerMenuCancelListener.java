/*
 * Top bar left button on the retailer menu: returns RESULT_CANCELED with the launch intent and
 * finishes the menu. Clicks on views with any other id are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerMenuActivity;

public final class RetailerMenuCancelListener implements View.OnClickListener {
    final RetailerMenuActivity activity;
    
    public RetailerMenuCancelListener(RetailerMenuActivity retailerMenuActivity) {
        this.activity = retailerMenuActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.top_bar_left_btn) {
            Intent resultIntent = activity.getIntent();
            activity.setResult(Activity.RESULT_CANCELED, resultIntent);
            activity.finish();
        }
    }
}
