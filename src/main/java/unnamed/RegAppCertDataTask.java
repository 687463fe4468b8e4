/*
 * Background task that RegAppCertResultListener starts for COUNTERFEIT or REVALIDATION results. It
 * saves a history record with false as the flag and the listener's extra string. Then it calls
 * navigateToScreen with code 1000 and that record and hides the notice. Unlike CertDataTask, it
 * attaches no serial or thumbnail.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.welvinor.brandsaferq.https.response.RegAppCertResultResponseData;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;

final class RegAppCertDataTask extends AsyncTask {
	RegAppCertDataTask(RegAppCertResultListener aParent, RegAppCertResultResponseData aData) { parent = aParent; data = aData; } private final RegAppCertResultListener parent; private final RegAppCertResultResponseData data;
	@Override
	protected final Object doInBackground(Object[] params) {
		CertDpInfomationData infoData = SQR_ReaderMainActivity.saveHistoryRecord(parent.activity, false, data, parent.extra);

		SQR_ReaderMainActivity.navigateToScreen(parent.activity,
				1000, infoData);
		SQR_ReaderMainActivity.showNotice(parent.activity, View.GONE);
		return null;
	}
}
