/*
 * Parses a tracking reply: "result" becomes a ResultValue, and each object in the "trackingList"
 * array becomes a RetailerTrackingList, kept in array order. The list is null until a reply with
 * that key is parsed, and each such parse replaces it with a new list.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailerTrackingResponseData extends AbstractResponse {

    private ResultValue resultValue;

    private ArrayList<RetailerTrackingList> trackingList;

    public RetailerTrackingResponseData() {
    }

    public RetailerTrackingResponseData(String responseData) {
        super();

        this.parse(responseData);
    }

    public static interface Param {
        String R_RESULT = "result";
        String R_TRACKINGLIST = "trackingList";
    }

    @Override
    public boolean parse(String stringData) {
        boolean reunValue = false;
        Dlog.e(stringData);

        if (stringData != null) {
            Dlog.e("RetailerTrackingResponseData >>> " + stringData);
            try {
                JSONObject jsonObject = new JSONObject(stringData);

                if (!jsonObject.isNull(Param.R_RESULT)) {
                    JSONObject rePackageObject = jsonObject.getJSONObject(Param.R_RESULT);

                    this.resultValue = new ResultValue(rePackageObject.toString());
                }

                // An empty array gives an empty list, not null.
                if (!jsonObject.isNull(Param.R_TRACKINGLIST)) {
                    this.trackingList = new ArrayList<>();
                    JSONArray array = jsonObject.getJSONArray(Param.R_TRACKINGLIST);
                    // If an element is not an object, getJSONObject throws and the list keeps only
                    // the elements before it; for example, a bad third element leaves two entries.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subObject = array.getJSONObject(i);
                        Dlog.e(subObject.toString());
                        // Each element is turned back into text and reparsed by
                        // RetailerTrackingList, so missing keys in one element leave only those
                        // fields null.
                        this.trackingList.add(new RetailerTrackingList(subObject.toString()));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // True for any non-null reply, even invalid JSON.
            reunValue = true;
        }
        return reunValue;
    }

    public ResultValue getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValue resultValue) {
        this.resultValue = resultValue;
    }

    public ArrayList<RetailerTrackingList> getmRetailerTrackingList() {
        return trackingList;
    }

}
