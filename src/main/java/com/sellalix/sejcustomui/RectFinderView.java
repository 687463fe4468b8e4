/*
 * Draws a translucent square of fixed size, 400 by 400 pixels, centered on the mean of a set of
 * points given in image coordinates. setViewFinderSize must run before setDrawPoint, because
 * setDrawPoint scales each point from the image size to the view finder size using those fields.
 * Neither setDrawPoint nor cleanView triggers a redraw; refreshView does that. onDraw draws
 * nothing while fewer than three points are stored.
 */
package com.sellalix.sejcustomui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class RectFinderView extends View {
    private Context context;
    private int imageHeight;
    private int imageWidth;
    private Paint paint;
    private Point[] points;
    private int pointCount;
    private int viewFinderHeight;
    private int viewFinderWidth;

    public RectFinderView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public RectFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public RectFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Fill style with antialiasing; the color is parsed from an ARGB hex string.
     */
    private void initPaint() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#886EE3F7"));
        this.paint.setAntiAlias(true);
        invalidate();
    }

    /**
     * Clears the data only; the square stays on screen until the next draw, for example through
     * refreshView.
     */
    public void cleanView() {
        this.points = null;
        this.pointCount = 0;
    }

    /**
     * count must not exceed drawPoint.length. Only the first count points are scaled and kept.
     */
    public void setDrawPoint(Point[] drawPoint, int count) {
        this.points = new Point[count];
        for (int i = 0; i < this.points.length; i++) {
            // scale image coordinates to view finder coordinates via percentages
            int x_percent = (int) ((double) drawPoint[i].x / this.imageWidth * 100.0d);
            int y_percent = (int) ((double) drawPoint[i].y / this.imageHeight * 100.0d);
            // Example: image width 1000 and x 250 give 25 percent, so a finder 800 wide gives 800
            // * 25 / 100 = 200. Truncating to whole percents can shift a point by up to one
            // percent of the finder size.
            int resize_x = (this.viewFinderWidth * x_percent) / 100;
            int resize_y = (this.viewFinderHeight * y_percent) / 100;
            this.points[i] = new Point(resize_x, resize_y);
        }
        this.pointCount = count;
    }

    /**
     * The image pair comes height first, which is the reverse order of the view finder pair.
     */
    public void setViewFinderSize(int viewFinderW, int viewFinderH, int imageH, int imageW) {
        this.viewFinderWidth = viewFinderW;
        this.viewFinderHeight = viewFinderH;
        this.imageWidth = imageW;
        this.imageHeight = imageH;
    }

    @Override // android.view.View
    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.points != null && this.pointCount >= 3) {
            float sumX = 0.0f;
            float sumY = 0.0f;
            for (int i = 0; i < this.pointCount; i++) {
                Point point = this.points[i];
                sumX += point.x;
                sumY += point.y;
            }
            // Example: points (0,0), (300,0) and (0,300) average to (100,100), so the square spans
            // (-100,-100) to (300,300).
            float finderCenterX = sumX / this.pointCount;
            float finderCenterY = sumY / this.pointCount;
            float left = finderCenterX - 200.0f;
            float top = finderCenterY - 200.0f;
            // The square's size is fixed in pixels and is not scaled to the finder size or the
            // screen density.
            canvas.drawRect(left, top, left + 400.0f, top + 400.0f, this.paint);
        }
    }

    public void refreshView() {
        invalidate();
    }
}
