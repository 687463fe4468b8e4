/*
 * Click handler for the over-count result screen's option buttons. The right-top button opens a
 * report, the bottom button finishes the activity and the left-top button shows a tooltip. Views
 * with other IDs are ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultOverCountActivity;

public final class ShowReadResultOverCountOptionListener implements View.OnClickListener {

    final ShowReadResultOverCountActivity activity;

    public ShowReadResultOverCountOptionListener(final ShowReadResultOverCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.btn_right_top) {
            ShowReadResultOverCountActivity.openReport(this.activity);
        } else if (v.getId() == R.id.btn_bottom) {
            this.activity.finish();
        } else if (v.getId() == R.id.btn_left_top) {
            this.activity.getString(2131427476);
            ShowReadResultOverCountActivity.showToolTip(activity);
        }
    }
}
