/*
 * Turns messages 100 and 101 into choice dialogs built from the stored common-code data. Message
 * 100 lists country names under a title and passes the pick to CountryDialogClickListener. Message
 * 101 lists offline-code names with no title and passes the pick to
 * OffLineCodeDialogClickListener. Other message codes do nothing. The messages come from
 * ReportClickListener directly or from CommonCodeResultRunnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.ui.data.CommonCode;
import com.welvinor.brandsaferq.ui.data.CommonCodeCountry;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportCodeHandler extends Handler
{
	public ReportCodeHandler(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message message) {
		super.handleMessage(message);
		switch (message.what) {
			case 100: {
				final ArrayList<CommonCodeCountry> countryCode = ReportActivity.getCommonCodeData(this.activity).getCountryCode();
				// Names are copied in list order, so the index a dialog reports equals the index
				// in the code list that the click listener reads.
				final ArrayList list = new ArrayList();
				final Iterator iterator = countryCode.iterator();
				while (iterator.hasNext()) {
					list.add(((CommonCodeCountry)iterator.next()).info.name);
				}
				ReportActivity.showChoiceDialog(this.activity, this.activity.getString(2131427414), (CharSequence[])list.toArray(new CharSequence[list.size()]), new CountryDialogClickListener(this));
				break;
			}
			case 101: {
				final ArrayList<CommonCode> offLineCode = ReportActivity.getCommonCodeData(this.activity).getOffLineCode();
				final ArrayList offLineNames = new ArrayList();
				final Iterator offLineIterator = offLineCode.iterator();
				while (offLineIterator.hasNext()) {
					offLineNames.add(((CommonCode)offLineIterator.next()).name);
				}
				ReportActivity.showChoiceDialog(this.activity, null, (CharSequence[])offLineNames.toArray(new CharSequence[offLineNames.size()]), new OffLineCodeDialogClickListener(this));
				break;
			}
		}
	}
	
	final ReportActivity activity;
}
