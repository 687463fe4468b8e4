/*
 * Finishes the tracking list screen on any click. It does not check which view was clicked and
 * sets no result for the caller.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.RetailerTrackingListActivity;

public final class RetailerTrackingBackListener implements View.OnClickListener {
    final RetailerTrackingListActivity activity;
    
    public RetailerTrackingBackListener(RetailerTrackingListActivity retailerTrackingListActivity) {
        this.activity = retailerTrackingListActivity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
