/*
 * Confirm handler for deleting the checked history rows. For each selected id it finds the
 * matching list entry and deletes its stored row. It releases the entry's thumbnail and removes
 * the entry, then rebinds the list, clears the selection, leaves edit mode and dismisses the
 * popup.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.HistoryListActivity;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;

import java.sql.SQLException;
import java.util.Iterator;

final class DeleteSelectedHistoryConfirmListener implements View.OnClickListener {

	final HistoryListButtonListener parent;

	DeleteSelectedHistoryConfirmListener(HistoryListButtonListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		HistoryDBAdapter historyDBAdapter = new HistoryDBAdapter(parent.activity);

		// Each selected id needs a linear scan of the list. With ids [7, 3] and entries [3, 5, 7],
		// id 7 is found at index 2 and removed, then id 3 is found at index 0.
		for (int i = 0; i < parent.activity.selectedIds.size(); i++) {
			Iterator historyItemIterator = parent.activity.historyItems.iterator();
			// itemIndex tracks the iterator's position, so the matching entry can be removed by
			// index.
			int itemIndex = 0;

			while (historyItemIterator.hasNext()) {
				HistoryItemEntry historyItem = (HistoryItemEntry) historyItemIterator.next();
				// An id with no matching entry causes no database call.
				if (historyItem.item._row_id == parent.activity.selectedIds.get(i).longValue()) {
					try {
						historyDBAdapter.open();
						historyDBAdapter.deleteHistory(historyItem.item._row_id);
						historyDBAdapter.close();
					} catch (SQLException sqlE) {
						sqlE.printStackTrace();
					}

					if (historyItem.thumbnail != null) historyItem.thumbnail.recycle();
					historyItem.thumbnail = null;
					parent.activity.historyItems.remove(itemIndex);
					// The loop breaks right after the list is changed, so the iterator is never
					// advanced over the modified list.
					break;
				}

				itemIndex++;
			}
		}

		HistoryListActivity.getHistoryAdapter(parent.activity).setListData(parent.activity.historyItems);
		HistoryListActivity.getHistoryListView(parent.activity).setAdapter(HistoryListActivity.getHistoryAdapter(parent.activity));
		// The selection is cleared only after every selected row has been handled.
		parent.activity.selectedIds.clear();
		HistoryListActivity.applyEditMode(parent.activity, false);
		HistoryListActivity.getMessagePopup(parent.activity).dismiss();
	}

}
