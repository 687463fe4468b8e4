/*
 * Maps a toggle switch's checked state to the camera flash mode of the picture-taking activity.
 * Checked sets torch mode, so the light stays on, and unchecked turns the flash off.
 */
package unnamed;

import android.hardware.Camera;
import android.widget.CompoundButton;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportFlashToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ReportTakePictureActivity activity;
    
    public ReportFlashToggleListener(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isOnOff) {
        // When the activity has no preview, the change is dropped and the flash mode is not stored
        // for later.
        if(ReportTakePictureActivity.getCameraPreview(activity) != null) {
            ReportTakePictureActivity.getCameraPreview(activity)
                    .setFlash(isOnOff ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
    }
}
