/*
 * Click handler for the counterfeit variant of the read-result screen, choosing an action from the
 * clicked view's ID. The first matching ID wins, and unknown IDs do nothing.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultActivity;

public final class ShowReadResultCounterfeitListener implements View.OnClickListener {

    final ShowReadResultActivity activity;

    public ShowReadResultCounterfeitListener(ShowReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.history_button) {
            ShowReadResultActivity.openLocation(this.activity);
        } else if (v.getId() == R.id.action_container) {
            // The tooltip is anchored on the activity's action layout rather than on the clicked
            // view, and its text comes from a string resource.
            ShowReadResultActivity.toggleTooltip(this.activity, ShowReadResultActivity.getActionLayout(this.activity), this.activity.getString(2131427463));
        } else if (v.getId() == R.id.freecall_button) {
            // This button only finishes the activity, returning to the screen beneath it.
            this.activity.finish();
        } else if (v.getId() == R.id.bottom_left_button) {
            ShowReadResultActivity.openReport(this.activity);
        } else if (v.getId() == R.id.send_to_dplus) {
            this.activity.getString(2131427476);
            ShowReadResultActivity.showToolTipPopup(activity);
        }
    }
}
