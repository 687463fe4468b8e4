package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

/**
 * Closes the server message dialog and opens the URL the server sent in a viewer.
 */
public final class ServerUrlClickListener implements DialogInterface.OnClickListener {
	public ServerUrlClickListener(SQR_ReaderMainActivity aActivity, String aUrl) {
		this.activity = aActivity;
		this.url = aUrl;
	} final SQR_ReaderMainActivity activity; final String url;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		this.activity.startActivity(intent);
	}
}
