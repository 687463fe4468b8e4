/*
 * Click handler that only dismisses the popup held by the picture-taking activity, fetched through
 * its static accessor. The activity itself stays open.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportTakePictureDismissListener implements View.OnClickListener {
    final ReportTakePictureActivity activity;
    
    public ReportTakePictureDismissListener(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        ReportTakePictureActivity.getPopup(activity).dismiss();
    }
}
