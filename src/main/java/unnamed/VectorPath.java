package unnamed;

import android.graphics.Path;

/**
 * A path of a vector drawable in viewport units. A plain VectorPath is a clip path; FullPath is one
 * that is filled and stroked.
 */
public class VectorPath {
    final Path path = new Path();
    String name;

    public VectorPath() {
    }

    public VectorPath(final VectorPath copy) {
        this.path.set(copy.path);
        this.name = copy.name;
    }

    /**
     * Replaces out's geometry with this path's.
     */
    public final void getPath(final Path out) {
        out.set(this.path);
    }

    public boolean isClipPath() {
        return true;
    }
}
