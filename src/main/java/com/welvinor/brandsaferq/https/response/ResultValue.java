/*
 * Holds a server reply's status code and message, read from the JSON keys "code" and "msg" or from
 * a Parcel; the response parsers in this package pass it a nested "result" object re-serialized as
 * text.
 */
package com.welvinor.brandsaferq.https.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultValueCreator;

public class ResultValue implements Parcelable {

	public static interface Param {
		String _S_RESULT_CODE = "code";
		String _S_RESULT_MSG = "msg";
	}

	private int resultCode;
	private String resultMsg;

	public ResultValue() {
	}

	public ResultValue(String param) {
		this.parseJSON(param);
	}

	/**
	 * Reads the int before the string, the same order writeToParcel writes them; swapping either
	 * side corrupts both fields.
	 */
	public ResultValue(Parcel parcel) {
		resultCode = parcel.readInt();
		resultMsg = parcel.readString();

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.resultCode);
		dest.writeString(this.resultMsg);

	}

	/**
	 * Returns true for any non-null input, even when the text is not valid JSON; a missing or null
	 * key leaves that field as it was, so resultCode stays 0 on a fresh object.
	 */
	public boolean parseJSON(String param) {
		boolean retunValue = false;

		if (param != null) {
			try {
				JSONObject jsonObject = new JSONObject(param);

				if (!jsonObject.isNull(Param._S_RESULT_CODE)) {
					this.resultCode = jsonObject.getInt(Param._S_RESULT_CODE);
				}

				if (!jsonObject.isNull(Param._S_RESULT_MSG)) {
					this.resultMsg = jsonObject.getString(Param._S_RESULT_MSG);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			retunValue = true;
		}

		return retunValue;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public static final Parcelable.Creator<ResultValue> CREATOR = new ResultValueCreator();
}
