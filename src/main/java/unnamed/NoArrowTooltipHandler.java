package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sellalix.sejcustomui.NoArrowTooltipPopup;

/**
 * Message 100 is the auto-hide message posted by showToolTip: it closes the tooltip.
 */
public final class NoArrowTooltipHandler extends Handler {
	public NoArrowTooltipHandler(NoArrowTooltipPopup aPopup) { this.popup = aPopup; } final NoArrowTooltipPopup popup;

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 100) {
			NoArrowTooltipPopup.getPopupWindow(popup).dismiss();
		}
	}
}
