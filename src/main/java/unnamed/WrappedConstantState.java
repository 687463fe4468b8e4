/*
 * Wraps a platform Drawable.ConstantState so that each drawable it creates is a
 * VectorDrawableCompat backed by a platform VectorDrawable. Each newDrawable overload builds an
 * empty VectorDrawableCompat and asks the wrapped state for a new drawable with the same
 * arguments. It casts the result to VectorDrawable and stores it as mDelegateDrawable. Theme and
 * changing-configuration queries go straight to the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.support.graphics.drawable.VectorDrawableCompat;

public final class WrappedConstantState extends Drawable.ConstantState
{
    private final Drawable.ConstantState constantState;
    
    public WrappedConstantState(final Drawable.ConstantState constantState) {
        this.constantState = constantState;
    }
    
    @Override
    public final Drawable newDrawable() {
        final VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        // The cast requires the wrapped state to produce a VectorDrawable; any other drawable type
        // throws ClassCastException here, as in the other two overloads.
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable)this.constantState.newDrawable();
        return vectorDrawableCompat;
    }
    
    @Override
    public final Drawable newDrawable(final Resources resources) {
        final VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable)this.constantState.newDrawable(resources);
        return vectorDrawableCompat;
    }
    
    @Override
    public final Drawable newDrawable(final Resources resources, final Resources.Theme theme) {
        final VectorDrawableCompat vectorDrawableCompat = new VectorDrawableCompat();
        vectorDrawableCompat.mDelegateDrawable = (VectorDrawable)this.constantState.newDrawable(resources, theme);
        return vectorDrawableCompat;
    }
    
    @Override
    public final boolean canApplyTheme() {
        return this.constantState.canApplyTheme();
    }
    
    @Override
    public final int getChangingConfigurations() {
        return this.constantState.getChangingConfigurations();
    }
}
