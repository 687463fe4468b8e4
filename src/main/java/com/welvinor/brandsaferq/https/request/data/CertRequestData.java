/*
 * Gathers everything for a certification check at construction: the push token from preferences, a
 * value from a fresh SecretQRLib, the current coordinates from ApplicationClass, and the caller's
 * version, data and threshold. getJSONObject then flattens these into one object with the
 * coordinates nested under "gps". No setter changes the stored values afterwards, so the JSON
 * always reflects the moment the object was built.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;
import com.welvinor.sqr_welvinor_lib.SecretQRLib;

import org.json.JSONException;
import org.json.JSONObject;

public class CertRequestData extends AbstructRequestData {

    private String pushToken = null;
    private String authToken = null;
    private String secretData = null;
    /**
     * The 1 and -1 defaults are always overwritten, because the only constructor assigns every
     * field.
     */
    private int secretVersion = 1;
    private double latitude = -1;
    private double longitude = -1;
    private int threshold;

    public CertRequestData(Context context, int version, String data, int threshold) {
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        SecretQRLib secretQRLib = new SecretQRLib();
        this.authToken= secretQRLib.getValue();
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
        this.threshold = threshold;
        this.secretVersion = version;
        this.secretData = data;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();
        try {
            object.put("pushToken",pushToken);
            object.put("ta",authToken);
            object.put("sqrData",secretData);
            object.put("sqrVer",secretVersion);
            object.put("threshold",this.threshold);
            // put with a double throws JSONException for NaN or infinity; the catch then returns
            // the object with the earlier keys kept and no "gps" key.
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            Dlog.e("CertRequestData >>> " + object.toString());
        }catch (JSONException e) {
        }
        return object;
    }

    public String getSecret_data(){
        return this.secretData;
    }

    public int getSecret_ver(){
        return this.secretVersion;
    }
}
