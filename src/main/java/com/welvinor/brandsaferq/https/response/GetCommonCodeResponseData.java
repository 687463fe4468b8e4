/*
 * Builds five code lists from the reply in its constructor: countries, each paired with its own
 * list of sub-codes, and four flat channel lists. parse appends to the lists created with the
 * object, so parsing a second body into the same object adds to the earlier entries. Both private
 * helpers throw instead of catching, so one bad entry ends the whole parse at that point.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.ui.data.CommonCode;
import com.welvinor.brandsaferq.ui.data.CommonCodeCountry;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the common codes the report form offers: countries with their sub-codes, and the
 * off-line, on-line, Weishang and other purchase channels. Every entry is a {code, name} object;
 * a country also carries its sub-codes in "subList".
 */
public class GetCommonCodeResponseData extends AbstractResponse {

	public static interface Param {
		String R_RESULT = "result";
		String R_COUNTRYCODE = "countryCode";
		String R_OFFLINECODE = "offLineCode";
		String R_ONLINECODE = "onLineCode";
		String R_WEISHANGS = "weishangs";
		String R_ETCARRAY = "etcArray";

		String _S_CODE = "code";
		String _S_NAME = "name";
		String _S_SUBLIST = "subList";
	}

	private ResultValue resultValue;

	/**
	 * Created up front, so each getter returns an empty list, not null, when its key is missing or
	 * parsing stopped early.
	 */
	private ArrayList<CommonCodeCountry> countryCode = new ArrayList<>();
	private ArrayList<CommonCode> offLineCode = new ArrayList<>();
	private ArrayList<CommonCode> onLineCode = new ArrayList<>();
	private ArrayList<CommonCode> weishangs = new ArrayList<>();
	private ArrayList<CommonCode> etcArray = new ArrayList<>();

	public GetCommonCodeResponseData(String responseData) {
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

				// A missing list stays empty.
				if (!jsonObject.isNull(Param.R_COUNTRYCODE)) {
					JSONArray array = jsonObject.getJSONArray(Param.R_COUNTRYCODE);
					for (int i = 0; i < array.length(); i++) {
						JSONObject subObject = array.getJSONObject(i);
						// A fresh list per country keeps each country's sub-codes separate. A
						// country with no "subList" gets an empty one.
						ArrayList<CommonCode> subList = new ArrayList<>();
						if (!subObject.isNull(Param._S_SUBLIST)) {
							parseCodeList(subObject.getJSONArray(Param._S_SUBLIST), subList);
						}
						// The country's own code and name are read from the same object that held
						// "subList", after its sub-codes.
						this.countryCode.add(new CommonCodeCountry(parseCode(subObject), subList));
					}
				}

				if (!jsonObject.isNull(Param.R_OFFLINECODE)) {
					parseCodeList(jsonObject.getJSONArray(Param.R_OFFLINECODE), this.offLineCode);
				}

				if (!jsonObject.isNull(Param.R_ONLINECODE)) {
					parseCodeList(jsonObject.getJSONArray(Param.R_ONLINECODE), this.onLineCode);
				}

				if (!jsonObject.isNull(Param.R_WEISHANGS)) {
					parseCodeList(jsonObject.getJSONArray(Param.R_WEISHANGS), this.weishangs);
				}

				if (!jsonObject.isNull(Param.R_ETCARRAY)) {
					parseCodeList(jsonObject.getJSONArray(Param.R_ETCARRAY), this.etcArray);
				}

			} catch (JSONException e) {
				// Lists filled before the failure keep their entries. For example, a bad
				// "onLineCode" element leaves countries and off-line codes complete, the on-line
				// list holding only the elements before it, and the last two lists empty.
				e.printStackTrace();
			}
			reunValue = true;
		}
		return reunValue;
	}

	/**
	 * Both keys are required: getString throws when either is missing, which aborts the parse.
	 */
	private static CommonCode parseCode(JSONObject object) throws JSONException {
		return new CommonCode(object.getString(Param._S_CODE), object.getString(Param._S_NAME));
	}

	/**
	 * Appends one CommonCode per array element, in array order, to the list passed in.
	 */
	private static void parseCodeList(JSONArray array, ArrayList<CommonCode> list) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			list.add(parseCode(array.getJSONObject(i)));
		}
	}

	public ResultValue getResultValue() {
		return resultValue;
	}

	public ArrayList<CommonCodeCountry> getCountryCode() {
		return countryCode;
	}

	public ArrayList<CommonCode> getOffLineCode() {
		return offLineCode;
	}

	public ArrayList<CommonCode> getOnLineCode() {
		return onLineCode;
	}

	public ArrayList<CommonCode> getWeishangs() {
		return weishangs;
	}

	public ArrayList<CommonCode> getEtcArray() {
		return etcArray;
	}

}
