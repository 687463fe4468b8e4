/*
 * Sets the visibility of the reader screen's market survey layout to the value given at
 * construction, such as View.GONE or View.VISIBLE, when run.
 */
package unnamed;

import android.widget.LinearLayout;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class SqrSetVisibilityRunnable implements Runnable {
    final SQR_ReaderMainActivity activity;
    final int visibility;
    
    public SqrSetVisibilityRunnable(SQR_ReaderMainActivity sqrReaderMainActivity, int visibility) {
        this.activity = sqrReaderMainActivity;
        this.visibility = visibility;
    }
    
    @Override
    public final void run() {
        ((LinearLayout) activity.findViewById(R.id.ID_RADAR_MARKET_SURVEY)).setVisibility(visibility);
    }
}
