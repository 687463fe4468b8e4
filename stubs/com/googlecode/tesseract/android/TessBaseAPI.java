package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import java.io.File;
import java.nio.ByteBuffer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

/**
 * Stand-in for TessBaseAPI of the maker's fork of tess-two: the members the app calls, handing the
 * OCR to the installed Tesseract through tess4j's TessAPI.
 */
public class TessBaseAPI {
    private final TessAPI api = TessAPI.INSTANCE;
    private final ITessAPI.TessBaseAPI handle;

    public TessBaseAPI() {
        handle = api.TessBaseAPICreate();
    }

    /**
     * As in tess-two, datapath is the folder that holds tessdata/, and language names
     * tessdata/<language>.traineddata. The engine mode is not passed on: the installed models hold
     * only the LSTM engine, so Tesseract's default engine is used.
     */
    public boolean init(String datapath, String language, int ocrEngineMode) {
        if (!datapath.endsWith(File.separator)) {
            datapath += File.separator;
        }
        return api.TessBaseAPIInit2(handle, datapath + "tessdata", language, ITessAPI.TessOcrEngineMode.OEM_DEFAULT) == 0;
    }

    public void setPageSegMode(int mode) {
        api.TessBaseAPISetPageSegMode(handle, mode);
    }

    public boolean setVariable(String var, String value) {
        return api.TessBaseAPISetVariable(handle, var, value) == ITessAPI.TRUE;
    }

    /**
     * Without debug, Tesseract's messages go to /dev/null instead of stderr.
     */
    public void setDebug(boolean enabled) {
        api.TessBaseAPISetVariable(handle, "debug_file", enabled ? "" : "/dev/null");
    }

    /**
     * Hands the bitmap's pixels to Tesseract as RGBA bytes, four per pixel.
     */
    public void setImage(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer data = ByteBuffer.allocateDirect(pixels.length * 4);
        for (int pixel : pixels) {
            data.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        data.flip();
        api.TessBaseAPISetImage(handle, data, width, height, 4, width * 4);
    }

    /**
     * Recognises the image; the text comes trimmed, or null when there is no image.
     */
    public String getUTF8Text() {
        Pointer text = api.TessBaseAPIGetUTF8Text(handle);
        if (text == null) {
            return null;
        }
        String result = text.getString(0, "UTF-8");
        api.TessDeleteText(text);
        return result.trim();
    }

    /**
     * Null when nothing was recognised, as in tess-two.
     */
    public ResultIterator getResultIterator() {
        ITessAPI.TessResultIterator iterator = api.TessBaseAPIGetIterator(handle);
        if (iterator == null) {
            return null;
        }
        return new ResultIterator(api, iterator);
    }

    public void clear() {
        api.TessBaseAPIClear(handle);
    }

    /**
     * Frees the engine; this object cannot be used afterwards.
     */
    public void end() {
        api.TessBaseAPIEnd(handle);
        api.TessBaseAPIDelete(handle);
    }
}
