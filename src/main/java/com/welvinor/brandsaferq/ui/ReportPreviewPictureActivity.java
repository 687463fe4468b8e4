/*
 * Shows a product picture for a report and hands the outcome back to the activity that started it.
 * In take-picture mode it opens ReportTakePictureActivity at once and waits for its result. A
 * returned path replaces the shown image. A cancel closes this screen too, and tells the caller
 * whether the product picture was skipped. In preview mode it shows the picture passed in and
 * stays open when the camera is cancelled. Leaving with back deletes any picture taken during this
 * visit and returns RESULT_CANCELED with the starting intent plus the flags added here.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.utill.Dlog;

import java.io.File;

import unnamed.ReportPreviewCancelListener;
import unnamed.ReportPreviewRetakeListener;

public class ReportPreviewPictureActivity extends BaseActivity{

    /**
     * The two values a caller chooses through the VIEW_MODE extra; onCreate, onBackPressed and
     * onActivityResult each branch on them.
     */
    public final static int MODE_PREVIEW = 2000;
    public final static int MODE_TAKEPICTURE = 2100;

    /**
     * Request code that onActivityResult matches to recognise the camera screen's result.
     */
    protected static final int REQUEST_REPORT_TAKE_PICTURE = 1000;
    
    /**
     * Overwritten in onCreate, where a missing VIEW_MODE extra yields MODE_TAKEPICTURE rather than
     * this initial MODE_PREVIEW.
     */
    private int viewMode = MODE_PREVIEW;
    
    private int haveProduct = ReportActivity.HAVE_PRODUCT_NONE;
    private ImageView previewImage;

    protected String mImage_path_Origin;
    /**
     * Set only from a RESULT_OK camera result, and onBackPressed deletes the file it names.
     */
    public String mImage_path_Temp;				// from Take Picture
    
    protected int mCall;
    
    private Button retakeButton, confirmButton; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_preview_pic);
        
        viewMode = getIntent().getIntExtra("VIEW_MODE", MODE_TAKEPICTURE);
        haveProduct = getIntent().getIntExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_NONE);
        mImage_path_Origin = getIntent().getStringExtra("READ_VALUE_BITMAP_PATH");
        mCall = getIntent().getIntExtra("CALL", ReportActivity.CALL_CAMERA_REPORT);
        
        initTitlebar();
        previewImage = (ImageView) findViewById(R.id.iv_report_preview);
        retakeButton = (Button) findViewById(R.id.btn_preview_next);
        confirmButton = (Button) findViewById(R.id.btn_pic_confirm);
        
        // One listener instance serves both the retake and the confirm button and receives this
        // activity so it can act on it.
        ReportPreviewRetakeListener imgPreviewRetakeListener = new ReportPreviewRetakeListener(this);
        retakeButton.setOnClickListener(imgPreviewRetakeListener);
        confirmButton.setOnClickListener(imgPreviewRetakeListener);
        
        // Only a non-empty path is decoded; otherwise the image view keeps what the layout gives
        // it.
        if ( mImage_path_Origin != null && !mImage_path_Origin.isEmpty() )
        {
        	previewImage.setImageBitmap(BitmapFactory.decodeFile(mImage_path_Origin));
        }
        
        // In take-picture mode the camera screen is opened from onCreate, so it comes up on top
        // before the preview is used.
        if ( viewMode == MODE_TAKEPICTURE )
        	goReportCameraActivity();
    }
    
    
    @Override
    public void onBackPressed()
    {
    	Intent mIntent = getIntent();
    	
    	// Only the picture taken during this visit is removed, so backing out leaves no temp file;
    	// the file from READ_VALUE_BITMAP_PATH is left in place.
    	if ( mImage_path_Temp != null && !mImage_path_Temp.isEmpty() )
        {
        	File f_temp = new File(mImage_path_Temp);
        	if ( f_temp.exists() )
        		f_temp.delete();
        }
    	
        // Only preview mode asks the caller to retry taking the picture.
        if ( viewMode == MODE_PREVIEW )
			mIntent.putExtra("RETRY_TAKEPICTURE", true);
        
        
        // getIntent() is sent back as the result, so the caller gets its own extras plus any added
        // here.
        setResult(RESULT_CANCELED, mIntent);
        finish();
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
		super.onActivityResult(requestCode, resultCode, data);
		
		if ( requestCode == REQUEST_REPORT_TAKE_PICTURE )
		{
			if ( resultCode == RESULT_OK )
			{
				if ( data != null )
				{
					// The camera screen returns the saved file path under the same key that
					// onCreate reads.
					mImage_path_Temp = data.getStringExtra("READ_VALUE_BITMAP_PATH");	
					Dlog.e(mImage_path_Temp);

					if ( mImage_path_Temp != null && !mImage_path_Temp.isEmpty() )
						previewImage.setImageBitmap(BitmapFactory.decodeFile(mImage_path_Temp));
				}
			}
			else if ( resultCode == RESULT_CANCELED )
			{
				Dlog.e("resultCode : " + resultCode);
				Dlog.e("_mode : " + this.viewMode);
				Dlog.e("is_have_product : " + haveProduct);
				
				// In preview mode a cancel is ignored and the picture already shown stays; only
				// take-picture mode closes together with the camera.
				if ( this.viewMode == MODE_TAKEPICTURE )				// 원 로직 상 제일 첫 화면이 이놈으로 시작됨.
				{	
					// Both no-product states tell the caller the product picture was not attached;
					// any other haveProduct value gets a plain cancel.
					if ( haveProduct == ReportActivity.HAVE_PRODUCT_NONE || haveProduct == ReportActivity.HAVE_PRODUCT_FIRST_TRT_NONE )
					{
						Intent imageNotAttachProductIntent = getIntent();
						
						imageNotAttachProductIntent.putExtra("IM_NOT_ATTACH_PRODUCT_PICTURE", true);
						
						setResult(RESULT_CANCELED, imageNotAttachProductIntent);
						finish();
					}
					else
					{
						setResult(RESULT_CANCELED, getIntent());
						finish();
					}
				}
			}
		}
	}
    
    public void initTitlebar() {
        RelativeLayout _mainLayout = (RelativeLayout) this.findViewById(R.id.title_relativeLayout);

        _mainLayout.setBackgroundColor(getResources().getColor(R.color.main_bg));

        TextView mTxtTitleText = (TextView) this.findViewById(R.id.top_bar_center_text);
        mTxtTitleText.setText(R.string.str_action_report_camera_title);

        ImageButton mBtnLeft = (ImageButton) findViewById(R.id.top_bar_left_btn);
        ImageButton mBtnRight = (ImageButton) findViewById(R.id.top_bar_right_btn);
        
        mBtnRight.setVisibility(View.INVISIBLE);
        mBtnLeft.setImageResource(R.drawable.topbar_title_btn_cancel_selector);
        mBtnLeft.setOnClickListener(new ReportPreviewCancelListener(this));
    }
    
    public void goReportCameraActivity()
    {
    	Intent intent = new Intent(this, ReportTakePictureActivity.class);		
		// CLEAR_TOP with SINGLE_TOP reuses a camera screen already on top of the task instead of
		// stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// haveProduct is passed on, and the camera screen uses it to decide whether to show its
		// skip popup.
		intent.putExtra("HAVE_PRODUCT", haveProduct);
		startActivityForResult(intent, REQUEST_REPORT_TAKE_PICTURE);
	}

    /**
     * Static accessor that lets listener classes outside this one read the private mode.
     */
    public static int getViewMode(ReportPreviewPictureActivity _act) 
    {
		return _act.viewMode;
	}
}
