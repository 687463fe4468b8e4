/*
 * Click listener that opens the location view for the history item shown on the detail screen.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.HistoryDetailViewActivity;

public final class HistoryDetailLocationListener implements View.OnClickListener {

	final HistoryDetailViewActivity activity;

	public HistoryDetailLocationListener(HistoryDetailViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		HistoryDetailViewActivity.openLocation(activity);
	}

}
