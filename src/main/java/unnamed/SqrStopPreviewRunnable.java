/*
 * Calls stopPreview() on the reader screen's camera preview when run, and skips the call if the
 * activity holds no preview.
 */
package unnamed;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class SqrStopPreviewRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    
    public SqrStopPreviewRunnable(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void run() {
        if (SQR_ReaderMainActivity.getCameraPreview(activity) != null) {
            SQR_ReaderMainActivity.getCameraPreview(activity).stopPreview();
        }
    }
}
