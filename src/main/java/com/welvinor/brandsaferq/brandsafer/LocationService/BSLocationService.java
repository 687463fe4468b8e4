/*
 * Background service that, when started, registers one listener with every enabled provider among
 * network, GPS and passive. isBetterLocation filters each fix against the last accepted one. An
 * accepted fix is stored in ApplicationClass and broadcast with BROADCAST_ACTION and the extras
 * Latitude, Longitude and Provider. onCreate builds the shared broadcast Intent before any fix can
 * arrive, and onDestroy removes the updates. performOnBackgroundThread is a static helper that
 * starts a RunnableThread.
 */
package com.welvinor.brandsaferq.brandsafer.LocationService;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.Dlog;

import unnamed.RunnableThread;

public class BSLocationService extends Service{
    /**
     * Receivers must filter on this action to get the location broadcasts.
     */
    public static final String BROADCAST_ACTION = "brandsafer_q_1999999_location_service";
    public LocationManager locationManager;
    public MyLocationListener listener;
    /**
     * Last accepted fix. While it is null, isBetterLocation accepts the next fix unconditionally.
     */
    public Location previousBestLocation = null;

    /**
     * One Intent is reused for every broadcast, and each accepted fix overwrites its extras.
     */
    Intent broadcastIntent;
    int pendingCount = 0;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Created here so onLocationChanged can fill and send it without building a new Intent
        // each time.
        broadcastIntent = new Intent(BROADCAST_ACTION);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Dlog.i("Received onStartCommand id " + startId + ": " + intent);
        // Returns early only when all three permissions are denied. If any one of them is granted,
        // the code goes on to register for updates.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                        != PackageManager.PERMISSION_GRANTED) {
            Dlog.e("ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED");
            Dlog.e("ACCESS_FINE_LOCATION != PackageManager.ACCESS_COARSE_LOCATION");
            // START_STICKY asks the system to recreate the service after it is killed, so the
            // permission check runs again then.
            return START_STICKY;
        }

        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // One listener for the service's life: a second start re-registers it rather than adding one.
        if (listener == null) listener = new MyLocationListener(this);
        // Providers are requested with a minimum of 2000 ms and 0 m between updates. Disabled
        // providers are skipped, so if none is enabled no fix arrives until the service is started
        // again.
        if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0 , listener);
        }
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000,  0, listener);
        }
        if(locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)){
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 2000,  0, listener);
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service can only be started, never bound.
        Dlog.e("onBind");
        return null;
    }

    /**
     * Returns true when location should replace currentBestLocation, using age first and then
     * accuracy and provider. Example: a fix 30 s newer (timeDelta 30000) with accuracy 50 m
     * against 20 m gives accuracyDelta 30. That fix is newer and less accurate, but within 200 m,
     * so it is accepted only if both fixes share a provider.
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        Dlog.e("isBetterLocation");

        if (currentBestLocation == null) {
            // A new location is always better than no location
            Dlog.e("A new location is always better than no location");
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // The thresholds are ±120000 ms (two minutes). A delta of exactly 120000 is not
        // significant and falls through to the accuracy checks.
        boolean isSignificantlyNewer = timeDelta > 120000;
        boolean isSignificantlyOlder = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        if (isSignificantlyNewer) {
            Dlog.e("A new location is always better than no location");
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            Dlog.e("isSignificantlyOlder == true");
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        String newLocationProvider = location.getProvider();
        String oldLocationProvider = currentBestLocation.getProvider();
        boolean isFromSameProvider;

        // Two fixes with null providers count as coming from the same provider.
        if (newLocationProvider == null) {
            isFromSameProvider = (oldLocationProvider == null);
        } else {
            isFromSameProvider = newLocationProvider.equals(oldLocationProvider);
        }

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            Dlog.e("if (isMoreAccurate)");
            return true ;
        } else if (isNewer && !isLessAccurate) {
            Dlog.e("else if (isNewer && !isLessAccurate) ");
            return true ;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            Dlog.e("else if (isNewer && !isLessAccurate) ");
            return true;
        }
        // Reached, for example, by a fix up to two minutes older that is not more accurate.
        return false ;
    }

    @Override
    public void onDestroy() { super.onDestroy(); if (locationManager != null) locationManager.removeUpdates(listener); }

    /**
     * The thread is started before it is returned, so the caller can only join or interrupt it.
     */
    public static Thread performOnBackgroundThread(final Runnable runnable) {
        final Thread t = new RunnableThread(runnable);
        t.start();
        return t;
    }

/**
 * Inner listener that reports back to the service it was built with. Each provider registered in
 * onStartCommand shares this one instance.
 */
public class MyLocationListener implements LocationListener
{
    final BSLocationService service;

    public MyLocationListener(BSLocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(Location loc)
    {
        Dlog.e("onLocationChanged");
        // The comparison must run before previousBestLocation is overwritten below.
        boolean isBetterLocation = service.isBetterLocation(loc, service.previousBestLocation);
        if (isBetterLocation) {
            Dlog.e("Latitude > " + loc.getLatitude() + ", Longitude > " + loc.getLongitude() + ", Altitude > " + loc.getAltitude());
            // The static location is updated before the broadcast, so receivers that read
            // ApplicationClass see the new values.
            ApplicationClass.setLocation(loc.getLatitude(), loc.getLongitude());
            service.previousBestLocation = loc;

            // Latitude and longitude are put as doubles, and the provider as a string.
            service.broadcastIntent.putExtra("Latitude", loc.getLatitude());
            service.broadcastIntent.putExtra("Longitude", loc.getLongitude());
            service.broadcastIntent.putExtra("Provider", loc.getProvider());
            service.sendBroadcast(service.broadcastIntent);
        }
    }

    @Override
    public void onProviderDisabled(String provider)
    {
        // The provider callbacks only log. Registrations are left unchanged, so a provider enabled
        // later gets no request until onStartCommand runs again.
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
}
