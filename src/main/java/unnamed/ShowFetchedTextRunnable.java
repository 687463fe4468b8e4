/*
 * Runs on the UI thread after ServerTextFetcher finishes. It puts the fetched text into the terms
 * view and then hides the activity's content layout.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.ServiceAgreementActivity;

final class ShowFetchedTextRunnable implements Runnable {

    final ServerTextFetcher task;

    ShowFetchedTextRunnable(final ServerTextFetcher task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ServiceAgreementActivity.getTermsView(task.activity).setText(ServiceAgreementActivity.getTermContent(task.activity));
        ServiceAgreementActivity.getContentLayout(task.activity).setVisibility(View.GONE);
    }
}
