/*
 * Reads the unique push token from AppPreferenceManager once, at construction, and serializes it
 * as the single "pushToken" key; a null token yields an empty JSON object.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommonCodeRequestData extends AbstructRequestData {

    private String pushToken = null;

    public GetCommonCodeRequestData(Context context) {
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();

        try {
            // If this put throws, the catch leaves the object empty and it is returned as is.
            object.put("pushToken",pushToken);
        }catch (JSONException e) {
        }

        return object;
    }

}
