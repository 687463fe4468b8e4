/*
 * Binds a ServiceAgreementRequestData payload to the "/api/cmn/agreePolicy" sub-path; parse
 * returns the payload the constructor stored.
 */
package com.welvinor.brandsaferq.https.request;

import android.content.Context;

import com.welvinor.brandsaferq.https.request.data.ServiceAgreementRequestData;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.httpsrequestlib.IHttpsCallback;

public class ServiceAgreementRequest extends AbstructRequest {
    private ServiceAgreementRequestData requestData;

    /**
     * The typed data parameter removes the need for a cast; passing null makes parse return null.
     */
    public ServiceAgreementRequest(Context context, ServiceAgreementRequestData data, String url, IHttpsCallback iHttpsCallback) {
        super(context, false, iHttpsCallback, url);
        this.setSubPath("/api/cmn/agreePolicy");
        requestData = data;
    }

    @Override
    public AbstructRequestData parse() {
        return requestData;
    }

}
