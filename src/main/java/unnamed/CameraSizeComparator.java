/*
 * Comparator over Camera.Size objects that orders them by width alone, widest first. Sizes of
 * equal width compare as 0, so height never breaks a tie.
 */
package unnamed;

import android.hardware.Camera;

import com.welvinor.brandsaferq.camera.CameraPreview;

import java.util.Comparator;

/**
 * Camera Size from big to small sort
 */
public final class CameraSizeComparator implements Comparator
{
    final CameraPreview preview;
    
    private CameraSizeComparator(final CameraPreview preview) {
        this.preview = preview;
    }

    public CameraSizeComparator(final CameraPreview preview, final byte unused) {
        this(preview);
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final int width = ((Camera.Size)o).width;
        final int width2 = ((Camera.Size)o2).width;
        // Example: widths 1920 against 1280 return -1, which puts 1920 first, and 1280 against
        // 1920 return 1.
        return (width <= width2) ? ((width < width2) ? 1 : 0) : -1;
    }
}
