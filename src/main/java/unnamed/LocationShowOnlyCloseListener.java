/*
 * Click listener that closes the show-only location screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.LocationViewShowOnlyActivity;

public final class LocationShowOnlyCloseListener implements View.OnClickListener {

	final LocationViewShowOnlyActivity activity;

	public LocationShowOnlyCloseListener(LocationViewShowOnlyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
