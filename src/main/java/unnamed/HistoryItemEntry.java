/*
 * One loaded history row on the list screen: the stored item together with its thumbnail bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.welvinor.brandsaferq.ui.HistoryListActivity;
import com.welvinor.brandsaferq.ui.data.HistoryItem;

public final class HistoryItemEntry {

	final HistoryListActivity activity;

	public HistoryItem item;

	/**
	 * The thumbnail may be null. Both delete listeners check it before recycling and set it to
	 * null afterwards.
	 */
	public Bitmap thumbnail;

	public HistoryItemEntry(HistoryListActivity activity, HistoryItem item, Bitmap thumbnail) {
		this.activity = activity;
		this.item = item;
		this.thumbnail = thumbnail;
	}

}
