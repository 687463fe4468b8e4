/*
 * Binds a RegAppCertResultRequestData payload to the "/api/sqr/regAppCertResult" sub-path,
 * optionally with a map of named Bitmaps forwarded to the base constructor; parse returns the
 * stored payload unchanged.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvinor.brandsaferq.https.request.data.RegAppCertResultRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

import java.util.HashMap;

public class RegAppCertResultRequest extends AbstructRequest {
    private RegAppCertResultRequestData requestData;

    public RegAppCertResultRequest(Context context, AbstructRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/sqr/regAppCertResult");
        // Throws ClassCastException if data is not a RegAppCertResultRequestData; a null data is
        // accepted and parse then returns null.
        requestData = (RegAppCertResultRequestData) data;
    }


    /**
     * Same sub-path and payload handling as the first constructor; only imgList is added, going to
     * the five-argument base constructor.
     */
    public RegAppCertResultRequest(Context context, AbstructRequestData data, String url, HashMap<String, Bitmap> imgList, IHttpsCallback iHttpsCallback) {
        super(context, false, imgList, iHttpsCallback, url);
        this.setSubPath("/api/sqr/regAppCertResult");
        requestData = (RegAppCertResultRequestData) data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
