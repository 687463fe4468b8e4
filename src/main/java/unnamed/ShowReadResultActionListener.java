/*
 * Click handler for the read-result screen's title bar. The left title image button opens the menu
 * and the back button opens the history; any other view is ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultActivity;

public final class ShowReadResultActionListener implements View.OnClickListener {

    final ShowReadResultActivity activity;

    public ShowReadResultActionListener(final ShowReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.left_title_imagebutton) {
            ShowReadResultActivity.openMenu(activity);
        } else if (v.getId() == R.id.back_btn) {
            ShowReadResultActivity.openHistory(activity);
        }
    }
}
