/*
 * Dispatches clicks on the report screen after closing the keyboard. Submit runs only when
 * validateAndFill passes, one button opens the picture preview, and two buttons request the
 * country or offline-code dialog.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.ui.ReportPreviewPictureActivity;

public final class ReportClickListener implements View.OnClickListener
{
	public ReportClickListener(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		ReportActivity.closeKeyboard(this.activity);
		if (view.getId() == 2131230757) {
			if (ReportActivity.validateAndFill(this.activity)) {
				ReportActivity.submitReport(this.activity);
			}
		} else if (view.getId() == 2131230885) {
			this.activity.goReportPreviewPictureActivity(ReportPreviewPictureActivity.MODE_PREVIEW);
		} else if (view.getId() == 2131230887) {
			// The pending state is stored before ensureCommonCode so that CommonCodeResultRunnable
			// can resend this same 100 once a common-code response is handled. A true result sends
			// it at once.
			ReportActivity.setPendingState(this.activity, 100);
			if (ReportActivity.ensureCommonCode(this.activity)) {
				this.activity.handler.sendEmptyMessage(100);
			}
		} else if (view.getId() == 2131230886) {
			ReportActivity.setPendingState(this.activity, 101);
			if (ReportActivity.ensureCommonCode(this.activity)) {
				this.activity.handler.sendEmptyMessage(101);
			}
		}
	}
	
	final ReportActivity activity;
}
