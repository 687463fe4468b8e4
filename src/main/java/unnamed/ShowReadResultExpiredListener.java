/*
 * Click handler for the expired variant of the read-result screen. It maps view IDs to opening the
 * location, toggling a tooltip, finishing the activity or opening a report.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultActivity;

public final class ShowReadResultExpiredListener implements View.OnClickListener {

    final ShowReadResultActivity activity;

    public ShowReadResultExpiredListener(ShowReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.history_button) {
            ShowReadResultActivity.openLocation(this.activity);
        } else if (v.getId() == R.id.action_container) {
            // Here the clicked view itself anchors the tooltip, unlike the counterfeit handler,
            // which anchors on the action layout.
            ShowReadResultActivity.toggleTooltip(this.activity, v, this.activity.getString(2131427470));
        } else if (v.getId() == R.id.freecall_button) {
            this.activity.finish();
        } else if (v.getId() == R.id.bottom_left_button) {
            ShowReadResultActivity.openReport(this.activity);
        }
    }
}
