/*
 * Click listener that closes the location view by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.LocationViewActivity;

public final class LocationCloseListener implements View.OnClickListener {

	final LocationViewActivity activity;

	public LocationCloseListener(LocationViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
