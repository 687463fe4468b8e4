/*
 * Handles the bottom buttons of the history list. The select-all button asks to confirm deleting
 * every row. The delete button asks to confirm deleting the checked rows, but only when at least
 * one is checked.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.HistoryListActivity;
import com.sellalix.sejcustomui.ShowMsgPopup;

public final class HistoryListButtonListener implements View.OnClickListener {

	final HistoryListActivity activity;

	public HistoryListButtonListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Both comparisons use the ids of the buttons the activity holds, so the ids must differ.
		if (v.getId() == HistoryListActivity.getSelectAllButton(activity).getId()) {
			HistoryListActivity.setMessagePopup(activity, new ShowMsgPopup(activity, activity.getString(R.string.history_delete_all), activity.getString(R.string.cancel), null, activity.getString(R.string.delete), new DeleteAllHistoryConfirmListener(this)));
			HistoryListActivity.getMessagePopup(activity).show();
		} else if (v.getId() == HistoryListActivity.getDeleteButton(activity).getId()) {
			// The checked ids are copied onto the activity because
			// DeleteSelectedHistoryConfirmListener reads them from there.
			activity.selectedIds = HistoryListActivity.getHistoryAdapter(activity).getSelectedIds();
			// With nothing checked, no popup opens and the click has no effect.
			if (activity.selectedIds.size() > 0) {
				// The message is formatted with the count, so three checked rows put 3 into the
				// confirm text.
				HistoryListActivity.setMessagePopup(activity, new ShowMsgPopup(activity, String.format(activity.getString(R.string.history_delete_selected_list), activity.selectedIds.size()), activity.getString(R.string.cancel), null, activity.getString(R.string.delete), new DeleteSelectedHistoryConfirmListener(this)));
				HistoryListActivity.getMessagePopup(activity).show();
			}
		}
	}

}
