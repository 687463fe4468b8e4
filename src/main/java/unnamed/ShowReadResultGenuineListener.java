/*
 * Click handler for the genuine variant of the read-result screen. On this screen the bottom-left
 * button opens the location rather than a report.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.ShowReadResultActivity;

public final class ShowReadResultGenuineListener implements View.OnClickListener {

    final ShowReadResultActivity activity;

    public ShowReadResultGenuineListener(final ShowReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.bottom_left_button) {
            ShowReadResultActivity.openLocation(this.activity);
        } else if (v.getId() == R.id.freecall_button) {
            this.activity.finish();
        } else if (v.getId() == R.id.send_to_dplus) {
            this.activity.getString(2131427476);
            ShowReadResultActivity.showToolTipPopup(activity);
        } else if (v.getId() == R.id.company_url_or_phone_text) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ShowReadResultActivity.getCertData(this.activity).m_company_url));
            this.activity.startActivity(intent);
        }
    }
}
