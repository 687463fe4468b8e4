package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Stand-in for leptonica's Pixa (tess-two): an array of images, here Bitmaps in place of Pix, with
 * the two members unnamed.PixaIterator calls.
 */
public class Pixa {
    private final ArrayList<Bitmap> images = new ArrayList<Bitmap>();

    public int size() {
        return images.size();
    }

    public Bitmap getPix(int index) {
        return images.get(index);
    }
}
