/*
 * Hides the service agreement activity's content layout by setting it to GONE.
 * ServiceAgreementCallback posts this to the UI thread and supplies the activity.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

final class AgreementHideProgressRunnable implements Runnable {
	AgreementHideProgressRunnable(ServiceAgreementCallback aCallback) {
		this.callback = aCallback;
	} final ServiceAgreementCallback callback;
	
	@Override
	public final void run() {
		ServiceAgreementActivity.getContentLayout(callback.activity).setVisibility(View.GONE);
	}
}
