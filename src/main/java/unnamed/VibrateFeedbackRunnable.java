/*
 * Gives feedback for a read on the main reader screen: it vibrates for 400 ms when the vibration
 * preference is on, then makes the notice visible.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

public final class VibrateFeedbackRunnable implements Runnable {

	public VibrateFeedbackRunnable(SQR_ReaderMainActivity aActivity) {
		this.activity = aActivity;
	} final SQR_ReaderMainActivity activity;
	
	@Override
	public final void run() {
		// When the preference is off, vibration is skipped but the notice is still shown.
		if(AppPreferenceManager.getVibeState(activity))
		{
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(400);
		}
		SQR_ReaderMainActivity.showNotice(activity, View.VISIBLE);
	}

}
