/*
 * Parses a logistics in/out reply: the nested "result" object becomes a ResultValue, and the
 * "logisticinout" object supplies the company code, in/out type, scan type, tag name and quantity
 * read back by the getters.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerInOutResponseData extends AbstractResponse {

	public static interface Param {
		String R_RESULT = "result";
		String R_INOUT = "logisticinout";

		String _S_COMPANYCODE = "companyCode";
		String _S_IOTYPE = "ioType";
		String _S_SCANTYPE = "scanType";
		String _S_TAGNAME = "tagName";
		String _S_IOQUANTITY = "ioQty";
	}

	private ResultValue resultValue;

	private String companyCode;
	private String ioType;
	private String scanType;
	private String tagName;
	private int ioQty;

	public RetailerInOutResponseData() {
		super();
	}

	public RetailerInOutResponseData(String responseData) {
		super();

		this.parse(responseData);
	}

	@Override
	public boolean parse(String stringData) {
		boolean reunValue = false;
		Dlog.e(stringData);

		if (stringData != null) {

			try {
				JSONObject jsonObject = new JSONObject(stringData);

				if (!jsonObject.isNull(Param.R_RESULT)) {
					JSONObject rePackageObject = jsonObject.getJSONObject(Param.R_RESULT);

					this.resultValue = new ResultValue(rePackageObject.toString());
				}

				if (!jsonObject.isNull(Param.R_INOUT)) {
					JSONObject subObject = jsonObject.getJSONObject(Param.R_INOUT);

					// These keys are required: the first missing one throws and stops the rest, so
					// a reply without scanType keeps the new companyCode and ioType but leaves
					// scanType, tagName and ioQty unchanged.
					this.companyCode = subObject.getString(Param._S_COMPANYCODE);
					this.ioType = subObject.getString(Param._S_IOTYPE);
					this.scanType = subObject.getString(Param._S_SCANTYPE);
					this.tagName = subObject.getString(Param._S_TAGNAME);
					// getInt accepts a number or a numeric string, and ioQty stays 0 when it is
					// never set.
					this.ioQty = subObject.getInt(Param._S_IOQUANTITY);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// True for any non-null reply, even unparseable text.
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

	public String getmCompanyCode() {
		return companyCode;
	}

	public int getmIoQty() {
		return ioQty;
	}

	public String getmScanType() {
		return scanType;
	}

	public String getmTagName() {
		return tagName;
	}

	public String getmIoType() {
		return ioType;
	}

}
