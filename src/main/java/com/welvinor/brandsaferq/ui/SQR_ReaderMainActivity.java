/*
 * Runs a live camera scanner screen that decodes codes from preview frames and forwards each
 * successful read to a server request. onResume checks GPS, starts the location service and fully
 * rebuilds the CameraPreview; onPause stops both again. Each ReadSuccess variant follows the same
 * order: mark the read, stop the scanner, cancel the decoder task, check network, GPS and the read
 * limit, reset the fail counters, post vibration feedback, then send a request whose listener
 * receives this activity. Static accessors let the helper runnables and listeners reach private
 * fields. The scanner flags, fail counters, toast and retailer fields are static, so every
 * instance shares them.
 */
package com.welvinor.brandsaferq.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;
import com.welvinor.brandsaferq.camera.CameraPreview;
import com.welvinor.brandsaferq.camera.Live_DecoderTask;
import com.welvinor.brandsaferq.https.request.CertRequest;
import com.welvinor.brandsaferq.https.request.RegAppCertResultRequest;
import com.welvinor.brandsaferq.https.request.RetailerInOutRequest;
import com.welvinor.brandsaferq.https.request.RetailerTrackingRequest;
import com.welvinor.brandsaferq.https.request.data.CertRequestData;
import com.welvinor.brandsaferq.https.request.data.RegAppCertResultRequestData;
import com.welvinor.brandsaferq.https.request.data.RetailerInOutRequestData;
import com.welvinor.brandsaferq.https.request.data.RetailerTrackingRequestData;
import com.welvinor.brandsaferq.https.response.CertResponseData;
import com.welvinor.brandsaferq.https.response.RegAppCertResultResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.brandsaferq.utill.LocationState;
import com.welvinor.brandsaferq.utill.NetworkState;
import com.welvinor.sqr_welvinor_lib.SQRReadResult;
import com.sellalix.sejcustomui.ShowMsgPopup;
import com.sellalix.sejcustomui.ViewFinderView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import unnamed.SqrPreviewCallback;
import unnamed.SqrSetVisibilityRunnable;
import unnamed.SqrStopDecoderRunnable;
import unnamed.SqrStopPreviewRunnable;
import unnamed.SqrShowAlertRunnable;
import unnamed.SqrVibrateRunnable;
import unnamed.SqrInOutResponseCallback;
import unnamed.SqrVibrateResetRunnable;
import unnamed.CertResponseListener;
import unnamed.VibrateFeedbackTask;
import unnamed.RetailerTrackingListener;
import unnamed.AutofocusHandler;
import unnamed.VibrateFeedbackRunnable;
import unnamed.RegAppCertResultListener;
import unnamed.MenuClickListener;
import unnamed.BlinkAnimationListener;
import unnamed.ResultDialogClickListener;
import unnamed.UrlOpenClickListener;
import unnamed.ActivityToastRunnable;
import unnamed.ServerUrlClickListener;
import unnamed.ActivityDismissListener;

/**
 * Most helpers imported from the unnamed package get this activity in their constructor and reach
 * its private state only through the static accessors declared below.
 */
public class SQR_ReaderMainActivity  extends BaseActivity {

	// For Retailer
	public static String COMPANYCODE = null;
	/**
	 * These static retailer values and COMPANYCODE are copied into the in/out and tracking request
	 * data in the ReadSuccess variants; the requests are built with whatever they hold at that
	 * moment, null included.
	 */
	public static String COMPANYNAME = null;
	public static String USERID = null;
	public static String RETAILERID = null;
	public static String RETAILERNAME = null;

	/**
	 * Passed as the io type and request mode to both retailer requests; logout sets it back to
	 * null.
	 */
	public String IS_INOUT_CHECK = null;
	public static boolean BackCheck = false;

	// UI
	private ImageView infoImageView;

	/**
	 * Set twice in onCreate: first from Display.getSize, then overwritten from the application
	 * DisplayMetrics; the second pair is what reaches the view finder and doSurfaceChanged.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Filled by buildImageMap from the two Mats of a read; saveHistoryRecord writes bitmap to disk
	 * and recycles both, so it must follow a buildImageMap call and use its bitmaps only once.
	 */
	private Bitmap bitmap;
	private Bitmap bitmap_rev;
	/**
	 * Replaced by a new instance on every full start; onTouchEvent and the light restart call
	 * methods on it, so a full start must have run first.
	 */
	private CameraPreview cameraPreview;
	private ViewFinderView mQuadrangleView;
	private LinearLayout previewContainer;
	private ImageView blinkImage;
	private Animation blinkAnimation;

	// Scanner
	private static boolean mScannerEnable = false;
	/**
	 * Counters for checkFail's 15 second failure window; every read-success path resets all three
	 * once its preconditions pass.
	 */
	private static int mReadFailCount = 0;
	private static int mReadFailTotalCount = 0;
	/**
	 * -1 means no failure window is open; checkFail stores the current time here on its first
	 * call.
	 */
	private static long mFailStartTime = -1;
	private static boolean mReadSuccess = false;
	private static Toast mToast;
	int readCounter=0;
	
	private static final int MSG_AUTOFOCUS = 0;

	/**
	 * Each read-success path flags, cancels and nulls this task; logout writes its fields
	 * directly, so it needs a task to be set when called.
	 */
	private Live_DecoderTask decoderTask = null;
	public boolean retailerLoggedIn;
	/**
	 * This single callback instance goes to every new CameraPreview and is reattached on light
	 * restarts.
	 */
	private Camera.PreviewCallback previewCb = new SqrPreviewCallback(this);

