/*
 * Title bar click handler for the history detail screen. The back button finishes the screen, the
 * other button asks to confirm deletion, and any other view id does nothing.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.HistoryDetailViewActivity;
import com.sellalix.sejcustomui.ShowMsgPopup;

public final class HistoryDetailClickListener implements View.OnClickListener {

	final HistoryDetailViewActivity activity;

	public HistoryDetailClickListener(HistoryDetailViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (v.getId() == R.id.titlebar_backbutton) {
			activity.finish();
		} else if (v.getId() == R.id.titlebar_other_button) {
			// The popup is stored on the activity so DeleteHistoryConfirmListener can dismiss it
			// through getPopup. Cancel has no listener, and Delete runs the confirm handler.
			HistoryDetailViewActivity.setPopup(activity, new ShowMsgPopup(activity, activity.getString(R.string.history_delete), activity.getString(R.string.cancel), null, activity.getString(R.string.delete), new DeleteHistoryConfirmListener(this)));
			HistoryDetailViewActivity.getPopup(activity).show();
		}
	}

}
