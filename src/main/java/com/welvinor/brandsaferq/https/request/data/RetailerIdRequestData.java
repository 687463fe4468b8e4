/*
 * Builds the login payload: id, password, client type, push token and coordinates. The
 * three-argument constructor fills everything at once. The no-argument one leaves the token null
 * and the coordinates at -1 until setDevicePushToken, setLocation and the id and password setters
 * are called. getJSONObject returns the real password and logs only a masked copy.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerIdRequestData extends AbstructRequestData {

    private String pushToken = null;
    private String id = null;
    private String password = null;
    /**
     * "B" is the client type after either constructor; setM_ClientType is the only way to send
     * another value.
     */
    private String clientType = "B";
    private double latitude = -1;
    private double longitude = -1;

    public RetailerIdRequestData(){

    }

    /**
     * loginId becomes the id and loginPassword the password, in that order.
     */
    public RetailerIdRequestData(Context context, String loginId, String loginPassword){
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
        id = loginId;
        password = loginPassword;
        clientType = "B";
    }

    public void setM_Id(String arg){
        this.id = arg;
    }

    public void setM_Pass(String arg){
        this.password = arg;
    }

    public void setM_ClientType(String arg){
        this.clientType = arg;
    }

    public void setLocation(){
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
    }

    public String getM_Id(){
        return this.id;
    }

    public String getM_Pass(){
        return this.password;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            object.put("id",id);
            object.put("password",password);
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            object.put("clientType",clientType);
            // log a copy with the password masked
            JSONObject logObj = new JSONObject(object.toString());
            logObj.put("password", "****");
            Dlog.d("RETAILER DATA request Data = " + logObj.toString());
        }catch (JSONException e) {
            // If building the copy fails, the returned object is already fully filled, since every
            // put on it comes first.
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
