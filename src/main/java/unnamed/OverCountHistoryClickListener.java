/*
 * Click handler that opens a popup listing the certification history held in the over-count
 * activity's result data.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ShowReadResultOverCountActivity;
import com.welvinor.brandsaferq.ui.elements.OverCountHistoryListPopup;

public final class OverCountHistoryClickListener implements View.OnClickListener {

    final ShowReadResultOverCountActivity activity;

    public OverCountHistoryClickListener(ShowReadResultOverCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // An empty history list shows nothing, so the popup is only ever built when there is at
        // least one entry.
        if (ShowReadResultOverCountActivity.getResultData(activity).mCertHistoryList.size() > 0) {
            OverCountHistoryListPopup overCountHistoryListPopup
                    = new OverCountHistoryListPopup(activity, ShowReadResultOverCountActivity.getResultData(activity).mCertHistoryList);
            overCountHistoryListPopup.show();
        }
    }
}
