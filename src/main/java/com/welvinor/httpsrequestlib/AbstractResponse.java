package com.welvinor.httpsrequestlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class for parse response body to response data.
 *
 */
public abstract class AbstractResponse {

    /**
     * Method for parse response body.
     *
     * @param stringData response body from server
     * @return true for any non-null body
     */
    public abstract boolean parse(String stringData);

    /**
     * True when the text is a JSON object or a JSON array.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
