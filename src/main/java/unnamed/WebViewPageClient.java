/*
 * WebView client for the web view screen. It shows the activity's web container while a page loads
 * and hides it once loading finishes. It also decides where each navigated URL is opened.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvinor.brandsaferq.ui.WebViewActivity;
import com.welvinor.brandsaferq.utill.Dlog;

public final class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    private WebViewPageClient(final WebViewActivity act) {
        this.activity = act;
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    public WebViewPageClient(WebViewActivity activity, byte unused) {
        this(activity);
    }


    @Override
    public final void onPageStarted(WebView view, String url, Bitmap loadedImage) {
        super.onPageStarted(view, url, loadedImage);

        WebViewActivity.getWebContainer(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (WebViewActivity.getWebContainer(activity).getVisibility() == View.VISIBLE)
            WebViewActivity.getWebContainer(activity).setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Dlog.e("shouldOverrideUrlLoading > " + url);

        if (url.contains("play.google.com/store")) {
            // open outside the web view.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(intent);
            return true;
        }

        // All other URLs load in the same view. Returning true tells WebView that the navigation
        // has been handled here.
        view.loadUrl(url);
        return true;
    }
}
