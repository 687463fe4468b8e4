/*
 * Binds a RetailerTrackingRequestData payload to the "/api/selAppLogisticTracking" sub-path; parse
 * returns that payload object unchanged.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.RetailerTrackingRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class RetailerTrackingRequest extends AbstructRequest {

    RetailerTrackingRequestData requestData;

    /**
     * The data parameter is typed, so no cast can fail here; a null data is stored and parse
     * returns null.
     */
    public RetailerTrackingRequest(Context context, String tag, RetailerTrackingRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/selAppLogisticTracking");
        requestData = data;
    }


    @Override
    public AbstructRequestData parse() {
        return requestData;
    }
}
