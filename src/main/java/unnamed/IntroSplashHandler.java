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
		// Dropping pending MASSEGE_FINISH_SIGN messages first keeps at most one check queued. Until the delay is
		// done, the check repeats every 2.5 s.
		activity.handler.removeMessages(IntroActivity.MASSEGE_FINISH_SIGN);

		if (msg.what == IntroActivity.MASSEGE_FINISH_SIGN) {
			if (IntroActivity.isDelayDone(activity)) {
				IntroActivity.navigateToNextScreen(activity);
			} else {
				activity.handler.sendEmptyMessageDelayed(IntroActivity.MASSEGE_FINISH_SIGN, 2500L);
			}
		}
	}

}
