/*
 * Autofocus callback that clears the CameraManager's IS_RUN_AUTOFOCUS flag when a focus attempt
 * completes, whether or not the camera reports success.
 */
package unnamed;

import android.hardware.Camera;

import com.welvinor.brandsaferq.camera.CameraManager;

/**
 * AutoFocus callback class
 */
public final class ManagerAutoFocusCallback implements Camera.AutoFocusCallback
{
    final CameraManager manager;
    
    public ManagerAutoFocusCallback(final CameraManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {
        this.manager.IS_RUN_AUTOFOCUS = false;
    }
}
