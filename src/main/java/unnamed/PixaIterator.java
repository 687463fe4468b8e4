/*
 * Iterator that walks a Pixa by index from 0 up to size()-1 and returns each entry through getPix.
 * Removal always throws.
 */
package unnamed;

import com.googlecode.leptonica.android.Pixa;

import java.util.Iterator;

public final class PixaIterator implements Iterator
{
    final Pixa pixa;
    private int index;

    public PixaIterator(final Pixa pixa, final byte unused) {
        this(pixa);
    }
    
    private PixaIterator(final Pixa pixa1) {
        this.pixa = pixa1;
        this.index = 0;
    }
    
    @Override
    public final boolean hasNext() {
        final int size = this.pixa.size();
        // size() is read again on every call. An empty Pixa yields nothing, and the bound follows
        // the Pixa if its size changes.
        return size > 0 && this.index < size;
    }
    
    @Override
    public final Object next() {
        final Pixa pixa = this.pixa;
        final int index = this.index;
        this.index = index + 1;
        // next() does not check the bound, so callers must call hasNext() first.
        return pixa.getPix(index);
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
