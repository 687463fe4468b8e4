/*
 * Row click handler for the history list. In edit mode a click toggles the row's check and updates
 * the delete button's label and colors from the current selection count. Outside edit mode it
 * opens the detail view for that row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.HistoryListActivity;

public final class HistoryListItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryListActivity activity;

	public HistoryListItemClickListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's edit flag decides the mode, so this must stay in step with applyEditMode.
		if (HistoryListActivity.HistoryAdapter.isEditMode(HistoryListActivity.getHistoryAdapter(activity))) {
			HistoryListActivity.getHistoryAdapter(activity).toggleChecked(position);
			// Invalidating makes the list redraw, so the row shows its new check state.
			HistoryListActivity.getHistoryAdapter(activity).notifyDataSetInvalidated();
			// The count is recomputed from the adapter on each click rather than kept as a tally.
			int selectCount = HistoryListActivity.getHistoryAdapter(activity).getSelectedIds().size();
			// With two rows checked, the label is formatted with 2 and the button turns orange.
			// Unchecking the last row restores the fixed label and the gray style.
			if (selectCount > 0) {
				HistoryListActivity.getDeleteButton(activity).setText(String.format(activity.getString(R.string.detail_delete_list), selectCount));
				HistoryListActivity.getDeleteButton(activity).setTextColor(activity.getResources().getColorStateList(R.color.text_orange_01));
				HistoryListActivity.getDeleteButton(activity).setBackgroundResource(R.drawable.base_orange_02_button_nor);
			} else {
				HistoryListActivity.getDeleteButton(activity).setText(R.string.detail_delete_list_non);
				HistoryListActivity.getDeleteButton(activity).setTextColor(activity.getResources().getColorStateList(R.color.text_black_06));
				HistoryListActivity.getDeleteButton(activity).setBackgroundResource(R.drawable.base_gray_03_button_nor);
			}
		} else {
			// position is used as an index into historyItems, so the list must match the adapter's
			// rows.
			HistoryListActivity.openDetailView(activity, activity.historyItems.get(position));
		}
	}
}
