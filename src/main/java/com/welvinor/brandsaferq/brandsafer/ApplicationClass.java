/*
 * Application subclass that keeps the last accepted location in static fields shared across the
 * process, and supplies a fixed OCR language name.
 */
package com.welvinor.brandsaferq.brandsafer;

import android.app.Application;

public class ApplicationClass extends Application {

    /**
     * Both stay -1 until setLocation is first called.
     */
    private static double latitude = -1;
    private static double longitude = -1;

    /**
     * BSLocationService's listener calls this on each fix it accepts.
     */
    public static void setLocation(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }
    public static double getLocationLat() {
        return latitude;
    }
    public static double getLocationLng() {
        return longitude;
    }

    /* ocr data */
    public String get_ocr_lang() {
        return getLang();
    }

    public static String getLang() {
        return "eng_ocra_160712_1845";
    }

}
