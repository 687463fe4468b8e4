/*
 * Confirm handler of the delete popup on the history detail screen. It deletes the one stored row
 * whose _row_id belongs to the shown item and dismisses the confirm popup. It then shows a success
 * message whose button finishes the screen through FinishAfterDeleteListener.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.HistoryDetailViewActivity;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.sellalix.sejcustomui.ShowMsgPopup;

import java.sql.SQLException;

final class DeleteHistoryConfirmListener implements View.OnClickListener {

	final HistoryDetailClickListener parent;

	DeleteHistoryConfirmListener(HistoryDetailClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		HistoryDBAdapter historyDBAdapter = new HistoryDBAdapter(parent.activity);
		try {
			historyDBAdapter.open();
			historyDBAdapter.deleteHistory(HistoryDetailViewActivity.getDetailItem(parent.activity)._row_id);
			historyDBAdapter.close();
		} catch (SQLException sqlE) {
			// An SQLException is only printed; the success popup below still appears.
			sqlE.printStackTrace();
		}

		// The confirm popup is dismissed before the success popup is shown, so the two are never
		// on screen together.
		HistoryDetailViewActivity.getPopup(parent.activity).dismiss();

		(new ShowMsgPopup(parent.activity, parent.activity.getString(R.string.history_delete_success), parent.activity.getString(R.string.delete), new FinishAfterDeleteListener(this))).show();
	}

}
