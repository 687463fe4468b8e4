/*
 * Finishes the switch to the code panel once the animation that ReportTypeCheckedListener started
 * on the outgoing panel ends. The code layout becomes visible and the channel, place and
 * attach-option layouts are hidden. The shared hide animation is then set to 200 ms on each use,
 * since the other panel listeners reuse it at other lengths, and played on the code layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class FirstPanelAnimationListener implements Animation.AnimationListener
{
	FirstPanelAnimationListener(final ReportTypeCheckedListener listener) {
        this.listener = listener;
    }
	
	public final void onAnimationEnd(final Animation animation) {
		ReportActivity.getCodeLayout(listener.activity).setVisibility(View.VISIBLE);
		ReportActivity.getChannelLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getPlaceLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getAttachOptionLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getHideAnimation(listener.activity).setDuration(200L);
		ReportActivity.getCodeLayout(listener.activity).startAnimation(ReportActivity.getHideAnimation(listener.activity));
	}
	
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	public final void onAnimationStart(final Animation animation) {
	}
	
	final ReportTypeCheckedListener listener;
}
