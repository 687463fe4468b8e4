package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sellalix.sejcustomui.TagSeekerGuideView;

/**
 * Message 0 steps the guide to its next frame, wrapping to the first after the last, redraws it
 * and posts itself again after 200 ms. stopAnimation ends the loop by removing the message.
 */
public final class GuideAnimationHandler extends Handler {
	public GuideAnimationHandler(TagSeekerGuideView aView) { this.view = aView; } final TagSeekerGuideView view;

	@Override
	public final void handleMessage(Message msg) {
		if (TagSeekerGuideView.getFrameIndex(view) >= TagSeekerGuideView.getFrameCount(view) - 1) {
			TagSeekerGuideView.resetFrameIndex(view);
		} else {
			TagSeekerGuideView.advanceFrameIndex(view);
		}
		view.refreshView();
		sendEmptyMessageDelayed(0, 200);
	}
}
