/*
 * Shows a timeout screen with a page flipper, title and message texts, two option buttons and a
 * rotating icon. onCreate reads an image URL from the intent, binds the views and attaches
 * listeners that are given the activity. The static methods let outside code open the menu,
 * history and report screens, reach the flipper, texts and page radio group, and record where a
 * swipe on the flipper started and ended. The two touch fields hold that swipe state between the
 * down and up events.
 */
package com.welvinor.brandsaferq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvinor.brandsaferq.R;

import unnamed.TimeOutActionListener;
import unnamed.TimeOutOptionListener;
import unnamed.TimeOutSwipeListener;

public class TimeOutActivity extends Activity {
	/**
	 * Null when the intent has no TIMEOUT_IMG_URL extra; openReport forwards it unchanged.
	 */
	private String imageUrl = null;
	private ImageView animImg = null;
	private RadioGroup mTimeoutPageGroup = null;
	private RelativeLayout rootLayout = null;
	private ViewFlipper mTimeoutFlipper = null;
	private TextView mTitleTv = null;
	private TextView mMsgTv = null;
	private Button mStartBtn = null;
	private Button mLaterBtn = null;
	/**
	 * Both stay 0 until a setter is called, and only the static setters below write them.
	 */
	private float mTouchDownX;
	private float mTouchUpX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_timeout);
		
		Intent intent = getIntent();
		imageUrl = intent.getStringExtra("TIMEOUT_IMG_URL");
		
		ImageButton menuBtn = (ImageButton)findViewById(R.id.ib_menubutton);
		ImageButton homeBtn = (ImageButton)findViewById(R.id.ib_homebutton);
		
		// One listener serves menu and home, just as one option listener serves the two top
		// buttons below.
		TimeOutActionListener listener = new TimeOutActionListener(this);
		menuBtn.setOnClickListener(listener);
		homeBtn.setOnClickListener(listener);
		
		mTimeoutPageGroup = (RadioGroup)findViewById(R.id.tutorial_page_radio_group);
		mTimeoutFlipper = (ViewFlipper)findViewById(R.id.tutorial_page_flipper);
		mTitleTv = (TextView)findViewById(R.id.tv_timeout_title);
		mMsgTv = (TextView)findViewById(R.id.tv_timeout_msg);
		mStartBtn = (Button)findViewById(R.id.btn_right_top);
		mLaterBtn = (Button)findViewById(R.id.btn_left_top);
		rootLayout = (RelativeLayout)findViewById(R.id.ll_timeout_ui);
		animImg = (ImageView)findViewById(R.id.iv_icon);
		
		TimeOutOptionListener optionListener = new TimeOutOptionListener(this);
		mStartBtn.setOnClickListener(optionListener);
		mLaterBtn.setOnClickListener(optionListener);
		
		// Swipe state lives in mTouchDownX and mTouchUpX, reachable only through the static accessors
		// below.
		mTimeoutFlipper.setOnTouchListener(new TimeOutSwipeListener(this));
		
		// The rotation comes from the event_anim_rotate resource and starts as soon as the screen
		// is created.
		Animation rotationAnim = AnimationUtils.loadAnimation(this, R.anim.event_anim_rotate);
		animImg.startAnimation(rotationAnim);
	}
	
	public static void openMenuPage(TimeOutActivity activity) {
		
		Intent intentMenuActivity = new Intent(activity, MenuPageActivity.class);
		// SINGLE_TOP with CLEAR_TOP brings an existing menu instance forward and drops the
		// activities above it.
		intentMenuActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentMenuActivity);
		activity.overridePendingTransition(R.anim.zoom_enter, 0);
	}
	
	public static void openHistoryList(TimeOutActivity activity) {
		Intent intentMenuActivity = new Intent(activity, HistoryListActivity.class);
		intentMenuActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intentMenuActivity);
		activity.overridePendingTransition(R.anim.zoom_enter_cases, 0);
	}
	
	public static void openReport(TimeOutActivity activity) 
	{
		Intent intentReportActivity = new Intent(activity, ReportActivity.class);
		intentReportActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intentReportActivity.putExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
		
		// Under this key the report screen gets the image URL, not a database row index, and it
		// may be null.
		intentReportActivity.putExtra("REPORT_DATA_TIMEOUT", activity.imageUrl);
		activity.startActivity(intentReportActivity);
	}
	
	public static ViewFlipper getPageFlipper(TimeOutActivity activity) {
		return activity.mTimeoutFlipper;
	}
	
	public static TextView getTitleText(TimeOutActivity activity) {
		return activity.mTitleTv;
	}
	
	public static TextView getMessageText(TimeOutActivity activity) {
		return activity.mMsgTv;
	}
	
	public static RadioGroup getPageRadioGroup(TimeOutActivity activity) {
		return activity.mTimeoutPageGroup;
	}
	
	/**
	 * Stores and returns the same value, so a caller can record and use it in one expression; a
	 * down x of 120.5 is both saved and returned.
	 */
	public static float setTouchDownX(TimeOutActivity activity, float touchDownX) {
		activity.mTouchDownX = touchDownX;
		return activity.mTouchDownX;
	}
	
	public static float setTouchUpX(TimeOutActivity activity, float touchUpX) {
		activity.mTouchUpX = touchUpX;
		return activity.mTouchUpX;
	}
	
	/**
	 * Reads back whatever the setters last stored, or 0 before any touch.
	 */
	public static float getTouchDownX(TimeOutActivity activity) {
		return activity.mTouchDownX;
	}
	
	public static float getTouchUpX(TimeOutActivity activity) {
		return activity.mTouchUpX;
	}
}
