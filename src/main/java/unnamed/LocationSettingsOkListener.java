package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.welvinor.brandsaferq.ui.Hidden_AdminReg_Acitivity;

/**
 * OK on the location-off dialog: closes it and opens the system location settings.
 */
public final class LocationSettingsOkListener implements DialogInterface.OnClickListener {

	final Hidden_AdminReg_Acitivity activity;

	public LocationSettingsOkListener(Hidden_AdminReg_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
