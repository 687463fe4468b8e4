/*
 * Handles a pick in the sub-entry dialog that CountryDialogClickListener opens. It rereads the
 * country at the index stored on the activity and saves the chosen sub-entry's code as the code
 * state. It then shows the country name and the sub-entry name joined by a slash.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.ui.data.CommonCode;

import java.util.ArrayList;

final class SubCodeDialogClickListener implements DialogInterface.OnClickListener
{
	SubCodeDialogClickListener(final CountryDialogClickListener parent) {
        this.parent = parent;
    }
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		dialogInterface.dismiss();
		final ArrayList<CommonCode> subList = ReportActivity.getCommonCodeData(parent.handler.activity).getCountryCode().get(ReportActivity.getCheckedIndex(parent.handler.activity)).subList;
		ReportActivity.getReportData(parent.handler.activity).setCodeState(subList.get(n).code);
		// For a country named "A" and a sub-entry named "B", the text becomes "A/B".
		ReportActivity.getCodeStateText(parent.handler.activity).setText(ReportActivity.getCommonCodeData(parent.handler.activity).getCountryCode().get(ReportActivity.getCheckedIndex(parent.handler.activity)).info.name + "/" + subList.get(n).name);
	}
	
	final CountryDialogClickListener parent;
}
