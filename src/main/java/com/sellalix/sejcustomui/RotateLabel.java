/*
 * Draws its text centered in the view and rotated 37 degrees counterclockwise about the center,
 * over a filled band that extends 100 pixels past each side. Text, size and color are public
 * fields with setters. The setters do not invalidate, so a new value appears only on the next
 * draw. The text size is treated as dp and converted to pixels at draw time.
 */
package com.sellalix.sejcustomui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class RotateLabel extends View {
    public String mText = "TEST-TEST";
    public int mTextColor = Color.CYAN;
    public int mTextSize = 20;

    public RotateLabel(Context context) {
        super(context);
    }

    public RotateLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String str) {
        this.mText = str;
    }

    public void setTextSize(int size) {
        this.mTextSize = size;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setColor(this.mTextColor);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: size 20 at density 2.0 gives
        // 40.5, which becomes 40.
        p.setTextSize((int) ((this.mTextSize * density) + 0.5f));
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setStyle(Paint.Style.STROKE);
        p.setTextAlign(Paint.Align.CENTER);
        Paint bg = new Paint();
        bg.setColor(Color.parseColor("#eeffffff"));
        bg.setStyle(Paint.Style.FILL);
        canvas.rotate(-37.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // The band is half the width tall. For example, width 400 and height 300 give a band from
        // y 50 to 250 and from x -100 to 500.
        canvas.drawRect(-100.0f, (canvas.getHeight() / 2) - (canvas.getWidth() / 4), canvas.getWidth() + 100, (canvas.getHeight() / 2) + (canvas.getWidth() / 4), bg);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
        // center the glyphs vertically. STROKE style draws outlined letters.
        canvas.drawText(this.mText, canvas.getWidth() / 2, (int) ((canvas.getHeight() / 2) - ((p.descent() + p.ascent()) / 2.0f)), p);
    }
}
