/*
 * Main-thread task that hides the admin registration screen's progress layout. AdminRegCallback
 * posts it when a reply arrives.
 */
package unnamed;

import android.view.View;

import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

final class HideProgressRunnable implements Runnable {

	final AdminRegCallback owner;

	HideProgressRunnable(AdminRegCallback owner) {
		this.owner = owner;
	}

	public final void run() {
		Hidden_AdminReg_Acitivity.getProgressLayout(owner.activity).setVisibility(View.GONE);
	}
}
