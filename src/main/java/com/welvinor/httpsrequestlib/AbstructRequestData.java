package com.welvinor.httpsrequestlib;

import org.json.JSONObject;

/**
 * Abstract class for parse JSONObject to request data.
 *
 */
public abstract class AbstructRequestData {
    /** Method for get JSONObject converted from request data.
     *
     * @return JSONObject contains data to request
     */
    public abstract JSONObject getJSONObject();
}
