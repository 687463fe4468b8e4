package unnamed;

import android.graphics.Paint;

/**
 * A filled and stroked path of a vector drawable. A colour of 0 means no fill or no stroke; the
 * trim values select the part of the path drawn, 0..1 along its length.
 */
public final class FullPath extends VectorPath {
    int fillColor = 0;
    float fillAlpha = 1.0f;
    int strokeColor = 0;
    float strokeAlpha = 1.0f;
    float strokeWidth = 0.0f;
    Paint.Join strokeLineJoin = Paint.Join.MITER;
    Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    float strokeMiterLimit = 4.0f;
    float trimPathStart = 0.0f;
    float trimPathEnd = 1.0f;
    float trimPathOffset = 0.0f;

    public FullPath() {
    }

    public FullPath(final FullPath copy) {
        super(copy);
        this.fillColor = copy.fillColor;
        this.fillAlpha = copy.fillAlpha;
        this.strokeColor = copy.strokeColor;
        this.strokeAlpha = copy.strokeAlpha;
        this.strokeWidth = copy.strokeWidth;
        this.strokeLineJoin = copy.strokeLineJoin;
        this.strokeLineCap = copy.strokeLineCap;
        this.strokeMiterLimit = copy.strokeMiterLimit;
        this.trimPathStart = copy.trimPathStart;
        this.trimPathEnd = copy.trimPathEnd;
        this.trimPathOffset = copy.trimPathOffset;
    }

    @Override
    public boolean isClipPath() {
        return false;
    }
}
