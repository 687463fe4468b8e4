/*
 * Parses a server reply that holds a nested "result" status, turned into a ResultValue, and a
 * "user" object whose string fields fill the retailer and company details read by the getters.
 * Parsing runs from the String constructor or a later parse call, and each call replaces only what
 * the new reply contains.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerIdResponseData extends AbstractResponse {

    private String userName;
    private String companyName;

    private ResultValue resultValue;

    private String retailerName;
    private String retailerId;
    private String companyCode;

    public RetailerIdResponseData() {
    }

    public RetailerIdResponseData(String responseData) {
        this.parse(responseData);
    }

    public static interface Param {
        String _S_USERNAME = "userName";
        String _S_COMPANYCODE = "companyCode";
        String _S_COMPANYNAME = "companyName";
        String _S_RETAILERID = "retailerId";
        String _S_RETAILERNAME = "retailerName";

        String R_USER = "user";
        String R_RESULT = "result";
    }

    @Override
    public boolean parse(String stringData) {
        boolean reunValue = false;
        Dlog.e(stringData);


        if (stringData != null) {
            try {
                JSONObject jsonObject = new JSONObject(stringData);

                // The result object is turned back into text so ResultValue can parse it with its
                // own key names; a null or missing result leaves resultValue as before.
                if (!jsonObject.isNull(Param.R_RESULT)) {
                    JSONObject subObject = jsonObject.getJSONObject(Param.R_RESULT);
                    this.resultValue = new ResultValue(subObject.toString());
                }

                if (!jsonObject.isNull(Param.R_USER)) {
                    JSONObject subObject = jsonObject.getJSONObject(Param.R_USER);

                    // Each getString throws when its key is absent, which jumps to the catch and
                    // skips the assignments after it; for example, a "user" object lacking
                    // companyCode keeps the new userName but leaves the other four fields
                    // unchanged.
                    this.userName = subObject.getString(Param._S_USERNAME);
                    this.companyCode = subObject.getString(Param._S_COMPANYCODE);
                    this.companyName = subObject.getString(Param._S_COMPANYNAME);
                    this.retailerId = subObject.getString(Param._S_RETAILERID);
                    this.retailerName = subObject.getString(Param._S_RETAILERNAME);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Set outside the try, so any non-null reply yields true even if it was not valid
            // JSON.
            reunValue = true;
        }
        return reunValue;
    }

    public ResultValue getResultValue() {
        return resultValue;
    }

    public String getmCompany_code() {
        return companyCode;
    }

    public String getmCompany_name() {
        return companyName;
    }

    public String getmRetailer_id() {
        return retailerId;
    }

    public String getmRetailer_name() {
        return retailerName;
    }

    public void setResultValue(ResultValue resultValue) {
        this.resultValue = resultValue;
    }

    public void setmCompany_code(String mCompany_code) {
        this.companyCode = mCompany_code;
    }

}
