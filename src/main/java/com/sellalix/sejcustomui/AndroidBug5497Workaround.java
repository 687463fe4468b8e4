/*
 * Resizes an activity's root content view to the part of the window that stays visible, for
 * example when a soft keyboard covers the lower screen. The private constructor, reached through
 * assistActivity, takes the first child of the content frame, registers a global layout listener
 * on it and keeps its frame layout params. adjustContentHeight reads the visible frame and
 * rewrites the height in those params. previousVisibleHeight carries state between calls so that
 * work happens only when the visible height changes.
 */
package com.sellalix.sejcustomui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.WorkaroundLayoutListener;

public class AndroidBug5497Workaround {
    private View childOfContent;
    private int previousVisibleHeight;
    private FrameLayout.LayoutParams childLayoutParams;

    /**
     * Callers never get the instance back; the constructor hands it to a listener on the view
     * tree.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Needs setContentView to have run already, since the content frame must have a child at
        // index 0, and that child's params must be FrameLayout.LayoutParams or the cast fails.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.childOfContent = content.getChildAt(0);
        this.childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new WorkaroundLayoutListener(this));
        this.childLayoutParams = (FrameLayout.LayoutParams) this.childOfContent.getLayoutParams();
    }

    /**
     * Example: root height 2000 and visible frame 1200 give a difference of 800, above 2000 / 4 =
     * 500, so the height becomes 1200. A 1900 visible frame gives 100, under 500, so the height
     * goes back to the full 2000.
     */
    public static void adjustContentHeight(AndroidBug5497Workaround workaround) {
        Rect r = new Rect();
        workaround.childOfContent.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // previousVisibleHeight starts at 0, so the first call with a real frame always applies a
        // height.
        if (visibleHeight != workaround.previousVisibleHeight) {
            int screenHeight = workaround.childOfContent.getRootView().getHeight();
            int heightDiffHeight = screenHeight - visibleHeight;
            if (heightDiffHeight > screenHeight / 4) {
                workaround.childLayoutParams.height = screenHeight - heightDiffHeight;
            } else {
                workaround.childLayoutParams.height = screenHeight;
            }
            // Changing the params object alone does not start a new layout pass.
            workaround.childOfContent.requestLayout();
            workaround.previousVisibleHeight = visibleHeight;
        }
    }
}