	/**
	 * MSG_AUTOFOCUS is the only message this class sends to the handler. It is re-armed with a 5 s delay
	 * on every scanner start and after a pinch zoom.
	 */
	private Handler mHandler = new AutofocusHandler(this);

	/**
	 * Set by a pinch move and cleared by the next ACTION_UP, which uses it to choose between a
	 * delayed autofocus message and an immediate autofocus.
	 */
	private boolean mZoomChange = false;

	/**
	 * Created by showPopup and dismissed at the start of each onResume.
	 */
	private ShowMsgPopup showMsgPopup;

	public boolean state = false;

	/**
	 * Static so helper classes without an activity reference can read the scanner state.
	 */
	public static boolean isScanning() {
		return mScannerEnable;
	}

	/**
	 * Clears the flag and returns the value just assigned, so the result is always false.
	 */
	public static boolean resetReadSucceeded() {
		return mReadSuccess = false;
	}

	public static boolean isReadSucceeded() {
		return mReadSuccess;
	}

	/**
	 * Stores the toast in the shared static field and returns the same instance.
	 */
	public static Toast setToast(Toast mToast) {
		return SQR_ReaderMainActivity.mToast = mToast;
	}

	public static Toast getToast() {
		return mToast;
	}

	/**
	 * These static getters and setters hand private fields to helper classes built with this
	 * activity.
	 */
	public static CameraPreview getCameraPreview(SQR_ReaderMainActivity context) {
		return context.cameraPreview;
	}

	public static Live_DecoderTask getDecoderTask(SQR_ReaderMainActivity context) {
		return context.decoderTask;
	}

	public static Live_DecoderTask setDecoderTask(SQR_ReaderMainActivity context, Live_DecoderTask decoderTask) {
		return context.decoderTask = decoderTask;
	}

	public static Handler getAutofocusHandler(SQR_ReaderMainActivity context) {
		return context.mHandler;
	}

	public static boolean isZoomChanged(SQR_ReaderMainActivity context) {
		return context.mZoomChange;
	}

	public static ImageView getBlinkImage(SQR_ReaderMainActivity context) {
		return context.blinkImage;
	}

	public static Animation getBlinkAnimation(SQR_ReaderMainActivity context) {
		return context.blinkAnimation;
	}

	public static ShowMsgPopup getMessagePopup(SQR_ReaderMainActivity context) {
		return context.showMsgPopup;
	}

	/**
	 * A light restart: bInit is false, so the existing CameraPreview gets its callback back and
	 * its preview restarted instead of being rebuilt.
	 */
	public static void restartScanning(SQR_ReaderMainActivity context) {
		context.startScanner(true, false);
	}

	/**
	 * The Only, AndReturn, AndExit and AndStay forms all call showServerMsg with true, and the
	 * three WithListener forms all pass false plus the listener.
	 */
	public static void showServerMsgOnly(SQR_ReaderMainActivity context, ResultValue statusChecker) {
		context.showServerMsg(statusChecker, true);
	}

	public static void showServerMsgWithListener(SQR_ReaderMainActivity context, ResultValue statusChecker, DialogInterface.OnClickListener listener) {
		context.showServerMsg(statusChecker, false, listener);
	}

	public static void showServerMsgAndReturn(SQR_ReaderMainActivity context, ResultValue statusChecker) {
		context.showServerMsg(statusChecker, true);
	}

	public static void showServerMsgAndExit(SQR_ReaderMainActivity context, ResultValue statusChecker) {
		context.showServerMsg(statusChecker, true);
	}

	public static void showServerMsgAndExitWithListener(SQR_ReaderMainActivity context, ResultValue statusChecker, DialogInterface.OnClickListener listener) {
		context.showServerMsg(statusChecker, false, listener);
	}

	public static void showServerMsgAndStay(SQR_ReaderMainActivity context, ResultValue statusChecker) {
		context.showServerMsg(statusChecker, true);
	}

	public static void showServerMsgAndStayWithListener(SQR_ReaderMainActivity context, ResultValue statusChecker, DialogInterface.OnClickListener listener) {
		context.showServerMsg(statusChecker, false, listener);
	}

	public static CertDpInfomationData saveHistoryRecord(SQR_ReaderMainActivity context, boolean isCert, Object certData, String qr_code) {
		return context.saveHistoryRecord(isCert, certData, qr_code);
	}

