/*
 * Handles the top bar's left button on the picture preview screen. It deletes the temporary image
 * file if a path was recorded, then finishes with RESULT_CANCELED on the launch intent. Clicks
 * from any other view are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ReportPreviewPictureActivity;

import java.io.File;

public final class ReportPreviewCancelListener implements View.OnClickListener {
    final ReportPreviewPictureActivity activity;
    
    public ReportPreviewCancelListener(ReportPreviewPictureActivity reportPreviewPictureActivity) {
        this.activity = reportPreviewPictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.top_bar_left_btn) {
            // A null or empty path means no temp file is recorded. Otherwise the file is deleted
            // only if it exists, and a failed delete is not reported.
            if(activity.mImage_path_Temp != null && !activity.mImage_path_Temp.isEmpty()) {
                File tmpFile = new File(activity.mImage_path_Temp);
                if(tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
            
            Intent intent = activity.getIntent();
            // Only in MODE_PREVIEW does the cancel result carry RETRY_TAKEPICTURE for the
            // caller.
            if(ReportPreviewPictureActivity.getViewMode(activity) == ReportPreviewPictureActivity.MODE_PREVIEW) {
                intent.putExtra("RETRY_TAKEPICTURE", true);
            }
            
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        }
    }
}
