/*
 * Carries the push token of a device that agreed to the policy and serializes it as the single
 * "pushToken" key; the caller sets it through setPushToken before sending.
 */
package com.welvinor.brandsaferq.https.request.data;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAgreementRequestData extends AbstructRequestData {

    private String pushToken = null;

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            Dlog.d("SERVICE AGREEMENT request Data = " + object.toString());
        }catch (JSONException e) {
            Dlog.d("JSON Request Exception = " + e.toString());
        }
        return object;
    }

    public void setPushToken(String pushToken){
        this.pushToken = pushToken;
    }

}
