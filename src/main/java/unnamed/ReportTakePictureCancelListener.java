/*
 * Top bar left button on the picture-taking screen: returns RESULT_CANCELED with the launch intent
 * as is and finishes. Without the IM_NOT_ATTACH_PRODUCT_PICTURE extra, the caller sees this as a
 * plain cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportTakePictureCancelListener implements View.OnClickListener {
    final ReportTakePictureActivity activity;
    
    public ReportTakePictureCancelListener(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.top_bar_left_btn) {
            Intent intent = activity.getIntent();
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        }
    }
}
