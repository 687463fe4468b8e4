/*
 * On the Next keyboard action, moves focus to the place field for the selected purchase type. It
 * uses the same four radio ids and the same focus targets as ReportTypeCheckedListener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvinor.brandsaferq.ui.ReportActivity;
import com.welvinor.brandsaferq.utill.Dlog;

public final class ReportEditorActionListener implements TextView.OnEditorActionListener
{
	public ReportEditorActionListener(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
		Dlog.e("actionId = " + actionId);
		// IME_ACTION_NEXT moves focus to the place field of the selected purchase type
		// and is consumed even when no case matches.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			// A checked id outside the four cases, or -1 when nothing is checked, leaves focus
			// unchanged.
			switch (ReportActivity.getPurchaseTypeGroup(this.activity).getCheckedRadioButtonId()) {
				case 2131230914: {
					ReportActivity.getShopPlaceEdit(this.activity).requestFocus();
					break;
				}
				case 2131230913: {
					ReportActivity.getOfflinePlaceEdit(this.activity).requestFocus();
					break;
				}
				case 2131230912: {
					ReportActivity.getPurchasePlaceEdit(this.activity).requestFocus();
					break;
				}
				case 2131230911: {
					ReportActivity.getOtherPurchaseEdit(this.activity).requestFocus();
					break;
				}
			}
			return true;
		}
		// Other actions return false so that the TextView applies its default handling.
		return false;
	}
	
	final ReportActivity activity;
}
