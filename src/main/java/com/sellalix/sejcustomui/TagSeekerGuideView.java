/*
 * Draws an animated guide marker, one of several preloaded frame bitmaps, either at the centre of
 * the view or where the diagonals of a four-point shape cross. setViewFinderSize must run first to
 * record the view size and the reference video size, and setDrawPoint then maps incoming points
 * from reference to view coordinates. startAnimation and stopAnimation switch drawing on and off
 * and post or cancel delayed messages on animHandler. The static accessors let outside code read
 * and step frameIndex.
 */
package com.sellalix.sejcustomui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import unnamed.GuideAnimationHandler;

public class TagSeekerGuideView extends View {
	
	private boolean animating = false;
	private Bitmap[] frameBitmaps;
	private int frameSize = 400;
	private int frameCount = 3;
	private int frameIndex =0;
	
	public static int getFrameIndex(TagSeekerGuideView view){
		return view.frameIndex;
	}
	
	public static int getFrameCount(TagSeekerGuideView view){
		return view.frameCount;
	}
	
	public static int resetFrameIndex(TagSeekerGuideView view){
		view.frameIndex = 0;
		return 0;
	}
	public static int advanceFrameIndex(TagSeekerGuideView view){
		// Post-increment, so it returns the index from before the step. Nothing here wraps the
		// index, so callers must keep it below frameCount or onDraw will index past frameBitmaps.
		return view.frameIndex++;
	}
		
	private int viewWidth, viewHeight;
	private int refWidth, refHeight;
	private Point drawPoints[];
	
	private int pointCount;
	public Handler animHandler = new GuideAnimationHandler(this);
	private Context context;
	
	public TagSeekerGuideView(Context context) {
		super(context);
		this.context = context;
		
		loadFrames();
	}
	
	public TagSeekerGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		loadFrames();
	}
	
	public TagSeekerGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		this.context = context;
		
		loadFrames();
	}
	
	private void loadFrames()
	{
		frameBitmaps = new Bitmap[frameCount];
		for(int inx=0; inx<frameCount; inx++)
		{
			// Frame inx comes from resource id tracker1 + inx, so the frames need consecutive
			// drawable ids. Each frame is scaled to frameSize, which is still 400 at this point,
			// and the unscaled source is recycled.
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tracker1+inx);
			frameBitmaps[inx] = Bitmap.createScaledBitmap(bitmap, frameSize, frameSize, true);
			bitmap.recycle();
		}
		invalidate();
	}
	
	public void cleanView()
	{
		drawPoints = null;
		pointCount = 0;
		invalidate();
	}
	
	public void setDrawPoint(Point points[], int count)
	{
		// Converts each point through a whole-number percentage. For example, x 970 with refWidth
		// 1920 gives 50 percent, and with viewWidth 1080 that gives realX 540. Needs
		// setViewFinderSize first and at least count points, and it requests no redraw.
		drawPoints = new Point[count];
		for(int inx=0; inx<drawPoints.length; inx++)
		{
			int percentX = (int)((double)points[inx].x / refWidth * 100);
			int percentY = (int)((double)points[inx].y / refHeight * 100);
			int realX = viewWidth * percentX / 100;
			int realY = viewHeight * percentY / 100;
			drawPoints[inx] = new Point(realX, realY);
		}
		pointCount = count;
	}
	
	public void setViewFinderSize(int frameHeight, int frameWidth, int videoHeight, int videoWidth)
	{
		// Read from the layout params, so the view must have fixed pixel sizes rather than wrap or
		// match values.
		viewWidth = getLayoutParams().width;
		viewHeight = getLayoutParams().height;

		// 기준 사이즈 비율은 VideoSize로부터 온다
		refWidth = videoWidth;
		refHeight = videoHeight;

		// The marker side is a tenth of the view width, for example 108 px for a width of 1080.
		frameSize = viewWidth/10;
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(!animating)
			return;
		
		float s1 = 0, s2 = 0, b1 = 0, b2 = 0, verticalX1 = 0, verticalX2 = 0;
		Rect rect;
		if(drawPoints != null)
		{
			// With fewer than four points, nothing is drawn at all.
			if(pointCount <= 3)
				return;
			Point P1 = drawPoints[0];
            Point P3 = drawPoints[2];
            Point P2 = drawPoints[1];
            Point P4 = drawPoints[3];
            
            // Each diagonal becomes y = s*x + b, and a vertical diagonal keeps only its x.
            if(P1.x==P3.x){
                s1 = 0;
                b1 = 0;
                verticalX1 = P1.x;
            }
            else{
               s1 = (float)(P3.y - P1.y) / (float)(P3.x - P1.x);
               b1 = P1.y - s1*P1.x;
            }
            if(P2.x==P4.x){
                s2 = 0;
                b2 = 0;
                verticalX2 = P2.x;
            }
            else{
               s2 = (float)(P4.y - P2.y) / (float)(P4.x - P2.x);
               b2 = P2.y - s2*P2.x;
            }


            Point P_cross;

            // Two vertical diagonals never cross: (-1,-1) marks that.
            if((P1.x==P3.x)&&(P2.x==P4.x)){
                P_cross = new Point(-1,-1);
            }
            else if(P1.x==P3.x){
                P_cross = new Point((int)verticalX1, (int) (s2*verticalX1+b2));
            }
            else if(P2.x==P4.x){
                P_cross = new Point((int)verticalX2, (int) (s1*verticalX2+b1));
            }
            else{
                P_cross = new Point();
                // Solves s1*x + b1 = s2*x + b2. For example, P1(0,0), P3(100,100), P2(100,0) and
                // P4(0,100) give s1 1, b1 0, s2 -1 and b2 100, so x = 50 and y = 50.
                P_cross.x =  (int) -((b1-b2) / (s1-s2));
                P_cross.y = (int) (s1*P_cross.x + b1);

            }

            rect = new Rect(P_cross.x - frameSize/2, P_cross.y - frameSize/2, P_cross.x - frameSize/2+frameSize, P_cross.y - frameSize/2+frameSize);            
		}
		else
		{
			rect = new Rect(viewWidth/2 - frameSize/2, viewHeight/2 - frameSize/2, viewWidth/2 - frameSize/2+frameSize, viewHeight/2 - frameSize/2+frameSize);
		}
		canvas.drawBitmap(frameBitmaps[frameIndex], null, rect, null);
	}
	
	//animate viewfinder
	public void startAnimation()
	{
		animating = true;
		animHandler.sendEmptyMessageDelayed(0, 200);
	}
	
	public void stopAnimation()
	{
		animating = false;
		animHandler.removeMessages(0);
	}
	
	public void destroy()
	{
		// Recycled bitmaps cannot be drawn again, so onDraw must not run with animating set after
		// this call.
		for(int inx=0; inx<frameBitmaps.length; inx++)
		{
			frameBitmaps[inx].recycle();
		}
	}
	
	public void refreshView()
	{
		invalidate();
	}
	
}
