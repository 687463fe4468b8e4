package com.welvinor.httpsrequestlib;

import org.json.JSONException;

/**
 * Http response callback interface.
 * <p/>
 */
public interface IHttpsCallback {
    /**
     * Http response callback function.
     * <p/>
     *
     * @param response response body from HTTP server
     */
    public abstract void onResponse(final String response) throws JSONException;
}
