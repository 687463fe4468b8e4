package android.support.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.VectorConstantState;

/**
 * Stand-in for the support library's VectorDrawableCompat, whose members used by
 * unnamed.VectorRenderer, VectorConstantState and WrappedConstantState are hidden there: it draws
 * the state's renderer into its bounds, or hands everything to a platform delegate.
 */
public class VectorDrawableCompat extends Drawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public Drawable mDelegateDrawable;
    private final VectorConstantState mVectorState;

    public VectorDrawableCompat() {
        this(new VectorConstantState());
    }

    public VectorDrawableCompat(VectorConstantState state) {
        mVectorState = state;
    }

    /**
     * Scales the colour's own alpha by alpha (0..1).
     */
    public static int applyAlpha(int color, float alpha) {
        int alphaBytes = Color.alpha(color);
        return color & 0x00FFFFFF | (int) (alphaBytes * alpha) << 24;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDelegateDrawable != null) {
            mDelegateDrawable.draw(canvas);
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        mVectorState.renderer.draw(canvas, bounds.width(), bounds.height());
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setAlpha(alpha);
            return;
        }
        mVectorState.renderer.setRootAlpha(alpha);
    }

    /**
     * The renderer draws without a colour filter, so only a delegate takes one.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mDelegateDrawable != null) {
            mDelegateDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