	// OpenCV library check
	static {
		// initDebug tries to load the OpenCV bundled with the app; when it returns false the
		// native library named by Core.NATIVE_LIBRARY_NAME is loaded directly, before any instance
		// exists.
		if (!OpenCVLoader.initDebug()) {
			System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_menu_cert);
		// Defaults to false when the extra is absent; the flag decides the info button's
		// visibility below and is cleared by logout.
		retailerLoggedIn = getIntent().getBooleanExtra("retailerLoginState", false);
		TextView infomation = (TextView) findViewById(R.id.sqr_mode_title_juyousi);
		infomation.setVisibility(View.GONE);
		Display display = getWindowManager().getDefaultDisplay();
		Point screensize = new Point();
		display.getSize(screensize);

		screenWidth = screensize.x;
		screenHeight = screensize.y;

		infoImageView = (ImageView) findViewById(R.id.bsmenu_alt_img_3);
		previewContainer = (LinearLayout) findViewById(R.id.sqr_camera_container);
		mQuadrangleView = (ViewFinderView) findViewById(R.id.quadrangle_view);

	     // These values replace the Display.getSize values read above.
	     DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		 screenWidth = dm.widthPixels;
		 screenHeight = dm.heightPixels;
		mQuadrangleView.setViewFinderSize(screenWidth, screenHeight);

		// The info button is hidden but still takes its layout space when no retailer is logged
		// in.
		if (!retailerLoggedIn) {
			infoImageView.setVisibility(View.INVISIBLE);
		} else {
			infoImageView.setVisibility(View.VISIBLE);
		}

		// 버튼 세팅---------
		MenuClickListener btnListener = new MenuClickListener(this);
		// LeftButton is looked up by the same id as infoImageView, so it is the same view whose
		// visibility was set above; one MenuClickListener serves all four buttons.
		ImageButton LeftButton = (ImageButton) findViewById(R.id.bsmenu_alt_img_3);
		LeftButton.setOnClickListener(btnListener);

		ImageButton centerButton = (ImageButton) findViewById(R.id.mainmenuButton);
		centerButton.setOnClickListener(btnListener);

		ImageButton RightButton = (ImageButton) findViewById(R.id.nointernetButton);
		RightButton.setOnClickListener(btnListener);

		ImageButton BackButton = (ImageButton) findViewById(R.id.BackButton);
		BackButton.setOnClickListener(btnListener);

		// scan animation
		blinkImage = (ImageView) findViewById(R.id.scanner_ani);
		blinkImage.setTag("on");
		// Fades from 10% to full opacity over 600 ms after a 100 ms offset, then plays once in
		// reverse because the repeat count is 1; the attached listener is notified of its events.
		blinkAnimation = new AlphaAnimation(0.1f, 1.0f);
		blinkAnimation.setDuration(600);
		blinkAnimation.setStartOffset(100);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(1);
		blinkAnimation.setAnimationListener(new BlinkAnimationListener(this));
		blinkImage.startAnimation(blinkAnimation);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Screen stays on only while resumed; onPause clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Closes any popup left by showPopup before the screen is set up again.
		if(showMsgPopup!=null) {
			showMsgPopup.dismiss();
		}

		// GPS Check
		if (!LocationState.checkGpsStatus(this)) {
			// With GPS off the method returns before the camera is started, so no scanning happens
			// until a later onResume finds GPS enabled.
			showGPSCheck();
			return;
		}
		// The location service is started only if it is not already running; onPause stops it.
		if(!LocationState.isLocatioServiceRunning(this)) {
			Intent service = new Intent(this, BSLocationService.class);
			startService(service);
		}

		// A full rebuild, so every resume removes the old CameraPreview and inserts a new one.
		startScanner(true, true);

		if(cameraPreview!=null)
		{
			// Preview size is recomputed for the stored screen size and the view finder is then
			// given the same layout width and height as the preview.
			cameraPreview.doSurfaceChanged(screenWidth, screenHeight);
			cameraPreview.getPreviewSize();
			ViewGroup.LayoutParams params = cameraPreview.getLayoutParams();
			ViewGroup.LayoutParams quadrangleParams = mQuadrangleView.getLayoutParams();
			quadrangleParams.width = params.width;
			quadrangleParams.height = params.height;
	
			// 20퍼센트 Zoom설정
			int zoom = (int) (cameraPreview.getMaxZoomLevel() * 0.2);
			cameraPreview.setZoom(zoom);
	
			mQuadrangleView.setLayoutParams(quadrangleParams);
			mQuadrangleView.setViewFinderSize(screenWidth, screenHeight);
			mQuadrangleView.refreshView();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Location service and keep-screen-on are undone here, and the scanner is stopped with
		// bInit true, which posts SqrStopDecoderRunnable to the UI thread.
		Intent locationService  = new Intent(this , BSLocationService.class);
		stopService(locationService);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		startScanner(false, true);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private long lastBackPressTime = 0;

	@Override
	public void onBackPressed() {
		// 첫 번째 백버튼은 토스트메시지, 2초 안에 다시 누르면 종료
		if (System.currentTimeMillis() > lastBackPressTime + 2000) {
			// First press stores the time and shows a toast; a press within 2000 ms of it finishes
			// the activity. Example: presses at t and t+1500 exit, while a press at t+2500 counts
			// as a new first press.
			lastBackPressTime = System.currentTimeMillis();
			showToast(getString(R.string.doubleclickExit));
			return;
		}
		if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
			finish();
		}
	}

	/**
	 * Distance in pixels between the first two pointers, taken at pointer-down and updated after
	 * each zoom step.
	 */
	private float mInitDist;

	/**
	 * This works only while scanning. Two or more pointers pinch-zoom one level per move event,
	 * clamped to 0..max. Lifting after a zoom re-arms MSG_AUTOFOCUS after 5 s; a plain tap requests
	 * autofocus instead.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if(mScannerEnable)
		{
			final int action = event.getActionMasked();
			// Any event with two or more pointers enters the pinch branch; only pointers 0 and 1
			// are measured.
			if (event.getPointerCount() > 1) {
				// Cancel the pending MSG_AUTOFOCUS message so it cannot fire during a pinch.
				mHandler.removeMessages(MSG_AUTOFOCUS);
				final Camera.Parameters p = cameraPreview.getParameters();
		
				if (p != null) {
					// A new pointer going down records the starting distance that the following
					// moves compare against.
					if (action == MotionEvent.ACTION_POINTER_DOWN) {
						final float x = event.getX(0) - event.getX(1);
						final float y = event.getY(0) - event.getY(1);
		
						mInitDist = (float) Math.sqrt(x * x + y * y);
					}
		
					else if (action == MotionEvent.ACTION_MOVE && p.isZoomSupported()) {
						int maxZoom = p.getMaxZoom();
						int curZoom = p.getZoom();
		
						Dlog.e("maxZoom : "+maxZoom + ", zoom : " +curZoom);
		
						// The step size does not depend on how far the fingers moved: each move
						// event changes zoom by one level. Example: zoom 5 of max 10, fingers
						// spreading, gives 6; at 10 it stays 10.
						final float x = event.getX(0) - event.getX(1);
						final float y = event.getY(0) - event.getY(1);
						final float zoomChange = (float) Math.sqrt(x * x + y * y);
		
						if (zoomChange > mInitDist) {
							if (curZoom < maxZoom) {
								curZoom += 1;
							}
		
						} else if (zoomChange < mInitDist) {
							if (curZoom > 0) {
								curZoom -= 1;
							}
						}
		
						// Comparing against the previous move, not the first touch, lets the
						// direction change mid-gesture.
						mInitDist = zoomChange;
		
						if (cameraPreview != null) {
							cameraPreview.setZoom(curZoom);
						}
		
						mZoomChange = true;
					}
		
				}
			}
		
			else if (action == MotionEvent.ACTION_UP) {
				// Only a single-pointer ACTION_UP reaches this branch, because events with more
				// pointers took the pinch branch above.
				if (mZoomChange) {
					mHandler.sendEmptyMessageDelayed(MSG_AUTOFOCUS, 5000);
					mZoomChange = false;
				}
				else
				{
					cameraPreview.startAutofocus();
				}
			}
		}
		
		return super.onTouchEvent(event);

	}

	/**
	 * Retailer state is cleared on both the decoder task and this activity before the activity is
	 * started again on top of itself.
	 */
	public void logout(String source, boolean changeLanguage, String userId) {

		decoderTask.IS_RETAILER_CHECK = false;
		decoderTask.USER_ID = null;
		IS_INOUT_CHECK = null;
		retailerLoggedIn = false;

		Dlog.e("*** Retailer Login LOGOUT ***");
		Dlog.e("* logout IS_RETAILER_CHECK = " + decoderTask.IS_RETAILER_CHECK);
		Dlog.e("* logout USER_ID = " + decoderTask.USER_ID);
		Dlog.e("* logout IS_INOUT_CHECK = " + IS_INOUT_CHECK);
		Dlog.e("*** ***");

		Intent intent = new Intent(this, SQR_ReaderMainActivity.class);
		// CLEAR_TOP removes any activities stacked above an existing instance of this activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Posted to the UI thread so it can be called from decoder or network callbacks.
	 */
	public void showToast(String message) {
		runOnUiThread(new ActivityToastRunnable(this, message));
	}

	/**
	 * The message comes from the inherited showMsgDialogforServer for the device language, with
	 * server_error used when it is null or blank; the dialog cannot be cancelled, so the user must
	 * choose the go-to-URL or close button.
	 */
	public void showServerMsg_URL(ResultValue ResultCode, String ServerUrl) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		Locale l = getResources().getConfiguration().locale;
		String strLocal = l.getLanguage();
		String alertMsg = showMsgDialogforServer(strLocal, ResultCode);
		if (alertMsg != null && !alertMsg.trim().isEmpty()) {
			alertDialog.setMessage(alertMsg);
		} else {
			alertDialog.setMessage(getString(R.string.server_error));
		}
		alertDialog.setCancelable(false);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.server_goto), new ServerUrlClickListener(this, ServerUrl));
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.close), new ActivityDismissListener(this));
		alertDialog.show();

	}

	/**
	 * bStart picks start or stop and bInit picks full rebuild or light restart. A full start
	 * replaces the CameraPreview view, while a light start reattaches the callback to the existing
	 * one. Every start re-arms MSG_AUTOFOCUS for 5 s and clears mReadSuccess. A stop posts its teardown
	 * to the UI thread.
	 */
	private void startScanner(boolean bStart, boolean bInit) {

		if (bStart) {
			if (bInit) {
				// The old preview view is removed from the container before the new one is
				// created, so the container never holds two previews.
				if (cameraPreview != null) {
					previewContainer.removeView(cameraPreview);
					cameraPreview = null;
				}

				// Camera id 0 is requested, fitted to its parent, with the shared preview
				// callback.
				cameraPreview = new CameraPreview(this, 0, CameraPreview.LayoutMode.FitToParent, previewCb);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;
				// Inserted as the first child of the container, centered.
				previewContainer.addView(cameraPreview, 0, layoutParams);

				// Removing pending messages before sending a new one keeps exactly one delayed
				// autofocus message queued.
				mHandler.removeMessages(MSG_AUTOFOCUS);
				mHandler.sendEmptyMessageDelayed(MSG_AUTOFOCUS, 5000);
			} else {
				cameraPreview.setPreviewCallback(previewCb);
				cameraPreview.startPreview();

				mHandler.removeMessages(MSG_AUTOFOCUS);
				mHandler.sendEmptyMessageDelayed(MSG_AUTOFOCUS, 5000);
			}

			// Flags are set after the preview is running; mReadSuccess is cleared so the next
			// decoded frame counts as a new read.
			mScannerEnable = true;
			mReadSuccess = false;
		} else {
			// Flags are cleared immediately, so isScanning reports false even before the posted
			// teardown runs on the UI thread.
			mScannerEnable = false;
			mReadSuccess = false;

			mHandler.removeMessages(MSG_AUTOFOCUS);

			if (bInit) {
				runOnUiThread(new SqrStopDecoderRunnable(this));
			} else {
				runOnUiThread(new SqrStopPreviewRunnable(this));
			}
		}
	}

	/**
	 * Counts failed reads in a 15 s window started by the first call. Within the window, calls 1
	 * to 7 raise mReadFailCount to 7, call 8 moves it into mReadFailTotalCount (1), and calls 9
	 * and 10 raise the total to 3 through the else branch. It returns true only once the window
	 * has elapsed with a total of 3; an elapsed window with a lower total resets everything and
	 * returns false.
	 */
	public boolean checkFail() {

		// Opens a new window on the first failure after a reset.
		if (mFailStartTime <= -1) {
			mFailStartTime = System.currentTimeMillis();
		}

		// The inner count is used only while no total has been recorded; once the total is above
		// 0, each further call adds one to it directly, up to 3.
		if (System.currentTimeMillis() <= mFailStartTime + 15000 && mReadFailTotalCount <= 0) {
			if (mReadFailTotalCount < 3) {
				if (mReadFailCount >= 7) {
					mReadFailTotalCount++;
					mReadFailCount = 0;
				} else {
					mReadFailCount += 1;
				}
			}
		} else {
			if (mReadFailTotalCount < 3) {
				mReadFailTotalCount++;
			}

		}
		Dlog.e("mReadFailCount : " + mReadFailCount + ", mReadFailTotalCount : " + mReadFailTotalCount);

		// At exactly 15000 ms both this and the following check compare true for the time, so the
		// total alone decides between timeout and reset.
		if (System.currentTimeMillis() >= mFailStartTime + 15000 && mReadFailTotalCount >= 3) {
			Dlog.e("Time Out >> ");
			return true;
		} else if (System.currentTimeMillis() >= mFailStartTime + 15000 && mReadFailTotalCount < 3) {
			mReadFailTotalCount = 0;
			mReadFailCount = 0;
			mFailStartTime = -1;
		}

		return false;
	}

	/**
	 * Saves the current bitmap to a timestamp-named file, inserts a history row with the server
	 * result and location, and returns the display data for that row. It returns null when the
	 * directory cannot be created or the insert throws SQLException.
	 */
	private CertDpInfomationData saveHistoryRecord(boolean isCert, Object certData, String qr_code) {

		File filesDir = new File(getFilesDir(), "/BSS_TEMP/HistoryImage");
		File outFileName = null;
		// On directory failure it returns null before any file or row is written.
		if (!filesDir.exists()) {
			if (!filesDir.mkdirs()) {
				return null;
			}
		}

		long getDate = System.currentTimeMillis();
		String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
		long fileKey = System.currentTimeMillis();

		outFileName = new File(filesDir.getPath() + File.separator + fileName + "_PROD" + ".png");

		// A write failure is ignored and the row below is still inserted with this path.
		try {
			FileOutputStream output = new FileOutputStream(outFileName);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
			output.flush();
			output.close();
		} catch (IOException e) {
		}



		HistoryDBAdapter mDBAdapter = new HistoryDBAdapter(this);
		try {
			mDBAdapter = mDBAdapter.open();
			// isCert picks the cast: true expects CertResponseData, false expects
			// RegAppCertResultResponseData; any other object throws ClassCastException.
			if (isCert) {
				CertResponseData data = (CertResponseData) certData;
				// The last two arguments are the history list size, 0 when the list is null, and
				// the raw code.
				long rowId = mDBAdapter.insertHistory(data.getCertResult(),
						data.getCertResultDetail(),
						data.getCertImageUrl(),
						getDate, // Date in millis
						data.getManufactureDate(), // Prod Date
						data.getCertExpiredDate(), // Exp Date
						data.getCompanyTagName(),
						data.getCompanyName(),
						data.getCompanyRetailerName(), // Retailer Name
						outFileName.getPath(), // Image File path
						ApplicationClass.getLocationLat(), // Location Lat
						ApplicationClass.getLocationLng(), // Location lng
						data.getCertHistoryList() != null ? data.getCertHistoryList().size() : 0,qr_code);

				CertDpInfomationData mData = new CertDpInfomationData(rowId, data.getCertResult(), data.getCertResultDetail(), data.getCertMsg(), data.getCertExpiredDate(), data.getManufactureDate(), data.getCertImageUrl(), data.getCompanyTagName(), data.getCompanyUrl(), data.getCompanyName(), data.getCompanyRetailerName(), ApplicationClass
						.getLocationLat(), ApplicationClass.getLocationLng());
				mData.mCertHistoryList = data.getCertHistoryList();
				mDBAdapter.close();
				bitmap.recycle();
				bitmap_rev.recycle();
				return mData;
			} else {
				RegAppCertResultResponseData data = (RegAppCertResultResponseData) certData;
				// Non-cert rows store -1 for both dates, null for the company and retailer fields
				// and 0 for the history count.
				long rowId = mDBAdapter.insertHistory(data.getCertResult(), data.getCertResultDetail(), data.getCertImageUrl(), getDate, -1, // manufcturingDate,
						-1, // expired date
						null, // companyTagName,
						null, // companyname
						null, // retailer name
						outFileName.getPath(), ApplicationClass.getLocationLat(), ApplicationClass.getLocationLng(), 0,qr_code);

				CertDpInfomationData mData = new CertDpInfomationData(rowId, data.getCertResult(), data.getCertResultDetail(), data.getCertMsg(), -1, -1, data.getCertImageUrl(), null, null, null, null, ApplicationClass.getLocationLat(), ApplicationClass.getLocationLng());
				mDBAdapter.close();
				bitmap.recycle();
				bitmap_rev.recycle();
				return mData;
			}
		} catch (SQLException e) {
			// After a database error both bitmaps are still recycled and the caller receives null.
			e.printStackTrace();
		}
		bitmap.recycle();
		bitmap_rev.recycle();
		return null;
	}

	/**
	 * Checks run in order network, GPS, read limit; each failure shows its own prompt and returns
	 * false, and later checks are not reached.
	 */
	private boolean checkReadPreconditions() {
		if (!NetworkState.checkingNetwork(this)) {
			showNetworkCheck();
			return false;
		}

		if (!LocationState.checkGpsStatus(this)) {
			showGPSCheck();
			return false;
		}

		// The limit applies only to devices not admin-registered. Example: not registered with a
		// count of 0 posts the alert; a registered device passes even with a count of 0.
		int tLimitCnt = AppPreferenceManager.getLimitCount(this);
		boolean isAdminCertified = AppPreferenceManager.getAdminReg(this);
		if (!isAdminCertified) {
			Dlog.e("tLimit_cnt > " + tLimitCnt);
			if (tLimitCnt <= 0) {
				runOnUiThread(new SqrShowAlertRunnable(this));
				return false;
			}
		}

		return true;
	}

	/**
	 * Turns the two Mats into the upload images: a grayscale copy of the second Mat under SQR.png
	 * and a JPEG-80 round trip of the first under SQR_PRV.jpg. It also fills the bitmap and
	 * bitmap_rev fields that saveHistoryRecord later writes and recycles.
	 */
	private HashMap<String, Bitmap> buildImageMap(Mat mat, Mat rMat) {
		bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
		Utils.matToBitmap(mat, bitmap);
		bitmap_rev = Bitmap.createBitmap(rMat.width(), rMat.height(), Bitmap.Config.ARGB_8888);
		Utils.matToBitmap(rMat, bitmap_rev);

		Mat grayscale = new Mat();
		Imgproc.cvtColor(rMat, grayscale, Imgproc.COLOR_RGB2GRAY);
		Bitmap grayScaleBit = Bitmap.createBitmap(grayscale.width(), grayscale.height(), Bitmap.Config.ARGB_8888);
		Utils.matToBitmap(grayscale, grayScaleBit);
		ByteArrayOutputStream qrbmpstream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, qrbmpstream);

		Bitmap QRDECbit;
		 // Both dimensions must be under the limit for full size; otherwise both are halved.
		 // Example: 640x480 stays 640x480, 1280x720 becomes 640x360, 700x1200 becomes 350x600.
		 if(bitmap.getWidth()<720 && bitmap.getHeight()<1080)
         {
        	 QRDECbit = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(qrbmpstream.toByteArray())), bitmap.getWidth(),bitmap.getHeight(), true);
         }
         else
         {
        	 QRDECbit = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(qrbmpstream.toByteArray())), bitmap.getWidth()/2,bitmap.getHeight()/2, true);
         }

		HashMap<String, Bitmap> bitmappool = new HashMap<String, Bitmap>();
		// The map holds copies, which stay valid after the originals are recycled below.
		bitmappool.put("SQR.png", grayScaleBit.copy(Bitmap.Config.ARGB_8888, true));
		bitmappool.put("SQR_PRV.jpg", QRDECbit.copy(Bitmap.Config.ARGB_8888, true));

		// Both input Mats are released here, so callers must not use them after this call.
		mat.release();
		rMat.release();
		QRDECbit.recycle();
		grayscale.release();
		grayScaleBit.recycle();
		grayScaleBit.recycle();

		return bitmappool;
	}

	/**
	 * Maps a one-letter scan type to its display string; null or an unknown letter gives null, and
	 * matching is case sensitive.
	 */
	public String GetScanTypeName(String pSCAN_TYPE) {
		if (pSCAN_TYPE != null) {
			String retVal = null;
			if (pSCAN_TYPE.equals("T")) {
				retVal = getString(R.string.Scan_SQRTAG);
			} else if (pSCAN_TYPE.equals("S")) {
				retVal = getString(R.string.Scan_SQR);
			} else if (pSCAN_TYPE.equals("M")) {
				retVal = getString(R.string.Scan_EMSQR);
			} else if (pSCAN_TYPE.equals("L")) {
				retVal = getString(R.string.Scan_LEGACY);
			} else if (pSCAN_TYPE.equals("P")) {
				retVal = getString(R.string.Scan_NotSQR);
			}

			return retVal;
		}
		return null;
	}

	/**
	 * Only the exact strings IN and OUT are mapped; anything else, or null, gives null.
	 */
	public String IoTypeName(String pTYPE) {
		if (pTYPE != null) {
			String retVal = null;
			if (pTYPE.equals("IN")) {
				retVal = getString(R.string.inout_intext);
			} else if (pTYPE.equals("OUT")) {
				retVal = getString(R.string.inout_outtext);
			}

			return retVal;
		}
		return null;
	}

	/**
	 * Retailer in/out read: the decoded serial and raw code go into an in/out request together
	 * with the static retailer values and IS_INOUT_CHECK.
	 */
	public void ReadSuccess(SQRReadResult result, String qr_code) {
		mReadSuccess = true;
		mScannerEnable = false;
		Dlog.e("SQRResult STATE = " + result.getReadState());
		Dlog.e("SQRResult DoRead  = " + result.getDoRead());
		Dlog.e("SQRResult ResultSerial  = " + result.getResultData());
		// A light stop, so the existing preview view stays in place for a later light restart.
		startScanner(false, false);

		// The task is flagged, cancelled with interruption allowed, and dropped.
		if (decoderTask != null) {
			decoderTask.IS_RUNNING = false;
			decoderTask.cancel(true);
			decoderTask = null;
		}

		// On failure the method returns with the scanner still stopped and the fail counters
		// unchanged.
		if (!checkReadPreconditions())
			return;
		mReadFailTotalCount = 0;
		mReadFailCount = 0;
		mFailStartTime = -1;

		runOnUiThread(new SqrVibrateRunnable(this));
		// The request carries the decoded serial and the raw code, plus location and the static
		// retailer values set below.
		RetailerInOutRequestData mData = new RetailerInOutRequestData(this, result.getResultData(), qr_code);
		mData.setLocation();
		mData.setmCompany_code(COMPANYCODE);
		mData.setM_Id(USERID);
		mData.setmioType(IS_INOUT_CHECK);
		mData.setmRetailer_id(RETAILERID);

		Dlog.e("*** RetailerInOut_Request Data ***");
		Dlog.e("*COMPANY_CODE = " + COMPANYCODE);
		Dlog.e("*INSERTED_COMPANY_CODE = " + mData.getM_Company_code());
		Dlog.e("*INSERTED_USER_ID = " + mData.getM_Id());
		Dlog.e("*INSERTED_IOTYPE = " + mData.getM_ioType());
		Dlog.e("*INSERTED_RETAILERID = " + mData.getM_Retailer_id());
		Dlog.e("*** ***");

		// The response is handled by SqrInOutResponseCallback with this activity.
		new RetailerInOutRequest(this, IS_INOUT_CHECK, mData, getResources().getConfiguration().locale.getLanguage(), new SqrInOutResponseCallback(this)).requestHttp();


	}

	/**
	 * Certification read: the image pool built from both Mats is uploaded with the code's version
	 * number and value. The bitmap parameter shadows the bitmap field; it goes only to the
	 * listener, while buildImageMap fills the field.
	 */
	public void ReadSuccess(Mat mat, Mat rMat, Bitmap bitmap, SQRReadResult result, int sqrType) {
		mReadSuccess = true;

		mScannerEnable = false;
		startScanner(false, false);

		if (decoderTask != null) {
			decoderTask.IS_RUNNING = false;
			decoderTask.cancel(true);
			decoderTask = null;
		}

		// Same gate as the other read paths, checked before any image is built.
		if (!checkReadPreconditions())
			return;

		mReadFailTotalCount = 0;
		mReadFailCount = 0;
		mFailStartTime = -1;

		runOnUiThread(new SqrVibrateResetRunnable(this));

		// Arguments go in as (rMat, mat), so buildImageMap's first parameter is this method's rMat
		// and the stored bitmap field comes from it.
		HashMap<String, Bitmap> bitmappool = buildImageMap(rMat, mat);

		// sqrType is passed through unchanged from the decoder.
		CertRequestData mData = new CertRequestData(this, result.getSqrVerionNum(), result.getResultValue(), sqrType);
		Dlog.e("*** CertReuestData ***");
		Dlog.e("*SCRETE vER = " + mData.getSecret_ver());
		// CertResponseListener receives the read result and the frame bitmap.
		new CertRequest(this, mData, getResources().getConfiguration().locale.getLanguage(), bitmappool, new CertResponseListener(this, result, bitmap)).request();

	}

	/**
	 * Retailer tracking read: the same stop-and-check order as the other paths, then a tracking
	 * request with the company code, retailer id and decoded serial.
	 */
	public void ReadSuccess_Tracking(SQRReadResult result, String qr_code) {
		mReadSuccess = true;
		mScannerEnable = false;
		Dlog.e("### RETAILER TACKING READ STATE ###");
		Dlog.e("SQRResult STATE = " + result.getReadState());
		Dlog.e("SQRResult DoRead  = " + result.getDoRead());
		Dlog.e("SQRResult ResultSerial  = " + result.getResultData());
		startScanner(false, false);

		if (decoderTask != null) {
			decoderTask.IS_RUNNING = false;
			decoderTask.cancel(true);
			decoderTask = null;
		}

		if (!checkReadPreconditions())
			return;
		mReadFailTotalCount = 0;
		mReadFailCount = 0;
		mFailStartTime = -1;

		runOnUiThread(new VibrateFeedbackTask(this));

		RetailerTrackingRequestData mData = new RetailerTrackingRequestData(this, result.getResultData(), qr_code);
		mData.setM_Company_code(COMPANYCODE);
		mData.setM_Retailer_id(RETAILERID);
		Dlog.e("*** RetailerTracking_Request Data ***");
		Dlog.e("* COMPANY_CODE = " + mData.getM_Company_code());
		Dlog.e("* RETAILER_ID = " + mData.getM_Retailer_id());
		Dlog.e("* SCAN_ID = " + mData.getM_QRData());
		Dlog.e("*** ***");

		// IS_INOUT_CHECK is passed as the request mode here too, even though the request data
		// above does not store it.
		new RetailerTrackingRequest(this, IS_INOUT_CHECK, mData, getResources().getConfiguration().locale.getLanguage(), new RetailerTrackingListener(this)).requestHttp();



	}

	/**
	 * Read of a code that is not an SQR: the images and the raw code are sent to the server with a
	 * result detail chosen by isReg.
	 */
	public void NOTSQR_ReadSuccess(boolean isReg, Mat mat, Mat rMat, String code, int sqrType) {
		mReadSuccess = true;
		mScannerEnable = false;
		startScanner(false, false);

		if (decoderTask != null) {
			decoderTask.IS_RUNNING = false;
			decoderTask.cancel(true);
			decoderTask = null;
		}

		if (!checkReadPreconditions())
			return;

		mReadFailTotalCount = 0;
		mReadFailCount = 0;
		mFailStartTime = -1;

		runOnUiThread(new VibrateFeedbackRunnable(this));

		HashMap<String, Bitmap> bitmappool = buildImageMap(rMat, mat);

		RegAppCertResultRequestData mRegInfo;
		// isReg true reports Counterfeit_TIMEOUT, false reports Counterfeit_NORMAL_QR; the
		// listener also gets isReg and the code.
		if (isReg) {
			mRegInfo = new RegAppCertResultRequestData(this, code, _RSESULT_CODE.CERT_RESULT_DETAIL.Counterfeit_TIMEOUT, sqrType);
		} else {
			mRegInfo = new RegAppCertResultRequestData(this, code, _RSESULT_CODE.CERT_RESULT_DETAIL.Counterfeit_NORMAL_QR, sqrType);
		}

		new RegAppCertResultRequest(this, mRegInfo, getResources().getConfiguration().locale.getLanguage(), bitmappool, new RegAppCertResultListener(this, isReg, code)).request();

	}

	/**
	 * Opens a screen by page code 1000 to 1006; any other code does nothing. data must match the
	 * page: CertDpInfomationData for 1000, String for 1004, ArrayList for 1006.
	 */
	public static void navigateToScreen(SQR_ReaderMainActivity context, int page, Object data) {
		switch (page) {
			case 1000 : {
				Intent intent = null;
				CertDpInfomationData mRdata = (CertDpInfomationData) data;
				// Results of 700 or more open the over-count screen: 700 goes there, 699 opens the
				// normal result screen.
				if(mRdata.m_cert_result >= 700)
				{
					intent = new Intent(context, ShowReadResultOverCountActivity.class);
				}
				else
				{
					intent = new Intent(context, ShowReadResultActivity.class);
				}
				// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target instead of
				// stacking another.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// The cast requires CertDpInfomationData to implement Serializable, or it throws
				// ClassCastException.
				intent.putExtra("CERT_RESULT_DATA", (Serializable) mRdata);
				context.startActivity(intent);
				context.overridePendingTransition(0,0);
				break;
			}

			case 1001 : {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

				intent.putExtra("VIEW_MODE", WebViewActivity.MODE_READPAGE_IN);
				intent.putExtra("VIEW_TITLE_STRING_ID", R.string.help_string);
				intent.putExtra("URL", context.getString(R.string.fileurl_help_name));
				context.startActivity(intent);
				context.overridePendingTransition(R.anim.screeeninto, R.anim.handover);
				break;
			}

			case 1002 : {
				Intent intent = new Intent(context, MenuPageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
				context.overridePendingTransition(R.anim.rightin, R.anim.handover);
				break;
			}

			case 1003 : {
				Intent intent = new Intent(context, HistoryListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
				context.overridePendingTransition(R.anim.leftmenuin, R.anim.handover);
				break;
			}

			case 1004 : {
				Intent intent = new Intent(context, TimeOutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Page 1004 expects data to be a String image URL.
				intent.putExtra("TIMEOUT_IMG_URL", (String) data);
				context.startActivity(intent);
				context.overridePendingTransition(0,0);
				break;
			}

			case 1005 : {
				Intent intent = new Intent(context, ShowRetailerReadResultActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
				context.overridePendingTransition(R.anim.leftmenuin, R.anim.handover);
				break;
			}

			case 1006 : {
				Intent intent = new Intent(context, RetailerTrackingListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Page 1006 expects data to be an ArrayList.
				intent.putExtra("RETAILER_TRACKING_LIST", (ArrayList) data);
				context.startActivity(intent);
				context.overridePendingTransition(R.anim.leftmenuin, R.anim.handover);
				break;
			}
		}
	}

	/**
	 * Posted to the UI thread so it can be called from network callbacks.
	 */
	public static void showNotice(SQR_ReaderMainActivity context, int mode) {
		context.runOnUiThread(new SqrSetVisibilityRunnable(context, mode));
	}

	/**
	 * Builds a two-button notice whose second button opens url; it calls show directly, so callers
	 * must be on the UI thread.
	 */
	public static void showPopup(SQR_ReaderMainActivity context, String url) {
		context.showMsgPopup = new ShowMsgPopup(context, context.getString(R.string.menu_popup_Noti), context.getString(R.string.menu_popup_msg), context.getString(R.string.close), new ResultDialogClickListener(context), context.getString(R.string.go_on), new UrlOpenClickListener(context, url));

		// Neither the back key nor a touch outside closes it; onResume dismisses it.
		context.showMsgPopup.setCancelable(false);
		context.showMsgPopup.setCanceledOnTouchOutside(false);
		context.showMsgPopup.setTitleGranvity(Gravity.CENTER);
		context.showMsgPopup.setMsgGranvity(Gravity.CENTER);
		context.showMsgPopup.show();
	}
}
