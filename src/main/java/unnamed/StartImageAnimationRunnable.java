/*
 * Starts animations[index] on the intro image whose view id is R.id.iv_intro_anim_cloud0 plus
 * index, so it relies on those ids being consecutive. For example, index 2 targets the id two
 * above cloud0, and index must also be within the animations array.
 */
package unnamed;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.IntroActivity;

public final class StartImageAnimationRunnable implements Runnable {

	final IntroActivity activity;

	final int index;

	final TranslateAnimation[] animations;

	public StartImageAnimationRunnable(IntroActivity activity, int index, TranslateAnimation[] animations) {
		this.activity = activity;
		this.index = index;
		this.animations = animations;
	}

	public final void run() {
		((ImageView) activity.findViewById(R.id.iv_intro_anim_cloud0 + index)).startAnimation(animations[index]);
	}

}
