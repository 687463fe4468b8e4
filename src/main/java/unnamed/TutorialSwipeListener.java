/*
 * Touch handler that pages the tutorial's flipper by horizontal swipe and checks the matching page
 * dot. ACTION_DOWN stores the start X on the activity and ACTION_UP compares the end X with it, so
 * both events must reach this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.TutorialActivity;

public final class TutorialSwipeListener implements View.OnTouchListener {
    
    final TutorialActivity activity;
    
    public TutorialSwipeListener(final TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TutorialActivity.setTouchDownX(this.activity, event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            TutorialActivity.setTouchUpX(this.activity, event.getX());
            if (TutorialActivity.getTouchUpX(this.activity) < TutorialActivity.getTouchDownX(this.activity)) {
                // Paging stops at the ends instead of wrapping. A left swipe on the last page,
                // index childCount - 1, does nothing; with 4 pages, index 3 stays at 3.
                if (TutorialActivity.getPageFlipper(this.activity).getDisplayedChild() < (TutorialActivity.getPageFlipper(this.activity).getChildCount() - 1)) {
                    final Animation slideLeftIn = AnimationUtils.loadAnimation(this.activity, R.anim.slideleftin);
                    final Animation slideLeftOut = AnimationUtils.loadAnimation(this.activity, R.anim.slideleftout);
                    TutorialActivity.getPageFlipper(this.activity).setInAnimation(slideLeftIn);
                    TutorialActivity.getPageFlipper(this.activity).setOutAnimation(slideLeftOut);
                    TutorialActivity.getPageFlipper(this.activity).showNext();
                }
            } else if (TutorialActivity.getTouchUpX(this.activity) > TutorialActivity.getTouchDownX(this.activity)
                    && TutorialActivity.getPageFlipper(this.activity).getDisplayedChild() > 0) {
                final Animation slideRightIn = AnimationUtils.loadAnimation(this.activity, R.anim.sliderightin);
                final Animation slideRightOut = AnimationUtils.loadAnimation(this.activity, R.anim.sliderightout);
                TutorialActivity.getPageFlipper(this.activity).setInAnimation(slideRightIn);
                TutorialActivity.getPageFlipper(this.activity).setOutAnimation(slideRightOut);
                TutorialActivity.getPageFlipper(this.activity).showPrevious();
            }
        }
        // This runs on every event, moves included. The dot IDs must be consecutive from dot_01,
        // since page n checks dot_01 + n.
        TutorialActivity.getPageRadioGroup(this.activity).check(R.id.dot_01 + TutorialActivity.getPageFlipper(this.activity).getDisplayedChild());
        // Consuming every event keeps the rest of the gesture, including ACTION_UP, coming to this
        // listener.
        return true;
    }
}
