package com.welvinor.brandsaferq.https.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CertHistoryListItemCreator;

/**
 * One earlier verification of the same code, from the "histories" array of the certification
 * response. It travels inside CertDpInfomationData as a Parcelable.
 */
public class CertHistoryListItem implements Parcelable {

	public static interface Param {
		String _S_CERTRESULT = "resultDetail";
		String _S_DATETIME = "dateTime";
		String _S_GPS = "gps";
		String _S_GPS_LAT = "latitude";
		String _S_GPS_LONG = "longitude";
	}

	private int certResult;
	private long dateTime;
	private boolean isLatLong;
	private double latitude;
	private double longitude;

	public CertHistoryListItem(String param) {
		this.parseJSON(param);
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. Both methods must change together.
	 */
	public CertHistoryListItem(Parcel parcel) {
		this.certResult = parcel.readInt();
		this.dateTime = parcel.readLong();
		this.isLatLong = parcel.readInt() != 0;
		this.latitude = parcel.readDouble();
		this.longitude = parcel.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.certResult);
		dest.writeLong(this.dateTime);
		dest.writeInt(this.isLatLong ? 1 : 0);
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
	}

	/**
	 * Every key is optional. The entry has a location only when "gps" holds both coordinates.
	 * "dateTime" is milliseconds since the epoch.
	 */
	public boolean parseJSON(String param) {
		boolean retunValue = false;

		if (param != null) {
			try {
				JSONObject jsonObject = new JSONObject(param);

				if (!jsonObject.isNull(Param._S_CERTRESULT)) {
					this.certResult = jsonObject.getInt(Param._S_CERTRESULT);
				}

				if (!jsonObject.isNull(Param._S_DATETIME)) {
					this.dateTime = jsonObject.getLong(Param._S_DATETIME);
				}

				if (!jsonObject.isNull(Param._S_GPS)) {
					JSONObject gpsObject = jsonObject.getJSONObject(Param._S_GPS);

					if (!gpsObject.isNull(Param._S_GPS_LAT) && !gpsObject.isNull(Param._S_GPS_LONG)) {
						this.latitude = gpsObject.getDouble(Param._S_GPS_LAT);
						this.longitude = gpsObject.getDouble(Param._S_GPS_LONG);
						this.isLatLong = true;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			retunValue = true;
		}

		return retunValue;
	}

	public int getCertResult() {
		return certResult;
	}

	public long getDateTime() {
		return dateTime;
	}

	public boolean getIsLatLong() {
		return isLatLong;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongtitude() {
		return longitude;
	}

	public static final Parcelable.Creator<CertHistoryListItem> CREATOR = new CertHistoryListItemCreator();
}
