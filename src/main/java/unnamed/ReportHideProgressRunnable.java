/*
 * Hides the report screen's loading layout. ReportResponseCallback posts it to the UI thread at
 * the start of every response, whatever the outcome.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class ReportHideProgressRunnable implements Runnable
{
	ReportHideProgressRunnable(final ReportResponseCallback callback) {
        this.callback = callback;
    }
	
	public final void run() {
		ReportActivity.getLoadingLayout(callback.activity).setVisibility(View.GONE);
	}
	
	final ReportResponseCallback callback;
}
