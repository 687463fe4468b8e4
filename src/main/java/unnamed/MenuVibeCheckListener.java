/*
 * Saves the checked state of one menu-page switch as the vibration preference through
 * AppPreferenceManager. Changes from any other compound button that shares this listener are
 * ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import com.welvinor.brandsaferq.ui.MenuPageActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

public final class MenuVibeCheckListener implements CompoundButton.OnCheckedChangeListener
{
	public MenuVibeCheckListener(final MenuPageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton, final boolean vibeState) {
		if (compoundButton.getId() == 2131230964) {
			AppPreferenceManager.setVibeState(this.activity, vibeState);
		}
	}
	
	final MenuPageActivity activity;
}
