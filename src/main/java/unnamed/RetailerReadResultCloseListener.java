/*
 * Click handler that closes the retailer read-result screen when the menu button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowRetailerReadResultActivity;

public final class RetailerReadResultCloseListener implements View.OnClickListener {

    final ShowRetailerReadResultActivity activity;

    public RetailerReadResultCloseListener(ShowRetailerReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.ib_menubutton) {
            // The activity's own launch intent goes back as result data along with
            // RESULT_CANCELED. The caller therefore sees a cancel that carries the extras it sent.
            // Clicks on any other view are ignored.
            final Intent finIntent = this.activity.getIntent();
            this.activity.setResult(Activity.RESULT_CANCELED, finIntent);
            this.activity.finish();
        }
    }
}
