/*
 * Parses a reply that carries only a nested "result" object, stored as a ResultValue for status
 * checks.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAgreementResponseData extends AbstractResponse {

	private ResultValue resultValue;

	public ServiceAgreementResponseData() {
	}

	public ServiceAgreementResponseData(String responseData) {
		super();

		this.parse(responseData);
	}

	public static interface Param {
		String R_RESULT = "result";
	}

	@Override
	public boolean parse(String stringData) {
		boolean reunValue = false;

		if (stringData != null) {
			try {
				JSONObject jsonObject = new JSONObject(stringData);

				if (!jsonObject.isNull(Param.R_RESULT)) {
					JSONObject rePackageObject = jsonObject.getJSONObject(Param.R_RESULT);

					this.resultValue = new ResultValue(rePackageObject.toString());
				}
				// Reached only if the text parsed as JSON, so unlike the other response parsers in
				// this package, this parse returns false for invalid text as well as for null.
				reunValue = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return reunValue;
	}

	public ResultValue getResultValue() {
		return resultValue;
	}

	public void setResultValue(ResultValue resultValue) {
		this.resultValue = resultValue;
	}

}
