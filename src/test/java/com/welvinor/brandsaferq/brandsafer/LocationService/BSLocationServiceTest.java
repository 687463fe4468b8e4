package com.welvinor.brandsaferq.brandsafer.LocationService;

import static com.welvinor.brandsaferq.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.https.request.CertRequest;
import com.welvinor.brandsaferq.https.request.data.CertRequestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BSLocationServiceTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void locationFixReachesTheAppAndTheReadsGps() {
        Screens.grantAll();
        // startCommand(0, 1) follows create() as the system would, with no flags and start id 1.
        Robolectric.buildService(BSLocationService.class, new Intent(app(), BSLocationService.class))
                .create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5665);
        fix.setLongitude(126.978);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper runs the location delivery queued on it, so ApplicationClass
        // holds the fix before the asserts read it.
        ShadowLooper.idleMainLooper();
        assertEquals(37.5665, ApplicationClass.getLocationLat(), 0);
        assertEquals(126.978, ApplicationClass.getLocationLng(), 0);

        // a fix taken three minutes before the stored one does not replace it
        Location older = new Location(LocationManager.GPS_PROVIDER);
        older.setLatitude(35.1796);
        older.setLongitude(129.0756);
        older.setTime(fix.getTime() - 180000);
        // it arrives after the 2 s interval the service asked for
        older.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 3_000_000_000L);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(older);
        ShadowLooper.idleMainLooper();
        // Latitude stays at the first fix's 37.5665, not the older fix's 35.1796.
        assertEquals(37.5665, ApplicationClass.getLocationLat(), 0);

        // a read sent now carries the fix to the server
        String[] answer = new String[1];
        // The one-element array lets the response lambda hand back its result, and waitFor runs
        // the looper until that callback fires.
        new CertRequest(app(), new CertRequestData(app(), 1, "GEN-0001", 0), "en", response -> answer[0] = response).request();
        Screens.waitFor(() -> answer[0] != null);
        // The first read the server recorded for GEN-0001 must hold the first fix's coordinates.
        assertEquals(37.5665, server.reads("GEN-0001").get(0).latitude(), 0);
        assertEquals(126.978, server.reads("GEN-0001").get(0).longitude(), 0);
    }
}
