/*
 * Receives captured image bytes from the camera and starts the activity's SaveBitmapTask with
 * them. The task also gets the picture size read from the camera's current parameters at callback
 * time.
 */
package unnamed;

import android.hardware.Camera;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportPictureTakenCallback implements Camera.PictureCallback {
    final ReportTakePictureActivity activity;
    
    public ReportPictureTakenCallback(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onPictureTaken(byte[] imageByteArray, Camera camera) {
        Camera.Size size = camera.getParameters().getPictureSize();
        new ReportTakePictureActivity.SaveBitmapTask(activity, size).execute(imageByteArray);
    }
}
