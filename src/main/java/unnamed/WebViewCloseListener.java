/*
 * Click handler that finishes the web view activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.WebViewActivity;

public final class WebViewCloseListener implements View.OnClickListener {

    final WebViewActivity activity;

    public WebViewCloseListener(final WebViewActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
