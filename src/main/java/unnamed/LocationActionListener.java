/*
 * Click listener that opens the report screen from the location view.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.LocationViewActivity;

public final class LocationActionListener implements View.OnClickListener {

	final LocationViewActivity activity;

	public LocationActionListener(LocationViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		LocationViewActivity.openReport(activity);
	}

}
