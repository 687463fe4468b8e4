/*
 * Binds a ReportRequestData payload to the "/api/sqr/report" sub-path, with or without a map of
 * named Bitmaps handed to the base constructor; parse returns the payload as stored.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.welvinor.brandsaferq.https.request.data.ReportRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

import java.util.HashMap;

public class ReportRequest extends AbstructRequest {
    private ReportRequestData requestData;

    public ReportRequest(Context context, AbstructRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/sqr/report");
        // Throws ClassCastException if data is not a ReportRequestData.
        requestData = (ReportRequestData) data;
    }


    /**
     * Identical to the first constructor apart from forwarding imgList to the five-argument base
     * constructor, so both forms target the same sub-path.
     */
    public ReportRequest(Context context, AbstructRequestData data, String url, HashMap<String, Bitmap> imgList, IHttpsCallback iHttpsCallback) {
        super(context, false, imgList, iHttpsCallback, url);
        this.setSubPath("/api/sqr/report");
        requestData = (ReportRequestData) data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
