/*
 * Click handler for the time-out screen's top bar. It sends the menu button to the menu page and
 * the home button to the history list; other IDs are ignored.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.TimeOutActivity;

public final class TimeOutActionListener implements View.OnClickListener {
    
    final TimeOutActivity activity;
    
    public TimeOutActionListener(final TimeOutActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ib_menubutton) {
            TimeOutActivity.openMenuPage(this.activity);
        } else if (v.getId() == R.id.ib_homebutton) {
            TimeOutActivity.openHistoryList(this.activity);
        }
    }
}
