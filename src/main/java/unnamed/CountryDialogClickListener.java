/*
 * Handles a pick in the country dialog that ReportCodeHandler opens. The chosen index is stored on
 * the activity so that SubCodeDialogClickListener can find the same country again. A country with
 * sub-entries opens a second choice dialog listing their names. A country without sub-entries is
 * written straight to the code-state text and the report data.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.ui.data.CommonCode;

import java.util.ArrayList;
import java.util.Iterator;

final class CountryDialogClickListener implements DialogInterface.OnClickListener
{
	CountryDialogClickListener(final ReportCodeHandler handler) {
        this.handler = handler;
    }
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int checkedIndex) {
		dialogInterface.dismiss();
		ReportActivity.setCheckedIndex(handler.activity, checkedIndex);
		final ArrayList<CommonCode> subList = ReportActivity.getCommonCodeData(handler.activity).getCountryCode().get(ReportActivity.getCheckedIndex(handler.activity)).subList;
		// For example, a country whose subList holds three entries opens a three-item dialog. An
		// empty subList skips the dialog and uses the country's own name and code.
		if (subList.size() > 0) {
			final ArrayList list = new ArrayList();
			final Iterator iterator = subList.iterator();
			while (iterator.hasNext()) {
				list.add(((CommonCode)iterator.next()).name);
			}
			ReportActivity.showChoiceDialog(handler.activity, handler.activity.getString(2131427418), (CharSequence[])list.toArray(new CharSequence[list.size()]), new SubCodeDialogClickListener(this));
			return;
		}
		ReportActivity.getCodeStateText(handler.activity).setText(ReportActivity.getCommonCodeData(handler.activity).getCountryCode().get(ReportActivity.getCheckedIndex(handler.activity)).info.name);
		ReportActivity.getReportData(handler.activity).setCodeState(ReportActivity.getCommonCodeData(handler.activity).getCountryCode().get(ReportActivity.getCheckedIndex(handler.activity)).info.code);
	}
	
	final ReportCodeHandler handler;
}
