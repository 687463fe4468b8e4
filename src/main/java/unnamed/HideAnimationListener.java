/*
 * Animation listener that sets the history list's bottom bar to GONE when the animation ends. The
 * bar stays on screen while it runs and takes no layout space afterwards. Start and repeat do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.welvinor.brandsaferq.ui.HistoryListActivity;

public final class HideAnimationListener implements Animation.AnimationListener {

	final HistoryListActivity activity;

	public HideAnimationListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationEnd(Animation animation) {
		HistoryListActivity.getBottomBar(activity).setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation animation) {
		// do nothing
	}

	public final void onAnimationStart(Animation animation) {
		// do nothing
	}

}
