/*
 * Runs the live camera screen for a report picture and returns the saved JPEG path to its caller.
 * onResume builds a fresh CameraPreview inside the preview container and onPause stops it, so the
 * preview exists only while the screen is in front. Releasing a touch triggers autofocus.
 * SaveBitmapTask takes the JPEG bytes, scales and rotates them, and writes the file to a hidden
 * folder on external storage. It then stores the path in savedImagePath and finishes the screen
 * with RESULT_OK. When haveProduct is HAVE_PRODUCT_FIRST_TRT_NONE, a popup first offers to skip
 * the step.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.camera.CameraPreview;
import com.welvinor.brandsaferq.camera.CameraPreview.LayoutMode;
import com.sellalix.sejcustomui.ShowIconMsgPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ReportCameraStopRunnable;
import unnamed.ReportFlashToggleListener;
import unnamed.ReportNotAttachListener;
import unnamed.ReportPictureTakenCallback;
import unnamed.ReportShutterClickListener;
import unnamed.ReportTakePictureCancelListener;
import unnamed.ReportTakePictureDismissListener;

public class ReportTakePictureActivity extends BaseActivity{
    
    protected static final int REQUEST_REPORT_TAKE_PICTURE = 2000;

    private CameraPreview cameraPreview;
    private LinearLayout previewContainer;
    private int screenWidth;
    private int screenHeight;


    private ImageButton captureButton;
    
    private CheckBox flashCheckBox;
    
    private int haveProduct = ReportActivity.HAVE_PRODUCT_NONE;

    private ShowIconMsgPopup popup;	
    
    /**
     * Created along with the activity and handed to camera code through getPictureCallback.
     */
    private Camera.PictureCallback pictureCallback = new ReportPictureTakenCallback(this);
    /**
     * Written by SaveBitmapTask on its worker thread, then read when the result intent is built.
     */
    String savedImagePath;
    
    /**
     * Shown while SaveBitmapTask runs and hidden again in onPostExecute.
     */
    LinearLayout progressLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_take_picture);
        
        // A missing extra gives HAVE_PRODUCT_NONE, and in that case the skip popup below is not
        // shown.
        haveProduct = getIntent().getIntExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_NONE);
        
        /* 카메라 화면구성을 위한 기본사항 */
        Point size = new Point();
        // Display size in pixels, stored in screenWidth and screenHeight.
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        initTitlebar();        
        previewContainer = (LinearLayout) findViewById(R.id.report_takepicture_previewLayout);
        // The check box is wired to ReportFlashToggleListener further down.
        flashCheckBox = (CheckBox) findViewById(R.id.report_camera_not_attach_cb);
        progressLayout = (LinearLayout) findViewById(R.id.progressbar_tool_layout);
        captureButton = (ImageButton) findViewById(R.id.btn_takepicture);

        // Only the first-treatment no-product state shows the popup. Back and outside touches
        // cannot dismiss it, so the user must pick one of its two buttons.
        if ( haveProduct == ReportActivity.HAVE_PRODUCT_FIRST_TRT_NONE )
        {
            popup = new ShowIconMsgPopup(this, R.drawable.noproductimage, "제품을 가지고 있지 않으면\n이 단계 건너뛰기", 
                    "건너뛰기", new ReportNotAttachListener(this), 
                    "촬영", new ReportTakePictureDismissListener(this));
            popup.setCancelable(false);
            popup.setCanceledOnTouchOutside(false);
            popup.show();
        }         
        
        flashCheckBox.setOnCheckedChangeListener(new ReportFlashToggleListener(this));
        
        captureButton.setOnClickListener(new ReportShutterClickListener(this));
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        // The screen is kept awake only between onResume and onPause, which matches the time the
        // camera preview is active.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCameraActive(true);
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCameraActive(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
        // Autofocus runs only when a finger is lifted; by then cameraPreview exists because
        // onResume created it.
        if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            cameraPreview.startAutofocus();
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void onBackPressed() 
    {
    	// Returns RESULT_CANCELED with the starting intent, which ReportPreviewPictureActivity
    	// handles in its cancel branch.
    	Intent intentCancelReportCamera = getIntent();
    	
    	
    	super.onBackPressed();

    	setResult(RESULT_CANCELED, intentCancelReportCamera);
    	finish();
    }

    public void initTitlebar() {
        RelativeLayout _mainLayout = (RelativeLayout) this.findViewById(R.id.title_relativeLayout);

        _mainLayout.setBackgroundColor(getResources().getColor(R.color.main_bg));

        TextView mTxtTitleText = (TextView) this.findViewById(R.id.top_bar_center_text);
        mTxtTitleText.setText(R.string.str_action_report_pic_title);

        ImageButton mBtnLeft = (ImageButton) findViewById(R.id.top_bar_left_btn);
        ImageButton mBtnRight = (ImageButton) findViewById(R.id.top_bar_right_btn);
        
        mBtnRight.setVisibility(View.INVISIBLE);
        mBtnLeft.setImageResource(R.drawable.topbar_title_btn_cancel_selector);
        mBtnLeft.setOnClickListener(new ReportTakePictureCancelListener(this));
    }
    
    public void goReportPicPreviewActivity(String image_path)
	{
    	Intent returnReportProductPic = getIntent();
        // The path goes under READ_VALUE_BITMAP_PATH, the key ReportPreviewPictureActivity reads;
        // the value is savedImagePath, which SaveBitmapTask sets just before calling this.
        returnReportProductPic.putExtra("READ_VALUE_BITMAP_PATH", savedImagePath);
		setResult(RESULT_OK, returnReportProductPic);
		finish();
	}

    private void setCameraActive(boolean active) 
    {
        if ( active )
        {
            // Removing the old preview first means repeated resumes keep a single CameraPreview in
            // the container.
            if ( cameraPreview != null )
            {
                previewContainer.removeView(cameraPreview);
                cameraPreview = null;
            }
            cameraPreview = new CameraPreview(this, 0, LayoutMode.FitToParent);
            // 화면뿌려주시오!
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.gravity = Gravity.CENTER;
            // Index 0 places the preview ahead of any other children of the container.
            previewContainer.addView(cameraPreview, 0, layoutParam);
            
        } else 
        {
            // Stopping is posted to the UI thread through ReportCameraStopRunnable.
            this.runOnUiThread(new ReportCameraStopRunnable(this));
        }
    }
    
	public static Camera.PictureCallback getPictureCallback(ReportTakePictureActivity _act) {
		return _act.pictureCallback;
	}
	
    public static CameraPreview getCameraPreview(ReportTakePictureActivity _act) {
        return _act.cameraPreview;
    }

    public static ImageButton getCaptureButton(ReportTakePictureActivity _act) {
        return _act.captureButton;
    }

    public static ShowIconMsgPopup getPopup(ReportTakePictureActivity _act) {
        return _act.popup;
    }

/**
 * Static nested task that holds the activity explicitly. It does the decode and save off the UI
 * thread, and shows and hides the progress layout on the UI thread around that work.
 */
public static class SaveBitmapTask extends AsyncTask<byte[], Void, Void>
{
    Camera.Size previewSize = null;
    final ReportTakePictureActivity activity;

    public SaveBitmapTask(ReportTakePictureActivity _act, Camera.Size _size) {
        super();
        this.activity = _act;
        this.previewSize = _size;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the background work starts, so the wait is visible.
        activity.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(byte[]... params)
    {
        // params[0] is the JPEG byte array, which is decoded here to a full-size bitmap.
        Bitmap bmp = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
        Matrix matrix = new Matrix();

        // The rotation is applied only later, in createBitmap after any scaling, so the width
        // check below sees the unrotated width.
        matrix.postRotate(90);          // 90도 회전!

        // Scale down to a width of 1920 when the picture is wider
        if ( bmp.getWidth() > 1920 )
        {
            float ratio = 1920F / (float) bmp.getWidth();   // if  bmp.width() 3840 ratio= 1920 / 3840 = 1/2;
            // Height keeps the aspect ratio and is truncated by the int cast: 3840x2160 becomes
            // 1920x1080, and 4000x3000 gives ratio 0.48 and height 1440.
            Bitmap scaled_bmp = Bitmap.createScaledBitmap(bmp, 1920, (int) ( bmp.getHeight() * ratio ), true);
            bmp.recycle();
            // A mutable ARGB_8888 copy replaces the original, and both earlier bitmaps are
            // recycled to free their pixel memory.
            bmp = scaled_bmp.copy(Bitmap.Config.ARGB_8888, true);
            scaled_bmp.recycle();
        }

        // 90도 trans + option:0비율(오리지널) copy
        Bitmap resized_bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);

        // Fixed folder .BSS_TEMP at the root of external storage; the leading dot marks it as
        // hidden in Unix-style listings.
        File checking_file = new File(Environment.getExternalStorageDirectory(), "/.BSS_TEMP");
        // 임시로 촬영한 사진파일 class tree에 없으면 파일 mkdirs (makedirectory + s)
        if ( !checking_file.exists() )
        {
            // If the folder cannot be created, the task ends without a result and the activity
            // stays open.
            if ( !checking_file.mkdirs() )
            {
                return null;
            }
        }

        // 이름 규칙은 "sysTime_temp_PROD.jpg"
        File saved_file = new File(checking_file.getPath() + File.separator + System.currentTimeMillis() + "_temp_PROD.jpg");

        try
        {
            FileOutputStream fos = new FileOutputStream(saved_file);
            // The rotated bitmap is written as JPEG at quality 80, so a 1920x1080 capture is saved
            // as 1080x1920.
            resized_bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e)
        {
            // No picture to hand on: the camera screen stays for another try.
            return null;
        }
        catch (IOException e)
        {
            return null;
        }

        // Both bitmaps are recycled only after the write succeeds.
        bmp.recycle();
        resized_bmp.recycle();

        // Report 상 절대경로 패쓰 저장한다. 저장위치 + 파일이름.확장자
        activity.savedImagePath = saved_file.getPath();

        // ReportTakePictureActivity call
        activity.goReportPicPreviewActivity(activity.savedImagePath);
        // The result is handed back from the worker thread before this return; onPostExecute then
        // runs on the UI thread.
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        activity.progressLayout.setVisibility(View.GONE);
        // The capture button is re-enabled after every save attempt, whether it succeeded or
        // failed, so the user can shoot again.
        ReportTakePictureActivity.getCaptureButton(activity).setEnabled(true);
    }
}
}
