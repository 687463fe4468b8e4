/*
 * Holds the four fields of an admin-registration ask and serializes them into a flat JSONObject
 * keyed by the Param names; callers fill it through the setters before getJSONObject is read.
 */
package com.welvinor.brandsaferq.https.request.data;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstructRequestData;

import org.json.JSONException;
import org.json.JSONObject;

public class AskForAdminRegRequestData extends AbstructRequestData{

    /**
     * Key names used by getJSONObject; changing one changes the JSON key sent, not the Java field.
     */
    public interface Param {
        String R_PUSH_TOKEN = "pushToken";
        String R_COMPANY_NAME = "companyName";
        String R_USER_NAME = "name";
        String R_CONTACT = "contact";
    }

    /**
     * Starts null while the other fields start as empty strings: org.json removes a key put with
     * null, so an unset token is left out entirely while unset text fields are sent as "".
     */
    private String pushToken = null;
    private String companyName = "";
    private String userName = "";
    private String contact = "";

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();

        try {
            object.put(Param.R_PUSH_TOKEN,pushToken);
            object.put(Param.R_COMPANY_NAME,companyName);
            object.put(Param.R_USER_NAME,userName);
            object.put(Param.R_CONTACT,contact);
            Dlog.d("ASK_FOR_ADMIN DATA request Data = " + object.toString());
        }catch (JSONException e) {
            Dlog.d("JSON Request Exception = " + e.toString());
        }
        return object;
    }

    public void setPushToken(String pushToken){
        this.pushToken = pushToken;
    }

    public void setCompanyName(String arg){
        this.companyName = arg;
    }

    public void setUserName(String arg){
        this.userName = arg;
    }

    public void setContant(String arg){
        this.contact = arg;
    }

    public String getPushToken(){
        return this.pushToken;
    }

    public String getCompanyName(){
        return this.companyName;
    }

    public String getUserName(){
        return this.userName;
    }

    public String getContant(){
        return this.contact;
    }


}
