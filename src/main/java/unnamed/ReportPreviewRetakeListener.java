/*
 * Handles two buttons on the picture preview screen. The next button discards the temporary image
 * and goes back to the camera. The confirm button finishes with RESULT_OK and puts the image path
 * in READ_VALUE_BITMAP_PATH.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ReportPreviewPictureActivity;

import java.io.File;

public final class ReportPreviewRetakeListener implements View.OnClickListener {
    final ReportPreviewPictureActivity activity;
    
    public ReportPreviewRetakeListener(ReportPreviewPictureActivity reportPreviewPictureActivity) {
        this.activity = reportPreviewPictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.btn_preview_next) {
            // The rejected shot is deleted before the camera is reopened, so it is not left on
            // storage.
            if(activity.mImage_path_Temp != null && !activity.mImage_path_Temp.isEmpty()) {
                File tmpFile = new File(activity.mImage_path_Temp);
                if(tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
            activity.goReportCameraActivity();
            
        } else if(view.getId() == R.id.btn_pic_confirm) {
            Intent intent = activity.getIntent();
            // A null or empty path is sent as an empty string, so the caller always finds the
            // extra and must treat an empty value as no picture.
            if(activity.mImage_path_Temp != null && !activity.mImage_path_Temp.isEmpty()) {
                intent.putExtra("READ_VALUE_BITMAP_PATH", activity.mImage_path_Temp);
            } else {
                intent.putExtra("READ_VALUE_BITMAP_PATH", "");
            }
            
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
