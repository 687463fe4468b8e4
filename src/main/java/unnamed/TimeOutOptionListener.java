/*
 * Click handler for the time-out screen's option buttons. Left-top finishes the activity and
 * right-top opens a report; a click on any other view is ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.TimeOutActivity;

public final class TimeOutOptionListener implements View.OnClickListener {
    
    final TimeOutActivity activity;
    
    public TimeOutOptionListener(final TimeOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.btn_left_top) {
            this.activity.finish();
        } else if (view.getId() == R.id.btn_right_top) {
            TimeOutActivity.openReport(this.activity);
        }
    }
}
