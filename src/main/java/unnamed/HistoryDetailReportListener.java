/*
 * Click listener that opens the report screen for the history item shown on the detail screen.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.HistoryDetailViewActivity;

public final class HistoryDetailReportListener implements View.OnClickListener {

	final HistoryDetailViewActivity activity;

	public HistoryDetailReportListener(HistoryDetailViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		HistoryDetailViewActivity.openReport(activity);
	}

}
