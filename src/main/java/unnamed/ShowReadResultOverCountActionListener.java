/*
 * Click handler for the over-count result screen's top bar. The menu button opens the menu page
 * and the home button opens the history list; other views are ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultOverCountActivity;

public final class ShowReadResultOverCountActionListener implements View.OnClickListener {

    final ShowReadResultOverCountActivity activity;

    public ShowReadResultOverCountActionListener(final ShowReadResultOverCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.ib_menubutton) {
            ShowReadResultOverCountActivity.openMenuPage(this.activity);
        } else if (v.getId() == R.id.ib_homebutton) {
            ShowReadResultOverCountActivity.openHistoryList(this.activity);
        }
    }
}
