/*
 * Keeps navigation inside one WebView and draws a fixed map position. Each requested URL is loaded
 * in the same view, and the content layout is shown when a page starts. When a page finishes, a
 * JavaScript loadMap call is issued with the activity's latitude and longitude, and the content
 * layout is hidden again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvinor.brandsaferq.ui.LocationViewShowOnlyActivity;

public final class LocationShowOnlyWebViewClient extends WebViewClient
{
	private LocationShowOnlyWebViewClient(final LocationViewShowOnlyActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The byte argument is unused; this constructor only gives outside code access to the private
	 * one.
	 */
	public LocationShowOnlyWebViewClient(final LocationViewShowOnlyActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webview, final String s) {
		webview.loadUrl(s);
		return true;
	}
	
	@Override
	public final void onPageStarted(final WebView webview, final String s, final Bitmap bitmap) {
		super.onPageStarted(webview, s, bitmap);
		LocationViewShowOnlyActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onPageFinished(final WebView webView, final String s) {
		super.onPageFinished(webView, s);
		// With a latitude of 37.5 and a longitude of 127.0, the URL built here is
		// javascript:loadMap(37.5,127.0).
		LocationViewShowOnlyActivity.getWebView(activity).loadUrl("javascript:loadMap(" + LocationViewShowOnlyActivity.getLatitude(activity) + "," + LocationViewShowOnlyActivity.getLongitude(activity) + ")");
		if (LocationViewShowOnlyActivity.getContentLayout(activity).getVisibility() == View.VISIBLE) {
			LocationViewShowOnlyActivity.getContentLayout(activity).setVisibility(View.GONE);
		}
	}
	
	final LocationViewShowOnlyActivity activity;
}
