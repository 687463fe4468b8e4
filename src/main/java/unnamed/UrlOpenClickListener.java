/*
 * Click handler for the main activity's message popup. It dismisses the popup, then opens the
 * stored URL with an ACTION_VIEW intent or, when the URL is null or empty, restarts scanning.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class UrlOpenClickListener implements View.OnClickListener {
	public UrlOpenClickListener(SQR_ReaderMainActivity aActivity, String aUrl) {
		this.activity = aActivity;
		this.url = aUrl;
	} final SQR_ReaderMainActivity activity; final String url;
	
	@Override
	public final void onClick(View arg0) {
		SQR_ReaderMainActivity.getMessagePopup(activity).dismiss();
		// Scanning is restarted only when there is no URL to open.
		if (url != null && !url.isEmpty()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			this.activity.startActivity(intent);
		} else {
			SQR_ReaderMainActivity.restartScanning(this.activity);
		}
	}
}
