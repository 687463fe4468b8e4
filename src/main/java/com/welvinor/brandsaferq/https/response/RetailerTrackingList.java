/*
 * Represents one entry of a retailer tracking list: eleven string fields filled from a JSON object
 * by parseJSON, or copied to and from an Android Parcel. RetailerTrackingResponseData builds one
 * per array element through the String constructor. The Parcel constructor and writeToParcel must
 * keep the same field order, and CREATOR is the hook Android uses to rebuild instances from a
 * Parcel. Every field is optional in the JSON, so absent keys stay null.
 */
package com.welvinor.brandsaferq.https.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RetailerTrackingListCreator;

public class RetailerTrackingList implements Parcelable, Serializable {

	public static interface Param {

		String _S_LINECODE = "lineCode";
		String _S_LINENAME = "lineName";

		String _S_COMPANYCODE = "companyCode";
		String _S_RETAILERID = "retailerId";
		String _S_RETAILERNAME = "retailerName";
		String _S_PROCTYPE = "procType";
		String _S_SCANID = "scanId";
		String _S_QUANTITY = "qty";
		String _S_SCANTYPE = "scanType";
		String _S_CLIENTTYPE = "clientType";
		String _S_DTREGISTERED = "dtRegistered";
		String _S_TAGCODE = "tagCode";
		String _S_TAGNAME = "tagName";

		String _S_LATITUDE = "gps_lat";
		String _S_LONGITUDE = "gps_long";
		String _S_S_HISTORIES_GPS_LONG = "longitude";
		String _S_S_HISTORIES_GPS_LAT = "latitude";
		String _S_HISTORIES_CERTMODE = "certMode";
		String _S_HISTORIES_CERTRESULT = "resultDetail";
		String _S_HISTORIES_DATATIME = "dateTime";
		String _S_HISTORIES_GPS = "gps";

	}

	private String companyCode;
	private String retailerId;
	private String retailerName;
	private String procType;
	private String scanId;
	private String qty;
	private String scanType;
	private String clientType;
	private String dtRegistered;
	private String tagCode;
	private String tagName;

	public RetailerTrackingList() {
	}

	public RetailerTrackingList(String param) {
		this.parseJSON(param);
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them, companyCode first and
	 * tagName last; adding a field means changing both methods at the same position.
	 */
	public RetailerTrackingList(Parcel parcel) {
		this.companyCode = parcel.readString();
		this.retailerId = parcel.readString();
		this.retailerName = parcel.readString();
		this.procType = parcel.readString();
		this.scanId = parcel.readString();
		this.qty = parcel.readString();
		this.scanType = parcel.readString();
		this.clientType = parcel.readString();
		this.dtRegistered = parcel.readString();
		this.tagCode = parcel.readString();
		this.tagName = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.companyCode);
		dest.writeString(this.retailerId);
		dest.writeString(this.retailerName);
		dest.writeString(this.procType);
		dest.writeString(this.scanId);
		dest.writeString(this.qty);
		dest.writeString(this.scanType);
		dest.writeString(this.clientType);
		dest.writeString(this.dtRegistered);
		dest.writeString(this.tagCode);
		dest.writeString(this.tagName);
	}

	/**
	 * Each key is guarded by isNull, so a missing or null key skips only that field instead of
	 * aborting the rest; the result is true for any non-null input, even text that is not JSON.
	 */
	public boolean parseJSON(String param) {
		boolean retunValue = false;

		if (param != null) {
			try {
				JSONObject jsonObject = new JSONObject(param);

				if (!jsonObject.isNull(Param._S_COMPANYCODE)) {
					this.companyCode = jsonObject.getString(Param._S_COMPANYCODE);
				}

				if (!jsonObject.isNull(Param._S_RETAILERID)) {
					this.retailerId = jsonObject.getString(Param._S_RETAILERID);
				}

				if (!jsonObject.isNull(Param._S_RETAILERNAME)) {
					this.retailerName = jsonObject.getString(Param._S_RETAILERNAME);
				}

				if (!jsonObject.isNull(Param._S_QUANTITY)) {
					// qty is kept as text: getString also returns a JSON number in its string
					// form, so a value of 5 is stored as "5".
					this.qty = jsonObject.getString(Param._S_QUANTITY);
				}

				if (!jsonObject.isNull(Param._S_PROCTYPE)) {
					this.procType = jsonObject.getString(Param._S_PROCTYPE);
				}

				if (!jsonObject.isNull(Param._S_SCANID)) {
					this.scanId = jsonObject.getString(Param._S_SCANID);
				}

				if (!jsonObject.isNull(Param._S_SCANTYPE)) {
					this.scanType = jsonObject.getString(Param._S_SCANTYPE);
				}

				if (!jsonObject.isNull(Param._S_CLIENTTYPE)) {
					this.clientType = jsonObject.getString(Param._S_CLIENTTYPE);
				}

				if (!jsonObject.isNull(Param._S_DTREGISTERED)) {
					// dtRegistered is stored as whatever text the server sends, with no date
					// parsing.
					this.dtRegistered = jsonObject.getString(Param._S_DTREGISTERED);
				}

				if (!jsonObject.isNull(Param._S_TAGCODE)) {
					this.tagCode = jsonObject.getString(Param._S_TAGCODE);
				}

				if (!jsonObject.isNull(Param._S_TAGNAME)) {
					this.tagName = jsonObject.getString(Param._S_TAGNAME);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			retunValue = true;
		}

		return retunValue;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getretailerId() {
		return retailerId;
	}

	public String getretailerName() {
		return retailerName;
	}

	public String getprocType() {
		return procType;
	}

	public String getscanId() {
		return scanId;
	}

	public String getqty() {
		return qty;
	}

	public String getscanType() {
		return scanType;
	}

	public String getclientType() {
		return clientType;
	}

	public String getdtRegistered() {
		return dtRegistered;
	}

	public String gettagCode() {
		return tagCode;
	}

	public String gettagName() {
		return tagName;
	}

	/**
	 * Android looks up this static field by name to rebuild objects from a Parcel, so it must stay
	 * public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<RetailerTrackingList> CREATOR = new RetailerTrackingListCreator();
}
