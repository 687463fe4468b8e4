/*
 * Records the outcome of a certification attempt: the constructor snapshots the push token and
 * coordinates and stores the caller's data, resultDetail and threshold, and getJSONObject emits
 * them with the coordinates nested under "gps".
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class RegAppCertResultRequestData extends AbstructRequestData {

    private String pushToken = null;
    private String data = null;
    /**
     * The 901 default is never visible outside, since the only constructor assigns resultDetail.
     */
    private int resultDetail = _RSESULT_CODE.CERT_RESULT_DETAIL.Counterfeit_NORMAL_QR;
    private double latitude = -1;
    private double longitude = -1;
    private int threshold;

    public RegAppCertResultRequestData(Context context, String data, int resultDetail, int threshold){
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
        this.data = data;
        this.resultDetail = resultDetail;
        this.threshold = threshold;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            object.put("resultDetail",resultDetail);
            // A null data argument removes the "data" key rather than sending a JSON null.
            object.put("data",data);
            object.put("threshold",threshold);
            // A NaN or infinite coordinate makes put throw; "gps" is then absent from the returned
            // object while the earlier keys remain.
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            Dlog.e("RegCounterfeitRequestData >>> " + object.toString());
        }catch (JSONException e) {
        }

        return object;
    }
}
