package com.welvinor.sqr_welvinor_lib;

/**
 * One point found by the native reader (a finder pattern or a tag guide corner), in preview pixel
 * coordinates.
 */
public class FinderInfo {
    public float x;
    public float y;
}
