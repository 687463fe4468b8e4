/*
 * Collects a report form through setters: contact details, code state and channel, purchase
 * places, free text and an image URL. The push token and coordinates are captured at construction.
 * getJSONObject writes all of them into one object, with the coordinates nested under "gps".
 * Fields never set stay null and are left out of the JSON rather than sent as null.
 */
package com.welvinor.brandsaferq.https.request.data;

import android.content.Context;

import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequestData extends AbstructRequestData {

    /**
     * Suggested values for setContactType; nothing here checks that contactType is one of them, so
     * any string is sent as given.
     */
    public static final String CONTACT_TYPE_CONTACT_NUM = "CONTACT_NUM";
    public static final String CONTACT_TYPE_KAKAOTALK = "KAKAOTALK";
    public static final String CONTACT_TYPE_LINE = "LINE";
    public static final String CONTACT_TYPE_WECHAT = "WECHAT";

    private String pushToken = null;
    private String email = null;
    private String contactType = null;
    private String contact = null;
    private String codeState = null;
    private String codeChannel = null;
    private String purchasePlace = null;
    private String onlinePurchasePlace = null;
    private String content = null;
    private String imageUrl = null;
    /**
     * The -1 defaults are always replaced, because the constructor calls setLocation.
     */
    private double latitude = -1;
    private double longitude = -1;

    public ReportRequestData(Context context) {
        this.pushToken = AppPreferenceManager.getUniquePushtokenValue(context);
        setLocation();
    }

    /**
     * Passing null to this or any other String setter removes that key from the next getJSONObject
     * result.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCodeState(String codeState) {
        this.codeState = codeState;
    }

    public void setCodeChannel(String codeChannel) {
        this.codeChannel = codeChannel;
    }

    public void setPurchasePlace(String purchasePlace) {
        this.purchasePlace = purchasePlace;
    }

    public void setOnlinePurchasePlace(String onlinePurchasePlace) {
        this.onlinePurchasePlace = onlinePurchasePlace;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    /**
     * Re-reads the current coordinates from ApplicationClass. Call it right before sending if the
     * device may have moved since construction, because getJSONObject uses the stored values, not
     * live ones.
     */
    public void setLocation(){
        latitude = ApplicationClass.getLocationLat();
        longitude = ApplicationClass.getLocationLng();
    }

    public String getEmail(){
        return this.email;
    }

    public String getContactType(){
        return this.contactType;
    }

    public String getContact(){
        return this.contact;
    }

    public String getCodeState(){
        return this.codeState;
    }

    public String getCodeChannel(){
        return this.codeChannel;
    }

    public String getPurchasePlace(){
        return this.purchasePlace;
    }

    public String getOnlinePurchasePlace(){
        return this.onlinePurchasePlace;
    }

    public String getContent(){
        return this.content;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        JSONObject gpsObj = new JSONObject();

        try {
            object.put("pushToken",pushToken);
            object.put("email",email);
            object.put("contact",this.contact);
            object.put("contactType",contactType);
            object.put("content",content);
            object.put("imageUrl",imageUrl);
            object.put("codeChannel",codeChannel);
            object.put("codeState",codeState);
            object.put("purchasePlace",purchasePlace);
            object.put("onlinePurchasePlace",onlinePurchasePlace);
            // For example, latitude 37.5 and longitude 126.9 produce
            // "gps":{"latitude":37.5,"longitude":126.9}. A NaN or infinite value makes put throw;
            // the catch then returns the object with all the report keys but no "gps".
            gpsObj.put("latitude",latitude);
            gpsObj.put("longitude", longitude);
            object.put("gps",gpsObj);
            Dlog.e("ReportRequestData >>> " + object.toString());
        }catch (JSONException e) {
        }
        return object;
    }
}
