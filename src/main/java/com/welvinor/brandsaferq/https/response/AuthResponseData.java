/*
 * Reads the startup auth reply once, in the constructor, into plain fields that the getters return
 * as stored. The Y/N flags stay strings exactly as sent. The status block is handed to ResultValue
 * as re-serialized text, which it parses on its own.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the startup auth response: the "result" status block, the admin flag, the daily read
 * limit and the policy state with its URL.
 */
public class AuthResponseData extends AbstractResponse {

	public static interface Param {
		String R_RESULT = "result";

		String _S_ADMIN_YN = "adminYN";
		String _S_LIMIT_CNT = "limitCnt";
		String _S_POLICY_CHANGE_YN = "policyChangeYN";
		String _S_POLICY_AGREE_YN = "policyAgreeYN";
		String _S_POLICY_URL = "policyUrl";
	}

	private ResultValue resultValue;

	private String adminYN;
	private int limitCnt;
	private String policyChangeYN;
	private String policyAgreeYN;
	private String policyUrl;

	public AuthResponseData(String responseData) {
		super();

		this.parse(responseData);
	}

	@Override
	public boolean parse(String stringData) {
		boolean reunValue = false;
		// Logs the raw body before the null check.
		Dlog.e(stringData);

		if (stringData != null) {
			try {
				JSONObject jsonObject = new JSONObject(stringData);

				if (!jsonObject.isNull(Param.R_RESULT)) {
					JSONObject rePackageObject = jsonObject.getJSONObject(Param.R_RESULT);

					// ResultValue is given the object's text, not the object, and parses its own
					// copy.
					this.resultValue = new ResultValue(rePackageObject.toString());
				}

				// Each key is optional; a missing one leaves its field null (0 for limitCnt).
				if (!jsonObject.isNull(Param._S_ADMIN_YN)) {
					this.adminYN = jsonObject.getString(Param._S_ADMIN_YN);
				}

				if (!jsonObject.isNull(Param._S_LIMIT_CNT)) {
					this.limitCnt = jsonObject.getInt(Param._S_LIMIT_CNT);
				}

				if (!jsonObject.isNull(Param._S_POLICY_CHANGE_YN)) {
					this.policyChangeYN = jsonObject.getString(Param._S_POLICY_CHANGE_YN);
				}

				if (!jsonObject.isNull(Param._S_POLICY_AGREE_YN)) {
					this.policyAgreeYN = jsonObject.getString(Param._S_POLICY_AGREE_YN);
				}

				if (!jsonObject.isNull(Param._S_POLICY_URL)) {
					this.policyUrl = jsonObject.getString(Param._S_POLICY_URL);
				}

			} catch (JSONException e) {
				// A wrong type stops the rest: for example, a non-numeric limitCnt keeps adminYN
				// but leaves the three policy fields null.
				e.printStackTrace();
			}
			// Any non-null body returns true, even one that did not parse.
			reunValue = true;
		}
		return reunValue;
	}

	public ResultValue getResultValue() {
		return resultValue;
	}

	public String getAdmin_YN() {
		return adminYN;
	}

	/**
	 * Returns 0 both when the key is missing and when the server sent 0.
	 */
	public int getLimitCnt() {
		return limitCnt;
	}

	public String getPolicyChange_YN() {
		return policyChangeYN;
	}

	public String getPolicyAgree_YN() {
		return policyAgreeYN;
	}

	public String getPolicy_URL() {
		return policyUrl;
	}

}
