/*
 * Binds a CertRequestData payload to the "/api/sqr/certification" sub-path, either alone or with a
 * map of named Bitmaps passed through to the base constructor; parse returns the stored payload.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvinor.brandsaferq.https.request.data.CertRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

import java.util.HashMap;

public class CertRequest extends AbstructRequest {
    private CertRequestData requestData;

    public CertRequest(Context context, AbstructRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/sqr/certification");
        // Throws ClassCastException here if data is not a CertRequestData.
        requestData = (CertRequestData) data;
    }


    /**
     * Same endpoint and payload as the first constructor; the only difference is that imgList goes
     * to the five-argument base constructor.
     */
    public CertRequest(Context context, AbstructRequestData data, String url, HashMap<String, Bitmap> imgList, IHttpsCallback iHttpsCallback) {
        super(context, false, imgList, iHttpsCallback, url);
        this.setSubPath("/api/sqr/certification");
        requestData = (CertRequestData) data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
