/*
 * WebView client for the location screen. It keeps every link inside the same WebView and shows
 * the content layout while a page loads. Once a page finishes, it calls the page's loadMap
 * function with the activity's latitude and longitude, then hides the content layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvinor.brandsaferq.ui.LocationViewActivity;

public final class LocationWebViewClient extends WebViewClient {

	final LocationViewActivity activity;

	private LocationWebViewClient(LocationViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	public LocationWebViewClient(LocationViewActivity activity, byte unused) {
		this(activity);
	}

	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Returning true after loadUrl keeps the new page in this WebView instead of handing it to
		// another app.
		webView.loadUrl(url);
		return true;
	}

	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		LocationViewActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
	}

	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		// The coordinates are joined into the script, so a latitude of 1.5 and a longitude of 2.25
		// give loadMap(1.5,2.25). This runs after every finished page, including pages reached
		// through links.
		LocationViewActivity.getWebView(activity).loadUrl("javascript:loadMap(" + LocationViewActivity.getLatitude(activity) + "," + LocationViewActivity.getLongitude(activity) + ")");

		if (LocationViewActivity.getContentLayout(activity).getVisibility() == View.VISIBLE) {
			LocationViewActivity.getContentLayout(activity).setVisibility(View.GONE);
		}
	}

}
