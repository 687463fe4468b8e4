package standin;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvinor.brandsaferq.utill.AndroidBmpUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the RenderScript blur in AndroidBmpUtil.blur, which Robolectric cannot run: it
 * hands back a plain (unblurred) mutable copy and recycles the caller's bitmap, as the real one does.
 */
@Implements(AndroidBmpUtil.class)
public class ShadowAndroidBmpUtil {

    @Implementation
    protected static Bitmap blur(Context cx, Bitmap bitmap1, int radius) {
        Bitmap bitmap2 = bitmap1.copy(bitmap1.getConfig(), true);
        bitmap1.recycle();
        return bitmap2;
    }
}
