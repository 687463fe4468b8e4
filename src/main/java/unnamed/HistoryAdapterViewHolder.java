/*
 * Holds the views of one history list row, including the check layout and checkbox used in edit
 * mode, plus the adapter that created the holder. The public view fields start null and must be
 * assigned before use.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.ui.HistoryListActivity;

public final class HistoryAdapterViewHolder {

	public LinearLayout rootLayout;

	public LinearLayout checkLayout;

	public CheckBox checkBox;

	public ImageView thumbnail;

	public TextView titleView;

	public TextView subtitleView;

	public TextView detailView;

	final HistoryListActivity.HistoryAdapter adapter;

	public HistoryAdapterViewHolder(HistoryListActivity.HistoryAdapter adapter) {
		this.adapter = adapter;
	}

}
