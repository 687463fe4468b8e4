/*
 * Click listener that runs the loaded page's setCenter JavaScript function in the location view's
 * WebView.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.LocationViewActivity;

public final class LocationCenterListener implements View.OnClickListener {

	final LocationViewActivity activity;

	public LocationCenterListener(LocationViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		LocationViewActivity.getWebView(activity).loadUrl("javascript:setCenter()");
	}

}
