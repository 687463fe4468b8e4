package unnamed;

import android.view.ViewTreeObserver;

import com.sellalix.sejcustomui.AndroidBug5497Workaround;

/**
 * On every global layout, resizes the content to the visible height (see adjustContentHeight).
 */
public final class WorkaroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public WorkaroundLayoutListener(AndroidBug5497Workaround aWorkaround) { this.workaround = aWorkaround; } final AndroidBug5497Workaround workaround;

	@Override
	public final void onGlobalLayout() {
		AndroidBug5497Workaround.adjustContentHeight(workaround);
	}
}
