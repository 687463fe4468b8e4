/*
 * Click handler for the main reader screen's menu buttons, which picks an action by the clicked
 * view's id. All clicks are ignored while the read-succeeded flag is set, until a response handler
 * resets it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.ui.RetailerMenuActivity;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class MenuClickListener implements View.OnClickListener {
	public MenuClickListener (SQR_ReaderMainActivity aActivity) { this.activity = aActivity; }
	final SQR_ReaderMainActivity activity;
	
	@Override
	public final void onClick(View view) {
		if(SQR_ReaderMainActivity.isReadSucceeded())
			return;
		
		// BackButton goes to screen 1003 and nointernetButton to 1001. bsmenu_alt_img_3 logs out
		// with the user id, the retailer flag and the in/out check.
		if (view.getId() == R.id.mainmenuButton){
			// A logged-in retailer opens RetailerMenuActivity with the static BackCheck flag set;
			// anyone else goes to screen code 1002.
			if(activity.retailerLoggedIn){
				Intent mi = new Intent(activity, RetailerMenuActivity.class);
                
                SQR_ReaderMainActivity.BackCheck=true;
                activity.startActivity(mi);
			}else{
				SQR_ReaderMainActivity.navigateToScreen(activity,
						1002, null);
			}
		}else if (view.getId() == R.id.BackButton)
			SQR_ReaderMainActivity.navigateToScreen(activity,
					1003, null);
		else if (view.getId() == R.id.nointernetButton)
			SQR_ReaderMainActivity.navigateToScreen(activity,
					1001, null);
		else if (view.getId() == R.id.bsmenu_alt_img_3)
			activity.logout(SQR_ReaderMainActivity.USERID, activity.retailerLoggedIn, activity.IS_INOUT_CHECK);
	}
}
