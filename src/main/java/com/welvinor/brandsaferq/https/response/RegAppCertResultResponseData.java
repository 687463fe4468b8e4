/*
 * Reads the reply to a plain code result once, in the constructor. The status block and the four
 * verdict fields are read in order inside one try, so a type error on one leaves the fields after
 * it unset.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response to a plain (non-secret) code result: the "result" status block and the
 * verdict with its message and image URL.
 */
public class RegAppCertResultResponseData extends AbstractResponse {

	public static interface Param {
		String R_RESULT = "result";

		String _S_CERTRESULT = "certResult";
		String _S_CERTRESULTDETAIL = "certResultDetail";
		String _S_CERTMSG = "certMsg";
		String _S_CERTIMAGEURL = "certImageUrl";
	}

	private ResultValue resultValue;

	private int certResult;
	private int certResultDetail;
	private String certMsg;
	private String certImageUrl;

	public RegAppCertResultResponseData(String responseData) {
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

					// The status block is passed to ResultValue as text and parsed again there.
					this.resultValue = new ResultValue(rePackageObject.toString());
				}

				// Every key is optional; a missing one leaves 0 or null.
				if (!jsonObject.isNull(Param._S_CERTRESULT)) {
					this.certResult = jsonObject.getInt(Param._S_CERTRESULT);
				}

				if (!jsonObject.isNull(Param._S_CERTRESULTDETAIL)) {
					// For example, a "certResultDetail" of "x" throws here: certResult keeps its
					// value while the message and image URL stay null.
					this.certResultDetail = jsonObject.getInt(Param._S_CERTRESULTDETAIL);
				}

				if (!jsonObject.isNull(Param._S_CERTMSG)) {
					this.certMsg = jsonObject.getString(Param._S_CERTMSG);
				}

				if (!jsonObject.isNull(Param._S_CERTIMAGEURL)) {
					this.certImageUrl = jsonObject.getString(Param._S_CERTIMAGEURL);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Set after the try, so only a null body returns false.
			reunValue = true;
		}
		return reunValue;
	}

	public ResultValue getResultValue() {
		return resultValue;
	}

	public int getCertResult() {
		return certResult;
	}

	/**
	 * Returns 0 when the key is missing, which cannot be told apart from a sent 0.
	 */
	public int getCertResultDetail() {
		return certResultDetail;
	}

	public String getCertMsg() {
		return certMsg;
	}

	public String getCertImageUrl() {
		return certImageUrl;
	}

}
