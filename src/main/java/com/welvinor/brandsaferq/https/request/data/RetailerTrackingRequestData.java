/*
 * Builds a tracking query for one scanned code: user id, scanned data, company code, client type,
 * retailer id, push token and coordinates. The constructor sets the token, coordinates, scan data
 * and user; company code and retailer id come from their setters.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerTrackingRequestData extends AbstructRequestData {

    private String pushToken = null;
    private String userId = null;
    private String scanData = null;
    private String companyCode = null;
    private String clientType = "B";
    private String retailerId = null;
    private double latitude = -1;
    private double longitude = -1;

    /**
     * The scanned code data comes first, then the user id.
     */
    public RetailerTrackingRequestData(Context context, String scanData, String userId){
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
        this.scanData = scanData;
        this.userId = userId;
    }

    public void setM_Company_code(String arg){
        this.companyCode = arg;
    }

    public void setM_Retailer_id(String arg){
        this.retailerId = arg;
    }

    public String getM_Company_code(){
        return this.companyCode;
    }

    public String getM_Retailer_id(){
        return this.retailerId;
    }

    public String getM_QRData(){
        return this.scanData;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            object.put("userId",userId);
            // The scan data goes out under the key "scanId", as in the in/out request.
            object.put("scanId",scanData);
            object.put("companyCode",companyCode);
            object.put("clientType",clientType);
            object.put("retailerId",retailerId);
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            Dlog.d("RETAILER TRACKING request Data = " + object.toString());
        }catch (JSONException e) {
            Dlog.d("JSON Request Exception = " + e.toString());
        }
        return object;
    }
}
