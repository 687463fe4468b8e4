/*
 * Binds a GetCommonCodeRequestData payload to the "/api/cmn/getCommonCode" sub-path, and parse
 * returns that same payload object as stored.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.GetCommonCodeRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class GetCommonCodeRequest extends AbstructRequest {

    private GetCommonCodeRequestData requestData;

    public GetCommonCodeRequest(Context context, AbstructRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/cmn/getCommonCode");
        // Because of the cast, a payload of another AbstructRequestData subclass fails here with
        // ClassCastException rather than later.
        requestData = (GetCommonCodeRequestData) data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }




}
