/*
 * Routes clicks on the menu page. One id closes the page, and four ids open pages by code 100,
 * 300, 500 or 600. The footer button opens page 400 only after eight quick taps.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.MenuPageActivity;

public final class MenuPageClickListener implements View.OnClickListener
{
	public MenuPageClickListener(final MenuPageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		if (view.getId() == 2131230811) {
			this.activity.finish();
		} else if (view.getId() == 2131230926) {
			MenuPageActivity.openPageByCode(this.activity, 100);
		} else if (view.getId() == 2131230925) {
			MenuPageActivity.openPageByCode(this.activity, 300);
		} else if (view.getId() == 2131230924) {
			MenuPageActivity.openPageByCode(this.activity, 500);
		} else if (view.getId() == 2131230915) {
			MenuPageActivity.openPageByCode(this.activity, 600);
		} else if (view.getId() == 2131230753) {
			MenuPageActivity.getFooterButton(this.activity).setEnabled(false);
			// The 3000 ms window counts from the first tap, because lastClickTime is reset only by
			// a tap more than 3000 ms after it. Taps at 0, 0.4, 0.8 up to 2.8 s reach a count of 8
			// and open page 400. A tap exactly 3000 ms after the first matches neither branch and
			// changes nothing.
			if (System.currentTimeMillis() < MenuPageActivity.getLastClickTime(this.activity) + 3000L) {
				MenuPageActivity.incrementClickCount(this.activity);
				if (MenuPageActivity.getClickCount(this.activity) >= 8) {
					MenuPageActivity.setClickCount(this.activity, 0);
					MenuPageActivity.openPageByCode(this.activity, 400);
					MenuPageActivity.getFooterButton(this.activity).setEnabled(true);
					return;
				}
			} else if (System.currentTimeMillis() > MenuPageActivity.getLastClickTime(this.activity) + 3000L) {
				MenuPageActivity.setLastClickTime(this.activity, System.currentTimeMillis());
				MenuPageActivity.setClickCount(this.activity, 1);
			}
			MenuPageActivity.getFooterButton(this.activity).setEnabled(true);
		}
	}
	
	final MenuPageActivity activity;
}
