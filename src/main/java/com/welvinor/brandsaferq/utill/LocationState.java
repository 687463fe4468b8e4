/*
 * Queries location availability: checkGpsStatus reports whether the GPS or network provider is
 * enabled, and isLocatioServiceRunning checks whether BSLocationService appears among the running
 * services.
 */
package com.welvinor.brandsaferq.utill;

import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;

import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;

import java.util.List;

public class LocationState {

	public static boolean checkGpsStatus(Context context) {
		LocationManager locManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsState = locManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkState = locManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		Dlog.e("gps_satellite_status : " + gpsState
				+ ", gps_network_status : " + networkState);
		// True if either provider is on, so network location alone counts as available.
		return gpsState || networkState;
	}

	public static Boolean isLocatioServiceRunning(Context context) {
		// Integer.MAX_VALUE puts no cap on how many running services are returned.
		int maxServices = Integer.MAX_VALUE;
		ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningServiceInfo;
		runningServiceInfo = acm.getRunningServices(maxServices);
		for(ActivityManager.RunningServiceInfo service:runningServiceInfo) {
			// Matches by fully qualified class name.
			if (BSLocationService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
