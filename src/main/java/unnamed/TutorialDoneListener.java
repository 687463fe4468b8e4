/*
 * Click handler that ends the tutorial. It opens the reader main screen, then records in the app
 * preferences that the tutorial has been done.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.TutorialActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

public final class TutorialDoneListener implements View.OnClickListener {
    
    final TutorialActivity activity;
    
    public TutorialDoneListener(final TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TutorialActivity.openSqrReaderMain(this.activity);
        AppPreferenceManager.setTutorial(this.activity);
    }
}
