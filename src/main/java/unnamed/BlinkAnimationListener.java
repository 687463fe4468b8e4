/*
 * Makes an indicator blink by restarting its animation each time it ends, switching the image
 * between a yellow and a gray stitch drawable. The image's tag, "on" or "off", records the current
 * state. The duration follows the state: 600 ms while yellow and 200 ms while gray.
 */
package unnamed;

import android.view.animation.Animation;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.Dlog;

public final class BlinkAnimationListener implements Animation.AnimationListener {
	public BlinkAnimationListener (SQR_ReaderMainActivity aActivity) { this.activity = aActivity; } final SQR_ReaderMainActivity activity;
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		Dlog.e("onAnimationEnd");
		// The tag is cast to String, so it must be set before the first end event arrives.
		if(((String) SQR_ReaderMainActivity.getBlinkImage(activity).getTag()).equals("off"))
		{
			SQR_ReaderMainActivity.getBlinkAnimation(activity).setDuration(600);
			SQR_ReaderMainActivity.getBlinkImage(activity).setImageResource(R.drawable.bsbi_stitch_yellow);
			SQR_ReaderMainActivity.getBlinkImage(activity).setTag("on");
		}else{
			SQR_ReaderMainActivity.getBlinkAnimation(activity).setDuration(200);
			SQR_ReaderMainActivity.getBlinkImage(activity).setImageResource(R.drawable.bsbi_stitch_gray);
			SQR_ReaderMainActivity.getBlinkImage(activity).setTag("off");
		}
		// Restarting from onAnimationEnd keeps the blinking going without end, and the duration
		// just set applies to this next run.
		SQR_ReaderMainActivity.getBlinkImage(activity).startAnimation(SQR_ReaderMainActivity.getBlinkAnimation(activity));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {Dlog.e("onAnimationRepeat");}

	@Override
	public final void onAnimationStart(Animation animation) {Dlog.e("onAnimationStart");}
}
