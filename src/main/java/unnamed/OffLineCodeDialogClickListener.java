/*
 * Handles a pick in the offline-code dialog. The clicked index selects an entry from the same
 * offline-code list whose names ReportCodeHandler showed, in the same order. That entry's code
 * goes to the report data and its name to the channel text.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class OffLineCodeDialogClickListener implements DialogInterface.OnClickListener
{
	OffLineCodeDialogClickListener(final ReportCodeHandler handler) {
        this.handler = handler;
    }
	
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		dialogInterface.dismiss();
		ReportActivity.getReportData(handler.activity).setCodeChannel(ReportActivity.getCommonCodeData(handler.activity).getOffLineCode().get(n).code);
		ReportActivity.getCodeChannelText(handler.activity).setText(ReportActivity.getCommonCodeData(handler.activity).getOffLineCode().get(n).name);
	}
	
	final ReportCodeHandler handler;
}
