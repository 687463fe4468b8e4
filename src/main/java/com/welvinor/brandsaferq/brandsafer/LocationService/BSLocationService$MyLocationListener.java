package com.welvinor.brandsaferq.brandsafer.LocationService;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.Dlog;

/**
 * Publishes each fix that beats the service's previousBestLocation, both into ApplicationClass and
 * as a broadcast.
 */
public class BSLocationService$MyLocationListener implements LocationListener
{
    final BSLocationService service;

    public BSLocationService$MyLocationListener(BSLocationService bSLocationService) {
        this.service = bSLocationService;
    }

    @Override
    public void onLocationChanged(Location loc)
    {
        Dlog.e("onLocationChanged");
        boolean isBetterLocation = service.isBetterLocation(loc, service.previousBestLocation);
        if (isBetterLocation) {
            Dlog.e("Latitude > " + loc.getLatitude() + ", Longitude > " + loc.getLongitude() + ", Altitude > " + loc.getAltitude());
            // Stored before broadcasting, so receivers that read ApplicationClass see the new
            // values.
            ApplicationClass.setLocation(loc.getLatitude(), loc.getLongitude());

            // The same Intent is reused for every broadcast, so each putExtra overwrites the
            // previous fix's values.
            service.broadcastIntent.putExtra("Latitude", loc.getLatitude());
            service.broadcastIntent.putExtra("Longitude", loc.getLongitude());
            service.broadcastIntent.putExtra("Provider", loc.getProvider());
            service.sendBroadcast(service.broadcastIntent);
        }
    }

    @Override
    public void onProviderDisabled(String provider)
    {
        Dlog.e("onProviderDisabled");
    }

    @Override
    public void onProviderEnabled(String provider)
    {
        Dlog.e("onProviderEnabled");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
        Dlog.e("onStatusChanged");
    }
}
