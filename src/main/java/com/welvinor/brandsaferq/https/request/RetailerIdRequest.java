/*
 * Binds a RetailerIdRequestData payload, which carries id, password and location, to the
 * "/api/login" sub-path; parse returns that payload as stored.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.RetailerIdRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class RetailerIdRequest extends AbstructRequest {

    RetailerIdRequestData requestData;

    /**
     * The typed parameter means no cast is needed, so the wrong payload class is rejected at
     * compile time.
     */
    public RetailerIdRequest(Context context, RetailerIdRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/login");
        requestData = data;
    }


    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
