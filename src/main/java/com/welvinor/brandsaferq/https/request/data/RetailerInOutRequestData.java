/*
 * Builds a scan record for a logistics in/out event: user id, scanned data, company code, io type,
 * client type, retailer id, push token and coordinates. The two-argument constructor sets the
 * token, coordinates, scan data and user. Company code, io type and retailer id come only from
 * their setters, so they must be set before getJSONObject or their keys are left out.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerInOutRequestData extends AbstructRequestData {

    private String pushToken = null;
    private String userId = null;
    private String scanData = null;
    private String companyCode = null;
    private String ioType = null;
    private String clientType = "B";
    private String retailerId = null;
    private double latitude = -1;
    private double longitude = -1;

    /**
     * Leaves the push token null and the coordinates at -1; call setDevicePushToken and
     * setLocation before serializing, or the token key is dropped and -1 is sent for both
     * coordinates.
     */
    public RetailerInOutRequestData(){

    }

    /**
     * The scanned code data comes first, then the user id.
     */
    public RetailerInOutRequestData(Context context, String scanData, String userId){
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
        this.scanData = scanData;
        this.userId = userId;
    }

    public void setM_Id(String arg){
        this.userId = arg;
    }

    public void setM_QRData(String arg){
        this.scanData = arg;
    }

    public void setLocation(){
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
    }

    public String getM_Id(){
        return this.userId;
    }

    public String getM_QRData(){
        return this.scanData;
    }

    public String getM_Company_code(){
        return this.companyCode;
    }

    public String getM_ioType(){
        return this.ioType;
    }

    public String getM_Retailer_id(){
        return this.retailerId;
    }


    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            object.put("userId",userId);
            // The scan data goes out under the key "scanId", not "scanData".
            object.put("scanId",scanData);
            object.put("companyCode",companyCode);
            object.put("ioType",ioType);
            // clientType has no setter, so it is always "B".
            object.put("clientType",clientType);
            object.put("retailerId",retailerId);
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            Dlog.d("RETAILER DATA request Data = " + object.toString());
        }catch (JSONException e) {
            // A failing put leaves the earlier keys in place, and the object is returned anyway.
            Dlog.d("JSON Request Exception = " + e.toString());
        }
        return object;
    }

    public void setDevicePushToken(String pushToken){
        this.pushToken = pushToken;
    }

    public void setmCompany_code(String arg){
        this.companyCode = arg;
    }

    public String getDevicePushToken(){
        return this.pushToken;
    }

    public void setmioType(String arg){
        this.ioType = arg;
    }

    public void setmRetailer_id(String arg){
        this.retailerId = arg;
    }
}
