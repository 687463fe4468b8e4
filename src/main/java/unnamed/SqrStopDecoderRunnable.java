/*
 * Calls stop() on the reader screen's camera preview when run, and does nothing if the activity
 * has no preview.
 */
package unnamed;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class SqrStopDecoderRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    
    public SqrStopDecoderRunnable(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void run() {
        if (SQR_ReaderMainActivity.getCameraPreview(activity) != null) {
            SQR_ReaderMainActivity.getCameraPreview(activity).stop();
        }
    }
}
