package unnamed;

import android.view.View;

import com.sellalix.sejcustomui.ShowMsgPopup;

/**
 * Default button handler of ShowMsgPopup: any button without its own listener closes the popup.
 */
public final class PopupDefaultClickListener implements View.OnClickListener {

	final ShowMsgPopup popup;

	public PopupDefaultClickListener(ShowMsgPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();
	}
}
