/*
 * Declares native methods for reading codes from image bytes, encoding values and making
 * thumbnails. Every method is native, so the work is done in the libraries loaded by the static
 * block, and calls fail with UnsatisfiedLinkError if that loading failed.
 */
package com.welvinor.sqr_welvinor_lib;

public class SecretQRLib {
    public static final double FINDER_RAIO = 0.7d;

    public native String getEncodeValue(String value);

    public native int getLength(String value);

    public native String getModuleName();

    public native String getValue();

    public native void initialize(int x, int y, int width, int height, int imageWidth, int imageHeight);

    public native void makeThumbNailImage(byte[] imageData, long srcAddr, long dstAddr);

    public native void makeThumbNailImage(byte[] imageData, long srcAddr, long dstAddr, int x, int y, int width, int height);

    public native SQRReadResult readSQR(byte[] imageData, long matAddr);

    public native SQRReadResult readSQRArea(byte[] imageData, long matAddr);

    public native String readSQR_video(byte[] imageData);

    public native String readSQR_video(byte[] imageData, long matAddr);

    static {
        // Same load order and swallowed errors as in SQRReadResult. Whichever class initializes
        // first loads the libraries, and a repeated loadLibrary call for an already loaded library
        // has no further effect.
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("welvinor_sqr_lib");
        } catch (UnsatisfiedLinkError e) {
        } catch (Exception e) {
        }
    }
}
