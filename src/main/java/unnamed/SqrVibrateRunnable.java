/*
 * Gives 400 ms of vibration only if the stored vibration setting is enabled, and shows the reader
 * screen's notice either way. The setting is checked each time the runnable runs.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

public final class SqrVibrateRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    
    public SqrVibrateRunnable(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void run() {
        if (AppPreferenceManager.getVibeState(activity)) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(400L);
        }
        SQR_ReaderMainActivity.showNotice(activity, View.VISIBLE);
    }
}
