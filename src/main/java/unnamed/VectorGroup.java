package unnamed;

import android.graphics.Matrix;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;

/**
 * A group of a vector drawable: its children (groups and paths) and its transform. VectorRenderer
 * fills matrix with the parent matrix times localMatrix while drawing.
 */
public final class VectorGroup {
    final Matrix matrix = new Matrix();
    final Matrix localMatrix = new Matrix();
    final ArrayList<Object> children = new ArrayList<Object>();
    String name;

    public VectorGroup() {
    }

    /**
     * Deep copy: child groups and paths are copied too, and every named group or path is put into
     * targetsByName.
     */
    public VectorGroup(final VectorGroup copy, final ArrayMap<String, Object> targetsByName) {
        this.localMatrix.set(copy.localMatrix);
        this.name = copy.name;
        if (this.name != null) {
            targetsByName.put(this.name, this);
        }
        for (int i = 0; i < copy.children.size(); ++i) {
            final Object child = copy.children.get(i);
            Object newChild;
            if (child instanceof VectorGroup) {
                newChild = new VectorGroup((VectorGroup) child, targetsByName);
            }
            else if (child instanceof FullPath) {
                newChild = new FullPath((FullPath) child);
            }
            else {
                newChild = new VectorPath((VectorPath) child);
            }
            this.children.add(newChild);
            if (newChild instanceof VectorPath && ((VectorPath) newChild).name != null) {
                targetsByName.put(((VectorPath) newChild).name, newChild);
            }
        }
    }
}
