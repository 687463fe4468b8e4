/*
 * Runs on the UI thread after a common-code response with a 1000–1999 code and hides the loading
 * layout. Unless the pending state is 99, it resends that state as a handler message, so
 * ReportCodeHandler opens the dialog that ReportClickListener requested.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class CommonCodeResultRunnable implements Runnable
{
	CommonCodeResultRunnable(final CommonCodeResponseCallback callback) {
        this.callback = callback;
    }
	
	public final void run() {
		ReportActivity.getLoadingLayout(callback.activity).setVisibility(View.GONE);
		if (ReportActivity.getPendingState(callback.activity) != 99) {
			callback.activity.handler.sendEmptyMessage(ReportActivity.getPendingState(callback.activity));
		}
	}
	
	final CommonCodeResponseCallback callback;
}
