/*
 * Click handler on the picture-taking screen that cancels the capture and tells the caller the
 * user chose not to attach a product picture.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.ui.ReportTakePictureActivity;

public final class ReportNotAttachListener implements View.OnClickListener {
    final ReportTakePictureActivity activity;
    
    public ReportNotAttachListener(ReportTakePictureActivity reportTakePictureActivity) {
        this.activity = reportTakePictureActivity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = activity.getIntent();
        // The caller receives RESULT_CANCELED either way, so this extra on the launch intent is
        // what tells this choice apart from a plain cancel.
        intent.putExtra("IM_NOT_ATTACH_PRODUCT_PICTURE", true);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
