/*
 * Vibrates for 400 ms when the vibration preference is on, then makes the reader screen's notice
 * visible. The preference is read on each run, so a changed setting takes effect on the next call.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

public final class SqrVibrateResetRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    
    public SqrVibrateResetRunnable(SQR_ReaderMainActivity sqrReaderMainActivity) {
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
