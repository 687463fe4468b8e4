/*
 * Click listener that runs the loaded page's setCenter JavaScript function in the WebView of the
 * show-only location screen.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.LocationViewShowOnlyActivity;

public final class LocationShowOnlyCenterListener implements View.OnClickListener {

	final LocationViewShowOnlyActivity activity;

	public LocationShowOnlyCenterListener(LocationViewShowOnlyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		LocationViewShowOnlyActivity.getWebView(activity).loadUrl("javascript:setCenter()");
	}

}
