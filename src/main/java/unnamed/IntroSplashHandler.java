package unnamed;

import android.os.Handler;
import android.os.Message;

import com.welvinor.brandsaferq.ui.IntroActivity;

public final class IntroSplashHandler extends Handler {

	final IntroActivity activity;

	public IntroSplashHandler(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		// Dropping pending 100 messages first keeps at most one check queued. Until the delay is
		// done, the check repeats every 2.5 s.
		activity.handler.removeMessages(100);

		if (msg.what == 100) {
			if (IntroActivity.isDelayDone(activity)) {
				IntroActivity.navigateToNextScreen(activity);
			} else {
				activity.handler.sendEmptyMessageDelayed(100, 2500L);
			}
		}
	}

}
