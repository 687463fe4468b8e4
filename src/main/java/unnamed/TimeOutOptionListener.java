package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.TimeOutActivity;

/**
 * Header buttons of the timeout screen: close finishes it, report opens the report page. Other ids
 * are ignored.
 */
public final class TimeOutOptionListener implements View.OnClickListener {
    
    final TimeOutActivity activity;
    
    public TimeOutOptionListener(final TimeOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.btnHeaderClose) {
            this.activity.finish();
        } else if (view.getId() == R.id.btnHeaderReport) {
            TimeOutActivity.openReport(this.activity);
        }
    }
}
