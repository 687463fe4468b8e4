/*
 * Parses the certification reply once, in the constructor, into fields that the getters return
 * unchanged. Top-level keys are read in a fixed order inside one try, with "histories" last. A
 * type error on any key therefore ends parsing there and leaves every later field at 0 or null.
 * Each history entry is handed to CertHistoryListItem as its own JSON text, and the list built
 * from them is the one getCertHistoryList returns.
 */
package com.welvinor.brandsaferq.https.response;

import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the certification response for a secret QR code: the "result" status block, the
 * verdict with its product and company details, and a "histories" array of earlier
 * verifications of the same code.
 */
public class CertResponseData extends AbstractResponse {

	public static interface Param {
		String R_RESULT = "result";
		/**
		 * Read after all the scalar keys.
		 */
		String R_HISTORIES = "histories";

		String _S_CERTRESULT = "certResult";
		String _S_CERTRESULTDETAIL = "certResultDetail";
		String _S_CERTMSG = "certMsg";
		String _S_CERTIMAGEURL = "certImageUrl";
		String _S_MANUFACTUREDATE = "manufactureDate";
		String _S_CERTEXPIREDDATE = "certExpiredDate";
		String _S_COMPANYTAGNAME = "companyTagName";
		String _S_COMPANYNAME = "companyName";
		String _S_COMPANYRETAILERNAME = "companyRetailerName";
		String _S_COMPANYURL = "companyUrl";
		String _S_CERTBSQSTOREURL = "certBsqStoreUrl";
	}

	private ResultValue resultValue;

	private int certResult;
	private int certResultDetail;
	private String certMsg;
	private String certImageUrl;
	private long manufactureDate;
	private long certExpiredDate;
	private String companyTagName;
	private String companyName;
	private String companyRetailerName;
	private String companyUrl;
	private String certBsqStoreUrl;

	private ArrayList<CertHistoryListItem> certHistoryList;

	public CertResponseData(String responseData) {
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

					// The status block goes to ResultValue as text, to be parsed separately.
					this.resultValue = new ResultValue(rePackageObject.toString());
				}

				// Every key is optional. The dates are milliseconds since the epoch.
				if (!jsonObject.isNull(Param._S_CERTRESULT)) {
					// getInt throws on a non-numeric value, which skips every field below. A
					// missing verdict reads as 0, the same as a sent 0.
					this.certResult = jsonObject.getInt(Param._S_CERTRESULT);
				}

				if (!jsonObject.isNull(Param._S_CERTRESULTDETAIL)) {
					this.certResultDetail = jsonObject.getInt(Param._S_CERTRESULTDETAIL);
				}

				if (!jsonObject.isNull(Param._S_CERTMSG)) {
					this.certMsg = jsonObject.getString(Param._S_CERTMSG);
				}

				if (!jsonObject.isNull(Param._S_CERTIMAGEURL)) {
					this.certImageUrl = jsonObject.getString(Param._S_CERTIMAGEURL);
				}

				if (!jsonObject.isNull(Param._S_MANUFACTUREDATE)) {
					this.manufactureDate = jsonObject.getLong(Param._S_MANUFACTUREDATE);
				}

				if (!jsonObject.isNull(Param._S_CERTEXPIREDDATE)) {
					this.certExpiredDate = jsonObject.getLong(Param._S_CERTEXPIREDDATE);
				}

				if (!jsonObject.isNull(Param._S_COMPANYTAGNAME)) {
					this.companyTagName = jsonObject.getString(Param._S_COMPANYTAGNAME);
				}

				if (!jsonObject.isNull(Param._S_COMPANYNAME)) {
					this.companyName = jsonObject.getString(Param._S_COMPANYNAME);
				}

				if (!jsonObject.isNull(Param._S_COMPANYRETAILERNAME)) {
					this.companyRetailerName = jsonObject.getString(Param._S_COMPANYRETAILERNAME);
				}

				if (!jsonObject.isNull(Param._S_COMPANYURL)) {
					this.companyUrl = jsonObject.getString(Param._S_COMPANYURL);
				}

				if (!jsonObject.isNull(Param._S_CERTBSQSTOREURL)) {
					this.certBsqStoreUrl = jsonObject.getString(Param._S_CERTBSQSTOREURL);
				}

				// certHistoryList stays null when the key is absent or null.
				if (!jsonObject.isNull(Param.R_HISTORIES)) {
					// The list exists before the array is read, so a "histories" value that is not
					// an array leaves it empty rather than null.
					this.certHistoryList = new ArrayList<>();
					JSONArray array = jsonObject.getJSONArray(Param.R_HISTORIES);
					for (int i = 0; i < array.length(); i++) {
						// An element that is not an object throws here: entries before it stay in
						// the list and the rest are dropped.
						JSONObject subObject = array.getJSONObject(i);
						// Each item gets its own text copy and parses it itself. Its JSON failures
						// are caught inside CertHistoryListItem and do not stop this loop.
						this.certHistoryList.add(new CertHistoryListItem(subObject.toString()));
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// True for any non-null body, whether or not the JSON parsed.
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

	public int getCertResultDetail() {
		return certResultDetail;
	}

	public String getCertMsg() {
		return certMsg;
	}

	public String getCertImageUrl() {
		return certImageUrl;
	}

	/**
	 * Returns 0 when the key was absent, so check for that before formatting it as a date.
	 */
	public long getManufactureDate() {
		return manufactureDate;
	}

	public long getCertExpiredDate() {
		return certExpiredDate;
	}

	public String getCompanyTagName() {
		return companyTagName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyRetailerName() {
		return companyRetailerName;
	}

	public String getCompanyUrl() {
		return companyUrl;
	}

	public String getCertBsqStoreUrl() {
		return certBsqStoreUrl;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller are seen by later calls.
	 */
	public ArrayList<CertHistoryListItem> getCertHistoryList() {
		return certHistoryList;
	}

}
