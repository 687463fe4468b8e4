/*
 * Autofocus callback that sets the CameraPreview's IS_RUN_AUTOFOCUS flag back to false when a
 * focus attempt finishes, ignoring the success value.
 */
package unnamed;

import android.hardware.Camera;

import com.welvinor.brandsaferq.camera.CameraPreview;

/**
 * AutoFocus callback class
 */
public final class PreviewAutoFocusCallback implements Camera.AutoFocusCallback
{
    final CameraPreview preview;
    
    public PreviewAutoFocusCallback(final CameraPreview preview) {
        this.preview = preview;
    }
    
    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {
        this.preview.IS_RUN_AUTOFOCUS = false;
    }
}
