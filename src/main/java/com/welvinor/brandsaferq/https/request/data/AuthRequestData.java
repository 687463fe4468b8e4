/*
 * Carries only a push token and serializes it as a single "pushToken" key; setDevicePushToken must
 * be called first, since nothing else fills the field.
 */
package com.welvinor.brandsaferq.https.request.data;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequestData extends AbstructRequestData {

    private String pushToken = null;

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();

        try {
            // With the token still null, org.json drops the key, so the body logged and returned
            // is {}.
            object.put("pushToken",pushToken);
            Dlog.d("AUTH DATA request Data = " + object.toString());
        }catch (JSONException e) {
            Dlog.d("JSON Request Exception = " + e.toString());
        }
        return object;
    }

    public void setDevicePushToken(String pushToken){
        this.pushToken = pushToken;
    }

    public String getDevicePushToken(){
        return this.pushToken;
    }



}
