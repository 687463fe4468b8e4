/*
 * Finishes the switch to the attach-option panel once the animation that ReportTypeCheckedListener
 * started on the outgoing panel ends. The attach-option layout becomes visible and the code,
 * channel and place layouts are hidden. The shared hide animation is then set to 250 ms on each
 * use, because the other panel listeners reuse it at other lengths, and played on the
 * attach-option layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class FourthPanelAnimationListener implements Animation.AnimationListener
{
	FourthPanelAnimationListener(final ReportTypeCheckedListener listener) {
        this.listener = listener;
    }
	
	public final void onAnimationEnd(final Animation animation) {
		ReportActivity.getAttachOptionLayout(listener.activity).setVisibility(View.VISIBLE);
		ReportActivity.getCodeLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getChannelLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getPlaceLayout(listener.activity).setVisibility(View.GONE);
		ReportActivity.getHideAnimation(listener.activity).setDuration(250L);
		ReportActivity.getAttachOptionLayout(listener.activity).startAnimation(ReportActivity.getHideAnimation(listener.activity));
	}
	
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	public final void onAnimationStart(final Animation animation) {
	}
	
	final ReportTypeCheckedListener listener;
}
