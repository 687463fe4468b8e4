/*
 * Confirm handler of the "delete all" popup on the history list. It deletes every stored history
 * row, releases every thumbnail and empties the in-memory list. It then rebinds the list view,
 * leaves edit mode and dismisses the popup.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.HistoryListActivity;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;

import java.sql.SQLException;
import java.util.Iterator;

final class DeleteAllHistoryConfirmListener implements View.OnClickListener {

	final HistoryListButtonListener parent;

	DeleteAllHistoryConfirmListener(HistoryListButtonListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		HistoryDBAdapter historyDBAdapter = new HistoryDBAdapter(parent.activity);
		try {
			historyDBAdapter.open();
			historyDBAdapter.deleteAllHistory();
			historyDBAdapter.close();
		} catch (SQLException sqlE) {
			// An SQLException is only printed; the in-memory list is still cleared below.
			sqlE.printStackTrace();
		}

		// Each thumbnail is recycled to free its bitmap memory now. A row whose image could not be
		// read has none.
		Iterator historyItemIterator = parent.activity.historyItems.iterator();
		while (historyItemIterator.hasNext()) {
			HistoryItemEntry historyItem = (HistoryItemEntry) historyItemIterator.next();
			if (historyItem.thumbnail != null) historyItem.thumbnail.recycle();
			// The reference is dropped after recycle, and a row whose thumbnail was null is simply
			// skipped.
			historyItem.thumbnail = null;
		}

		parent.activity.historyItems.clear();
		HistoryListActivity.getHistoryAdapter(parent.activity).setListData(parent.activity.historyItems);
		// The adapter is given the now-empty list and set on the list view again, so the screen
		// shows no rows.
		HistoryListActivity.getHistoryListView(parent.activity).setAdapter(HistoryListActivity.getHistoryAdapter(parent.activity));
		HistoryListActivity.applyEditMode(parent.activity, false);
		HistoryListActivity.getMessagePopup(parent.activity).dismiss();
	}

}
