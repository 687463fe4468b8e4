/*
 * Reports whether Wi-Fi or mobile data is connected or connecting.
 */
package com.welvinor.brandsaferq.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {


	public static boolean checkingNetwork(Context context) {

		boolean blnConnected = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A null NetworkInfo, when the device lacks that network type, counts as not connected.
		if (mWifi != null)
			blnConnected = mWifi.isConnectedOrConnecting();

		NetworkInfo mData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// ORs with the Wi-Fi result, so either link being up returns true.
		if (mData != null)
			blnConnected = mData.isConnectedOrConnecting() || blnConnected;

		return blnConnected;
	}

}
