package unnamed;

import android.view.View;

import com.sellalix.sejcustomui.ShowIconMsgPopup;

/**
 * Default button handler of ShowIconMsgPopup: any button without its own listener closes the popup.
 */
public final class DefaultClickListener implements View.OnClickListener {

	final ShowIconMsgPopup popup;

	public DefaultClickListener(ShowIconMsgPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
	}
}
