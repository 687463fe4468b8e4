package unnamed;

import android.hardware.Camera;

import com.welvinor.brandsaferq.camera.CameraPreview;

/**
 * 若 ShutterCallback 為拍照時，所呼叫的 Callback
 */
public final class PreviewShutterCallback implements Camera.ShutterCallback
{
    final CameraPreview preview;
    
    /**
     * The preview is stored but never read by this callback.
     */
    public PreviewShutterCallback(final CameraPreview preview) {
        this.preview = preview;
    }
    
    @Override
    public final void onShutter() {
        // Nothing to do when the shutter fires.
    }
}
