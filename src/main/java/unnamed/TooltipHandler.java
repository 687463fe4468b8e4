package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sellalix.sejcustomui.ArrowTooltipPopup;

/**
 * Message 100 is the auto-hide message posted by showToolTip: it closes the tooltip.
 */
public final class TooltipHandler extends Handler {
	public TooltipHandler(ArrowTooltipPopup aPopup) { this.popup = aPopup; } final ArrowTooltipPopup popup;

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 100) {
			ArrowTooltipPopup.getPopupWindow(popup).dismiss();
		}
	}
}
