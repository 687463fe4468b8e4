package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ShowReadResultOverCountActivity;

/**
 * The report area of the over-count result screen opens the report screen for this result.
 */
public final class ShowReadResultOverCountReportListener implements View.OnClickListener {

    final ShowReadResultOverCountActivity activity;

    public ShowReadResultOverCountReportListener(final ShowReadResultOverCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        ShowReadResultOverCountActivity.openReport(this.activity);
    }
}
