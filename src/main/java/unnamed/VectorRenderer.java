/*
 * Renders a tree of VectorGroup and VectorPath nodes onto a Canvas at a requested pixel size. draw
 * starts at rootGroup with the shared identity matrix. drawGroup then composes each group's local
 * matrix onto its parent's and recurses into child groups. For each path it builds a transformed
 * Path, which clips the canvas for clip paths or is filled and stroked for full paths. tempPath,
 * renderedPath, renderMatrix, pathMeasure and the paints are scratch objects reused on every draw,
 * so one renderer must not draw from two threads at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.util.ArrayMap;

public final class VectorRenderer {
    public float baseWidth;
    public float baseHeight;
    /**
     * The viewport is the coordinate space of the path data; drawGroup divides the pixel width and
     * height by it.
     */
    public float viewportWidth;
    public float viewportHeight;
    /**
     * Alpha on a 0 to 255 scale, starting at 255; setAlpha and getAlpha convert to and from a 0 to
     * 1 float.
     */
    int rootAlpha;
    // Temp variable, only for saving "new" operation at the draw() time:
    private final Matrix renderMatrix;
    /**
     * These paints are created on first use during a draw and are package-visible so
     * VectorConstantState can copy them.
     */
    Paint fillPaint;
    Paint strokePaint;
    private PathMeasure pathMeasure;
    private int changingConfigurations;
    public String rootName;
    public final VectorGroup rootGroup;
    private final Path tempPath;
    private final Path renderedPath;
    /**
     * Maps names to tree objects; the copy constructor passes it to the VectorGroup copy and
     * registers this renderer under rootName.
     */
    public final ArrayMap<String, Object> targetsByName = new ArrayMap<String, Object>();
    /**
     * Static and shared by every renderer; drawGroup only reads the incoming matrix through set(),
     * so this one is never altered.
     */
    private static final Matrix identityMatrix = new Matrix();

    public VectorRenderer() {
        this.renderMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.rootGroup = new VectorGroup();
        this.tempPath = new Path();
        this.renderedPath = new Path();
    }

    /**
     * The copy takes sizes, viewport, alpha, name and scratch paths; fillPaint, strokePaint and
     * pathMeasure start null and are created on the next draw.
     */
    public VectorRenderer(final VectorRenderer copy) {
        this.renderMatrix = new Matrix();
        this.rootGroup = new VectorGroup(copy.rootGroup, this.targetsByName);
        this.tempPath = new Path(copy.tempPath);
        this.renderedPath = new Path(copy.renderedPath);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.changingConfigurations = copy.changingConfigurations;
        this.rootAlpha = copy.rootAlpha;
        this.rootName = copy.rootName;
        if (copy.rootName != null) {
            this.targetsByName.put(copy.rootName, this);
        }
    }

    public final void setRootAlpha(final int alpha) {
        this.rootAlpha = alpha;
    }

    public final int getRootAlpha() {
        return this.rootAlpha;
    }

    public final void setAlpha(final float alpha) {
        // The cast truncates: 0.5f gives 127, and getAlpha then returns about 0.498, so a round
        // trip can lose a step. Values are not clamped, so 1.5f stores 382.
        this.setRootAlpha((int) (alpha * 255.0f));
    }

    public final float getAlpha() {
        return this.getRootAlpha() / 255.0f;
    }

    private void drawGroup(final VectorGroup group, final Matrix matrix, final Canvas canvas, final int width, final int height, final ColorFilter filter) {
        // group.matrix becomes parent times local; preConcat means the local transform applies to
        // points first, then the parent's.
        group.matrix.set(matrix);
        group.matrix.preConcat(group.localMatrix);
        // Clip paths below narrow the canvas clip; the matching restore at the end undoes them so
        // nodes outside this group are not clipped.
        canvas.save();
        for (int i = 0; i < group.children.size(); ++i) {
            final Object child = group.children.get(i);
            if (child instanceof VectorGroup) {
                this.drawGroup((VectorGroup)child, group.matrix, canvas, width, height, filter);
            }
            else {
                if (!(child instanceof VectorPath)) {
                    continue;
                }
                final VectorPath path = (VectorPath)child;
                // Viewport-to-pixel scale: a 24-unit viewport drawn 48 pixels wide gives 2. A zero
                // viewport size gives Infinity, or NaN when the pixel size is also zero.
                float scaleX = width / viewportWidth;
                float scaleY = height / viewportHeight;
                final float min = Math.min(scaleX, scaleY);
                final Matrix groupMatrix = group.matrix;
                renderMatrix.set(groupMatrix);
                // postScale applies the pixel scale after the group transform, mapping viewport
                // coordinates onto the canvas.
                renderMatrix.postScale(scaleX, scaleY);
                // mapVectors ignores translation, so this measures how the group matrix stretches
                // the unit vectors; the determinant is its area factor. Uniform scale 2 maps them
                // to (0,2) and (2,0), giving lengths 2 and 2 and a determinant of -4, so 4/2 = 2.
                // Scaling x by 3 and y by 1 gives lengths 1 and 3 and a determinant of -3, so 3/3
                // = 1, the smaller axis.
                final float[] array = { 0.0f, 1.0f, 1.0f, 0.0f };
                groupMatrix.mapVectors(array);
                final float hypot = (float)Math.hypot(array[0], array[1]);
                final float hypot2 = (float)Math.hypot(array[2], array[3]);
                final float determinant = array[0] * array[3] - array[1] * array[2];
                final float max = Math.max(hypot, hypot2);
                // From here on scaleX holds the matrix scale used for the stroke width
                scaleX = 0.0f;
                if (max > 0.0f) {
                    scaleX = Math.abs(determinant) / max;
                }
                // A degenerate matrix, such as a group scaled to 0 on one axis, skips the path
                // entirely: no clip, fill or stroke.
                if (scaleX == 0.0f) {
                    continue;
                }
                path.getPath(tempPath);
                final Path tempPath = this.tempPath;
                renderedPath.reset();
                // Clip paths only restrict drawing and are never filled or stroked; the clip holds
                // until this group's restore.
                if (path.isClipPath()) {
                    renderedPath.addPath(tempPath, renderMatrix);
                    canvas.clipPath(renderedPath);
                }
                else {
                    final FullPath fullPath = (FullPath)path;
                    if (fullPath.trimPathStart != 0.0f || fullPath.trimPathEnd != 1.0f) {
                        // Fractions wrap modulo 1. With start 0.8 and offset 0.3, 1.1 becomes 0.1;
                        // with start 0.2, end 1.0 and offset 0, the end becomes 0.
                        final float startFraction = (fullPath.trimPathStart + fullPath.trimPathOffset) % 1.0f;
                        final float endFraction = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1.0f;
                        if (pathMeasure == null) {
                            pathMeasure = new PathMeasure();
                        }
                        // PathMeasure measures the current contour, which is the first one after
                        // setPath, so trimming distances are taken along it.
                        pathMeasure.setPath(tempPath, false);
                        final float length = pathMeasure.getLength();
                        final float startDistance = startFraction * length;
                        final float endDistance = endFraction * length;
                        // Cleared so tempPath receives only the trimmed segments appended below.
                        tempPath.reset();
                        // When the window wraps past the end, two segments are taken. On length
                        // 100 with fractions 0.7 and 0.2, that is 70 to 100 and then 0 to 20, each
                        // starting with a moveTo. With end 0 the second segment is empty.
                        if (startDistance > endDistance) {
                            pathMeasure.getSegment(startDistance, length, tempPath, true);
                            pathMeasure.getSegment(0.0f, endDistance, tempPath, true);
                        }
                        else {
                            pathMeasure.getSegment(startDistance, endDistance, tempPath, true);
                        }
                        // A zero-length line is appended after the extracted segments so the
                        // resulting path still draws on hardware-accelerated canvases.
                        tempPath.rLineTo(0.0f, 0.0f);
                    }
                    renderedPath.addPath(tempPath, renderMatrix);
                    // A zero fill colour means no fill is drawn for this path.
                    if (fullPath.fillColor != 0) {
                        if (fillPaint == null) {
                            fillPaint = new Paint();
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setAntiAlias(true);
                        }
                        final Paint fillPaint = this.fillPaint;
                        // The shared paint gets its colour and filter reset for every path, so
                        // values from the previous path don't carry over.
                        fillPaint.setColor(VectorDrawableCompat.applyAlpha(fullPath.fillColor, fullPath.fillAlpha));
                        fillPaint.setColorFilter(filter);
                        canvas.drawPath(renderedPath, fillPaint);
                    }
                    if (fullPath.strokeColor != 0) {
                        if (strokePaint == null) {
                            strokePaint = new Paint();
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setAntiAlias(true);
                        }
                        final Paint strokePaint = this.strokePaint;
                        // Join and cap are set only when non-null, so a null keeps whatever the
                        // shared stroke paint last held, or the Paint default on first use.
                        if (fullPath.strokeLineJoin != null) {
                            strokePaint.setStrokeJoin(fullPath.strokeLineJoin);
                        }
                        if (fullPath.strokeLineCap != null) {
                            strokePaint.setStrokeCap(fullPath.strokeLineCap);
                        }
                        strokePaint.setStrokeMiter(fullPath.strokeMiterLimit);
                        strokePaint.setColor(VectorDrawableCompat.applyAlpha(fullPath.strokeColor, fullPath.strokeAlpha));
                        strokePaint.setColorFilter(filter);
                        // Stroke width combines the matrix scale, the smaller viewport scale and
                        // the path's own width: width 2 with matrix scale 1, drawn at 48 by 96
                        // over a 24 by 24 viewport, gives min 2 and a 4-pixel stroke.
                        strokePaint.setStrokeWidth(scaleX * min * fullPath.strokeWidth);
                        canvas.drawPath(renderedPath, strokePaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * width and height are the target size in pixels. The root starts from identity with no colour
     * filter.
     */
    public final void draw(final Canvas canvas, final int width, final int height) {
        this.drawGroup(this.rootGroup, VectorRenderer.identityMatrix, canvas, width, height, null);
    }
}
