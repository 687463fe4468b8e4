/*
 * Wraps an AskForAdminRegRequestData as a request bound to the "/api/cmn/regAdminApp" sub-path;
 * the constructor fixes the path and payload, and parse later returns that payload unchanged.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.AskForAdminRegRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class AskForAdminRegRequest extends AbstructRequest {

    AskForAdminRegRequestData requestData;

    public AskForAdminRegRequest(Context context, AbstructRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/cmn/regAdminApp");
        // The cast throws ClassCastException if data is any other AbstructRequestData subclass; a
        // null data passes and parse then returns null.
        requestData = (AskForAdminRegRequestData) data;
    }


    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
