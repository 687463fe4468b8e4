/*
 * Handles the authentication reply on the intro screen. A valid JSON reply is parsed and stored on
 * the activity, and its result code picks the path. On success (1000–1999) it saves the admin flag
 * and resets the daily limit count at most once a day. It then either opens the service agreement
 * or marks the splash delay done so the splash handler can move on. Codes 2000–8999 show the
 * server message, any other code shows it forced, and an empty or invalid reply shows an error
 * toast and closes the task.
 */
package unnamed;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.AuthResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.IntroActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.httpsrequestlib.AbstractResponse;
import com.welvinor.httpsrequestlib.IHttpsCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AuthCallback implements IHttpsCallback {

	final IntroActivity activity;

	public AuthCallback(IntroActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(String responseStr) {
		Dlog.e("AuthResponse > " + responseStr);

		if ((responseStr != null) && (responseStr.length() > 0) && (AbstractResponse.isJSONValid(responseStr))) {
			IntroActivity.setResponseData(activity, new AuthResponseData(responseStr));
			ResultValue resultValue = IntroActivity.getResponseData(activity).getResultValue();

			if ((resultValue.getResultCode() >= 1000) && (resultValue.getResultCode() < 2000)) {
				// The admin flag is stored as true only when the server sends exactly "Y".
				AppPreferenceManager.setAdminReg(activity, IntroActivity.getResponseData(activity).getAdmin_YN().equals("Y"));

				// A value of -1 means no reset date has been stored yet.
				long updateDateLong = AppPreferenceManager.getLimitUpdateDate(activity);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				Date currentDate = new Date(System.currentTimeMillis());

				String todayString = dateFormat.format(currentDate);
				Date todayMidnight = null;
				try {
					// Formatting to yyyyMMdd and parsing back drops the time of day. A launch at
					// 14:30 therefore yields today at 00:00 local time.
					todayMidnight = dateFormat.parse(todayString);
				} catch (ParseException parseE) {
				}

				// reset the limit count when no date is stored or the stored date is before today
				if ((updateDateLong == -1L) || ((updateDateLong != -1L) && (todayMidnight.after(new Date(updateDateLong))))) {
					AppPreferenceManager.setLimitCount(activity, IntroActivity.getResponseData(activity).getLimitCnt());
					// The stored date is today's midnight. A second launch the same day at 18:00
					// parses to that same midnight, after() is false, and the count is kept. The
					// first launch the next day is after it, so the count is reset.
					AppPreferenceManager.setLimitUpdateDate(activity, todayMidnight.getTime());
				}

				Dlog.e(">>>>>>>>>>>>> init Limit_cnt > " + AppPreferenceManager.getLimitCount(activity));

				// The agreement screen opens when the policy changed or the user has not agreed.
				// Otherwise the splash delay is marked done.
				if ((IntroActivity.getResponseData(activity).getPolicyChange_YN().equals("Y")) || (IntroActivity.getResponseData(activity).getPolicyAgree_YN().equals("N"))) {
					// Removing MASSEGE_FINISH_SIGN stops the splash handler from moving on while the
					// agreement screen is open.
					activity.handler.removeMessages(IntroActivity.MASSEGE_FINISH_SIGN);
					IntroActivity.openServiceAgreement(activity);
				} else {
					IntroActivity.markDelayDone(activity);
				}
			} else if ((resultValue.getResultCode() >= 2000) && (resultValue.getResultCode() < 9000)) {
				// A code from 2000 to 8999 shows the server's message. For example, 2500 lands
				// here, while 9000 falls to the forced variant below.
				IntroActivity.showServerMessage(activity, resultValue);
			} else {
				IntroActivity.showServerMessageForced(activity, resultValue);
			}
		} else {
			// This path is taken for a null, empty or non-JSON reply.
			activity.showToast(activity.getString(R.string.msg_error_defi));
			activity.finishAffinity();
		}
	}

}
