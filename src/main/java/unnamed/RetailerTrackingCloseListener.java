/*
 * Finishes the tracking list screen, but only when the clicked view is the back button. Unlike the
 * back listener it checks the view id, so clicks from other views are ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerTrackingListActivity;

public final class RetailerTrackingCloseListener implements View.OnClickListener {
    final RetailerTrackingListActivity activity;
    
    public RetailerTrackingCloseListener(RetailerTrackingListActivity retailerTrackingListActivity) {
        this.activity = retailerTrackingListActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.back_btn) {
            activity.finish();
        }
    }
}
