/*
 * Click handler that dismisses the report screen's message popup and then finishes that screen. It
 * reaches the activity through the owning response callback's activity field.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ReportActivity;

final class ReportDismissListener implements View.OnClickListener {
    final ReportResponseCallback owner;

    ReportDismissListener(ReportResponseCallback reportResponseCallback) {
        owner = reportResponseCallback;
    }

    @Override
    public final void onClick(View view) {
        ReportActivity.getMsgPopup(owner.activity).dismiss();
        owner.activity.finish();
    }
}
