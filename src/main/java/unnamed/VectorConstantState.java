/*
 * Holds the state behind VectorDrawableCompat instances: a VectorRenderer with the vector tree,
 * the tint list and mode, mirroring flags, and a cached bitmap with its cached tint and
 * configuration values. Both newDrawable overloads build a new VectorDrawableCompat from this
 * state object in the same way.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;

// the constant state of the drawable
public final class VectorConstantState extends Drawable.ConstantState {
    public int changingConfigurations;
    public VectorRenderer renderer;
    public boolean mirrored;

    public Bitmap cachedBitmap;

    public int cachedChangingConfigs;

    public boolean tintDirty;
    public boolean autoMirrored;
    public Paint bitmapPaint;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = VectorDrawableCompat.DEFAULT_TINT_MODE;
    public ColorStateList cachedTintList;
    public PorterDuff.Mode cachedTintMode;

    public VectorConstantState() {
        this.renderer = new VectorRenderer();
    }

    public VectorConstantState(final VectorConstantState copy) {
        // With a null source, every field keeps its declared default; tintList is null, tintMode
        // is DEFAULT_TINT_MODE and renderer stays null.
        if (copy != null) {
            this.changingConfigurations = copy.changingConfigurations;
            this.renderer = new VectorRenderer(copy.renderer);
            // The renderer copy constructor leaves its paints null, so copies of the source paints
            // are made here, and later paint changes on this copy don't touch the source's Paint
            // objects.
            if (copy.renderer.fillPaint != null) {
                this.renderer.fillPaint = new Paint(copy.renderer.fillPaint);
            }
            if (copy.renderer.strokePaint != null) {
                this.renderer.strokePaint = new Paint(copy.renderer.strokePaint);
            }
            this.tintList = copy.tintList;
            this.tintMode = copy.tintMode;
            this.mirrored = copy.mirrored;
        }
    }

    /**
     * cachedBitmap must already exist. It is cleared to fully transparent before rendering so
     * earlier content can't show through the new frame.
     */
    public final void drawToBitmap(final int width, final int height) {
        this.cachedBitmap.eraseColor(0);
        final Canvas canvas = new Canvas(this.cachedBitmap);
        this.renderer.draw(canvas, width, height);
    }

    @Override
    public final Drawable newDrawable() {
        return new VectorDrawableCompat(this);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable(final Resources res) {
        return new VectorDrawableCompat(this);
    }
}
