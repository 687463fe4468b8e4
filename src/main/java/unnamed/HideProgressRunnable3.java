package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

/**
 * Hides the agreement content layout. ServiceAgreementCallback posts it through runOnUiThread.
 */
final class HideProgressRunnable3 implements Runnable {
	HideProgressRunnable3(ServiceAgreementCallback aCallback) {
		this.callback = aCallback;
	} final ServiceAgreementCallback callback;
	
	@Override
	public final void run() {
		ServiceAgreementActivity.getContentLayout(callback.activity).setVisibility(View.GONE);
	}
}
