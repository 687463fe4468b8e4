package org.opencv.android;

import nu.pattern.OpenCV;

/**
 * Stand-in for OpenCV's Android-only OpenCVLoader: initDebug loads the native library that
 * openpnp's opencv jar carries for this machine.
 */
public class OpenCVLoader {

    /**
     * Returns false when the native library cannot be loaded, as the Android loader does.
     */
    public static boolean initDebug() {
        try {
            OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
