/*
 * Closes the report screen when the cancel button is clicked. It returns RESULT_CANCELED together
 * with the intent the activity was started with, so the calling activity receives a cancelled
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.ui.ReportActivity;

public final class ReportCancelClickListener implements View.OnClickListener
{
	public ReportCancelClickListener(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		if (view.getId() == 2131230816) {
			final Intent intent = this.activity.getIntent();
			this.activity.setResult(Activity.RESULT_CANCELED, intent);
			this.activity.finish();
		}
	}
	
	final ReportActivity activity;
}
