/*
 * Shutter button handler. It disables the capture button at once so repeat taps cannot start a
 * second capture, then asks the camera preview to take a picture using the activity's picture
 * callback.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportShutterClickListener implements View.OnClickListener {
    final ReportTakePictureActivity activity;
    
    public ReportShutterClickListener(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        ReportTakePictureActivity.getCaptureButton(activity).setEnabled(false);
        if(ReportTakePictureActivity.getCameraPreview(activity) != null) {
            ReportTakePictureActivity.getCameraPreview(activity)
                    .takePicture(ReportTakePictureActivity.getPictureCallback(activity));
        }
    }
}
