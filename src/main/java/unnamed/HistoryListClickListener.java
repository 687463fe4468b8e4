package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.HistoryListActivity;

/**
 * The edit button toggles edit mode. It leaves edit mode when on, and enters it only when items
 * exist. The back button finishes the screen.
 */
public final class HistoryListClickListener implements View.OnClickListener {

	final HistoryListActivity activity;

	public HistoryListClickListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_photo_capture) {
			if (HistoryListActivity.HistoryAdapter.isEditMode(HistoryListActivity.getHistoryAdapter(activity))) {
				HistoryListActivity.applyEditMode(activity, false);
			} else if (activity.historyItems.size() > 0) {
				HistoryListActivity.applyEditMode(activity, true);
			}
		} else {
			if (v.getId() == R.id.ic_title_btn_back) {
				activity.finish();
			}
		}
	}
}
