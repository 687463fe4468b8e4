package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.ui.RetailerTrackingListActivity;

/**
 * Holds the views of one tracking row so the adapter can reuse them when it binds the row.
 */
public final class TrackingViewHolder {

	public LinearLayout itemLayout;

	public TextView procTypeText;

	public TextView tagNameText;

	public TextView retailerNameText;

	public TextView scanIdText;

	public TextView scanTypeText;

	public TextView qtyText;

	public TextView dtRegisteredText;

	final RetailerTrackingListActivity.TrackingAdapter adapter;

	public TrackingViewHolder(RetailerTrackingListActivity.TrackingAdapter adapter) {
		this.adapter = adapter;
	}

}
