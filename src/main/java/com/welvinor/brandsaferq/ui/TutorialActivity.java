/*
 * Runs the tutorial: a page flipper with a matching radio group is driven by a swipe listener, and
 * a done button leads on through openSqrReaderMain. The static methods give code outside the
 * activity its flipper, its radio group and the touch-down and touch-up x values that a swipe
 * needs.
 */
package com.welvinor.brandsaferq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.welvinor.brandsaferq.R;

import unnamed.TutorialSwipeListener;
import unnamed.TutorialDoneListener;

public class TutorialActivity extends Activity {

	private RadioGroup mTutorialPageRadioGroup = null;
	private Button nextButton = null; 
	private ViewFlipper mTutorialFlipper = null;
	/**
	 * Both stay 0 until the setters store a value.
	 */
	private float mTouchDownX;
	private float mTouchUpX;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_tutorial);
		
		mTutorialPageRadioGroup = (RadioGroup)findViewById(R.id.tutorial_page_radio_group);
		mTutorialFlipper = (ViewFlipper)findViewById(R.id.tutorial_page_flipper);
		nextButton = (Button)findViewById(R.id.btn_tutorial_done);
		
		mTutorialFlipper.setOnTouchListener(new TutorialSwipeListener(this));
		nextButton.setOnClickListener(new TutorialDoneListener(this));
	}
	
	public static void openSqrReaderMain(TutorialActivity activity) {
		Intent intentReadMainActivity = new Intent(activity, SQR_ReaderMainActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing reader main screen in the task instead of
		// stacking a new one.
		intentReadMainActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentReadMainActivity);
		// Finishing removes the tutorial, so pressing back in the reader does not return to it.
		activity.finish();
	}
	
	public static RadioGroup getPageRadioGroup(TutorialActivity activity) {
		return activity.mTutorialPageRadioGroup;
	}
	
	public static ViewFlipper getPageFlipper(TutorialActivity activity) {
		return activity.mTutorialFlipper;
	}
	
	/**
	 * Returns the value it stored, so 80f is both written and returned.
	 */
	public static float setTouchDownX(TutorialActivity activity, float touchDownX) {
		activity.mTouchDownX = touchDownX;
		return activity.mTouchDownX;
	}
	
	public static float setTouchUpX(TutorialActivity activity, float touchUpX) {
		activity.mTouchUpX = touchUpX;
		return activity.mTouchUpX;
	}
	
	public static float getTouchDownX(TutorialActivity activity) {
		return activity.mTouchDownX;
	}
	
	public static float getTouchUpX(TutorialActivity activity) {
		return activity.mTouchUpX;
	}
}
