/*
 * Background task that CertResponseListener starts for a certification result other than INVAILD.
 * It saves a history record built from the response and the read result, attaches the read serial
 * and a mutable ARGB_8888 copy of the captured bitmap, calls navigateToScreen with code 1000 and
 * that record, and hides the notice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.welvinor.brandsaferq.https.response.CertResponseData;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;

final class CertDataTask extends AsyncTask {
	CertDataTask(CertResponseListener aParent, CertResponseData aData) { parent = aParent; data = aData; } private final CertResponseListener parent; private final CertResponseData data;
	@Override
	protected final Object doInBackground(Object[] params) {
		CertDpInfomationData infoData = SQR_ReaderMainActivity.saveHistoryRecord(parent.activity, true, data, parent.result.getResultData());
		infoData.m_ocr_serial = parent.result.getResultSerial();
		infoData.m_genuine_thumbnail = parent.bitmap.copy(Bitmap.Config.ARGB_8888,true);
		SQR_ReaderMainActivity.navigateToScreen(parent.activity, 1000, infoData);
		SQR_ReaderMainActivity.showNotice(parent.activity, View.GONE);
		// The copy made above outlives this recycle, so the original bitmap can be freed here.
		parent.bitmap.recycle();
		return null;
	}
}
