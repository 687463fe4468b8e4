/*
 * Switches the report form between four panels when the purchase-type radio selection changes.
 * Each change resets the code state and channel in the report data. It then plays the activity's
 * shared show animation on whichever other panel is visible, and the panel listener attached to
 * that animation completes the switch when it ends. Focus then moves to the new panel's field,
 * three types set a default channel code, and the form is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.welvinor.brandsaferq.ui.ReportActivity;

public final class ReportTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	public ReportTypeCheckedListener(final ReportActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
		// The result is ignored here. The get(0) calls below need the stored common-code data and
		// a non-empty list, or they throw.
		ReportActivity.ensureCommonCode(this.activity);
		// Both are reset to null so that a selection made for the previous type never survives.
		// Only the three cases with a default set the channel again.
		ReportActivity.getReportData(this.activity).setCodeState(null);
		ReportActivity.getReportData(this.activity).setCodeChannel(null);
		switch (checkedId) {
			case 2131230914: {
				// Setting a listener replaces the previous one on the shared animation, so only
				// the target panel's listener runs when the animation ends.
				ReportActivity.getShowAnimation(this.activity).setAnimationListener(new ThirdPanelAnimationListener(this));
				// Only the first visible panel found is animated. If none of the other three is
				// visible, for example when this panel is already shown, no animation starts. Its
				// end listener then never runs and visibility stays as it is.
				if (ReportActivity.getCodeLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getCodeLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getChannelLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getChannelLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getAttachOptionLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getAttachOptionLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				}
				ReportActivity.getShopPlaceEdit(this.activity).requestFocus();
				// The channel defaults to the code of the first entry in the getWeishangs list.
				ReportActivity.getReportData(this.activity).setCodeChannel(ReportActivity.getCommonCodeData(this.activity).getWeishangs().get(0).code);
				ReportActivity.clearForm(this.activity);
				break;
			}
			case 2131230913: {
				ReportActivity.getShowAnimation(this.activity).setAnimationListener(new SecondPanelAnimationListener(this));
				if (ReportActivity.getCodeLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getCodeLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getPlaceLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getPlaceLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getAttachOptionLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getAttachOptionLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				}
				ReportActivity.getOfflinePlaceEdit(this.activity).requestFocus();
				// The same default rule applies, using the first entry of getOnLineCode.
				ReportActivity.getReportData(this.activity).setCodeChannel(ReportActivity.getCommonCodeData(this.activity).getOnLineCode().get(0).code);
				ReportActivity.clearForm(this.activity);
				break;
			}
			case 2131230912: {
				ReportActivity.getShowAnimation(this.activity).setAnimationListener(new FirstPanelAnimationListener(this));
				if (ReportActivity.getChannelLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getChannelLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getPlaceLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getPlaceLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getAttachOptionLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getAttachOptionLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				}
				// This type sets no default channel, so the channel stays null from the reset
				// above.
				ReportActivity.getPurchasePlaceEdit(this.activity).requestFocus();
				ReportActivity.clearForm(this.activity);
				break;
			}
			case 2131230911: {
				ReportActivity.getShowAnimation(this.activity).setAnimationListener(new FourthPanelAnimationListener(this));
				if (ReportActivity.getCodeLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getCodeLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getChannelLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getChannelLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				} else if (ReportActivity.getPlaceLayout(this.activity).getVisibility() == View.VISIBLE) {
					ReportActivity.getPlaceLayout(this.activity).startAnimation(ReportActivity.getShowAnimation(this.activity));
				}
				ReportActivity.getOtherPurchaseEdit(this.activity).requestFocus();
				// The same default rule applies, using the first entry of getEtcArray.
				ReportActivity.getReportData(this.activity).setCodeChannel(ReportActivity.getCommonCodeData(this.activity).getEtcArray().get(0).code);
				ReportActivity.clearForm(this.activity);
				break;
			}
		}
	}
	
	final ReportActivity activity;
}
