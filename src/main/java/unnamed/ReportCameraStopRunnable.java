/*
 * Stops the camera preview of the picture-taking activity when run. The preview is looked up
 * through the activity's static accessor at run time, not captured at construction.
 */
package unnamed;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportCameraStopRunnable implements Runnable {
    final ReportTakePictureActivity activity;
    
    public ReportCameraStopRunnable(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void run() {
        ReportTakePictureActivity.getCameraPreview(activity).stop();
    }
}
