/*
 * Turns the admin registration reply into a ResultValue. The constructor parses at once, and
 * getResultValue stays null when the body has no "result" object or is not valid JSON.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the admin registration response, which carries only the "result" status block.
 */
public class AskForAdminRegResponseData extends AbstractResponse {

	private ResultValue resultValue;

	public AskForAdminRegResponseData(String responseData) {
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

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Set after the try, so malformed JSON still reports true; only a null body gives
			// false.
			reunValue = true;
		}
		return reunValue;
	}

	public ResultValue getResultValue() {
		return resultValue;
	}

}
