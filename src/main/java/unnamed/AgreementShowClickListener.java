/*
 * Click handler that makes the service agreement content layout visible and then sends the
 * agreement request. AgreementHideProgressRunnable hides the layout again once
 * ServiceAgreementCallback gets a response.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

public final class AgreementShowClickListener implements View.OnClickListener {
	public AgreementShowClickListener(ServiceAgreementActivity aActivity) {
		this.activity = aActivity;
	} final ServiceAgreementActivity activity;
	
	@Override
	public final void onClick(View view) {
		ServiceAgreementActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
		ServiceAgreementActivity.requestServiceAgreement(activity);
	}
}
