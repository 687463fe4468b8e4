/*
 * Binds a RetailerInOutRequestData payload to the "/api/insAppLogisticinout" sub-path; parse
 * returns the same object the constructor received.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.RetailerInOutRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class RetailerInOutRequest extends AbstructRequest {

    RetailerInOutRequestData requestData;

    /**
     * The data parameter is typed, so no cast is needed; a null data is stored as is and parse
     * then returns null.
     */
    public RetailerInOutRequest(Context context, String tag, RetailerInOutRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/insAppLogisticinout");
        requestData = data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }
}
