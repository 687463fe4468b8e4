/*
 * Touch handler that pages the time-out screen's flipper by horizontal swipe. It keeps the title,
 * the message and the page dots in step with the page shown. ACTION_DOWN stores the start X on the
 * activity and ACTION_UP compares the end X with it, so both events must reach this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.TimeOutActivity;

public final class TimeOutSwipeListener implements View.OnTouchListener {
    
    final TimeOutActivity activity;
    
    public TimeOutSwipeListener(final TimeOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TimeOutActivity.setTouchDownX(this.activity, event.getX());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            TimeOutActivity.setTouchUpX(this.activity, event.getX());
            // Up left of down moves forward and up right of down moves back; equal positions
            // change nothing. There is no bounds check, so the flipper wraps: next from the last
            // page shows the first.
            if (TimeOutActivity.getTouchUpX(this.activity) < TimeOutActivity.getTouchDownX(this.activity)) {
                final Animation slideLeftIn = AnimationUtils.loadAnimation(this.activity, R.anim.slideleftin);
                final Animation slideLeftOut = AnimationUtils.loadAnimation(this.activity, R.anim.slideleftout);
                TimeOutActivity.getPageFlipper(this.activity).setInAnimation(slideLeftIn);
                TimeOutActivity.getPageFlipper(this.activity).setOutAnimation(slideLeftOut);
                TimeOutActivity.getPageFlipper(this.activity).showNext();
            } else if (TimeOutActivity.getTouchUpX(this.activity) > TimeOutActivity.getTouchDownX(this.activity)) {
                final Animation slideRightIn = AnimationUtils.loadAnimation(this.activity, R.anim.sliderightin);
                final Animation slideRightOut = AnimationUtils.loadAnimation(this.activity, R.anim.sliderightout);
                TimeOutActivity.getPageFlipper(this.activity).setInAnimation(slideRightIn);
                TimeOutActivity.getPageFlipper(this.activity).setOutAnimation(slideRightOut);
                TimeOutActivity.getPageFlipper(this.activity).showPrevious();
            }
        }
        // This runs on every touch event, moves included. Both string arrays are indexed by the
        // shown page, so each needs at least as many entries as the flipper has children.
        TimeOutActivity.getTitleText(this.activity)
                .setText(this.activity.getResources().getStringArray(R.array.timeout_titles)[TimeOutActivity.getPageFlipper(this.activity).getDisplayedChild()]);
        TimeOutActivity.getMessageText(activity)
                .setText(activity.getResources().getStringArray(R.array.timeout_messages)[TimeOutActivity.getPageFlipper(this.activity).getDisplayedChild()]);
        // The dot radio buttons must have consecutive IDs starting at dot_01; page 2 checks dot_01
        // + 2.
        TimeOutActivity.getPageRadioGroup(this.activity).check(R.id.dot_01 + TimeOutActivity.getPageFlipper(this.activity).getDisplayedChild());
        // Returning true consumes every event, so the rest of the gesture, including ACTION_UP,
        // keeps arriving here.
        return true;
    }
}
