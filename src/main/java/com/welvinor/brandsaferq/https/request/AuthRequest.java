/*
 * Pairs the "/api/cmn/auth" sub-path with an AuthRequestData payload, which parse hands back
 * exactly as the constructor received it.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.AuthRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class AuthRequest extends AbstructRequest {

    AuthRequestData requestData;

    /**
     * Takes AuthRequestData directly rather than the base type, so a wrong payload class fails at
     * compile time instead of in a cast.
     */
    public AuthRequest(Context context, AuthRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/cmn/auth");
        requestData = data;
    }


    @Override
    public AbstructRequestData parse() {
        return requestData;
    }


}
