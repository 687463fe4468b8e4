/*
 * Dims the whole view with translucent white, clears a transparent square at its centre and
 * outlines that square with a nine-patch guide image. One of the setViewFinderSize overloads must
 * run first to compute finderRect, and until then onDraw draws nothing. None of the overloads
 * redraws the view; refreshView requests that.
 */
package com.sellalix.sejcustomui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ViewFinderView extends View{
	private int viewWidth, viewHeight;
	private Rect finderRect = null;
	private int referenceSize = 700;
	private Paint maskPaint;
	
	private Bitmap patternBitmap;
	
	private Context context;
	
	public ViewFinderView(Context context)
	{
		super(context);
		
		this.context = context;
		
		initViews();
	}
	
	public ViewFinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		initViews();
	}
	
	public ViewFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		this.context = context;
		initViews();
	}
	
	private void initViews()
	{
		maskPaint = new Paint();
		// CLEAR mode makes any drawing with this paint erase pixels to transparent instead of
		// adding colour.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		patternBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.live_qrguide_70);
		
		invalidate();
	}
	
	public void setViewFinderSize(int width, int height, int videoHeight, int videoWidth)
	{
		viewWidth = width;
		viewHeight = height;

		referenceSize = videoWidth;
		
		// The side is the view width scaled by videoWidth/videoHeight. For example, a width of
		// 1000 with 720/1280 gives 562.
		double targetViewHeight = (double)referenceSize/videoHeight * 100;
		
		int guideWidth = (int)((double)viewWidth * targetViewHeight/100);
		
		// The square uses guideWidth for both sides and is centred on the view centre, so the view
		// height only moves it.
		finderRect = new Rect(viewWidth/2 - guideWidth/2, viewHeight/2 - guideWidth/2, viewWidth/2 - guideWidth/2 + guideWidth, viewHeight/2 - guideWidth/2 + guideWidth);
	}
	
	public void setViewFinderSize(int width, int height, int videoHeight)
	{
		viewWidth = width;
		viewHeight = height;

		referenceSize = videoHeight;
		
		// Scales the width by videoHeight over 1080. For example, 720 gives about 66.7 percent,
		// which is 666 for a view 1000 wide.
		double targetViewHeight = (double)referenceSize/1080 * 100;
		
		int guideWidth = (int)((double)viewWidth * targetViewHeight/100);
		
		finderRect = new Rect(viewWidth/2 - guideWidth/2, viewHeight/2 - guideWidth/2, viewWidth/2 - guideWidth/2 + guideWidth, viewHeight/2 - guideWidth/2 + guideWidth);
	}

	public void setViewFinderSize(int width, int height)
	{
		viewWidth = width;
		viewHeight = height;
		
		// A fixed 70 percent of the width, for example 700 for a width of 1000.
		int guideWidth = (int)((double)viewWidth * 0.7);
		
		finderRect = new Rect(viewWidth/2 - guideWidth/2, viewHeight/2 - guideWidth/2, viewWidth/2 - guideWidth/2 + guideWidth, viewHeight/2 - guideWidth/2 + guideWidth);
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(finderRect != null)
		{
			canvas.drawColor(Color.parseColor("#b1ffffff"));
			canvas.drawRect(new RectF(new Rect(finderRect.left, finderRect.top, finderRect.right, finderRect.bottom)), maskPaint);
			
			// patternBitmap must hold nine-patch chunk data for the frame to stretch with its
			// borders intact.
			NinePatch ninePatch = new NinePatch(patternBitmap, patternBitmap.getNinePatchChunk(), "");
			ninePatch.draw(canvas, finderRect);
		}
	}	
	
	public void refreshView()
	{
		invalidate();
	}
}
