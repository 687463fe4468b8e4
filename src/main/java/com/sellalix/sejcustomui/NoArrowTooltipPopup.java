/*
 * Shows a text message in a wrap-content popup that is centered horizontally on an anchor view and
 * placed either above or below it, depending on the gravity field. Both constructors inflate the
 * tooltip layout and keep its text view. The second constructor also sets gravity, which otherwise
 * stays GRAVITY_TOP. showToolTip configures the popup, measures the content to learn its size and
 * then places it at window coordinates. With auto hiding, message code 100 is posted to
 * tooltipHandler after 4000 ms, and dismissTooltip closes the popup and drops pending messages
 * with that code.
 */
package com.sellalix.sejcustomui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import unnamed.NoArrowTooltipHandler;

public class NoArrowTooltipPopup {
    /**
     * These are custom values, not android.view.Gravity constants; they are only compared against
     * the gravity field.
     */
    public static final int GRAVITY_BOTTOM = 2001;
    public static final int GRAVITY_TOP = 2000;
    public static final int SHOW_LONG = 5000;
    public static final int SHOW_SHORT = 3000;
    /**
     * Built with this instance; code 100 links the posting in showToolTip to the removal in
     * dismissTooltip.
     */
    Handler tooltipHandler = new NoArrowTooltipHandler(this);
    private Context context;
    private int gravity = GRAVITY_TOP;
    private LayoutInflater layoutInflater;
    private TextView messageText;
    private PopupWindow popupWindow;
    private View tooltipView;

    public static PopupWindow getPopupWindow(NoArrowTooltipPopup popup) {
        return popup.popupWindow;
    }

    public NoArrowTooltipPopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(this.context);
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tooltipView = this.layoutInflater.inflate(R.layout.element_noarrow_tooltips_popup, null);
        this.messageText = (TextView) this.tooltipView.findViewById(R.id.tooltip_text);
    }

    /**
     * With any gravity other than 2000 or 2001, showToolTip shows nothing, but auto hiding still
     * posts its message.
     */
    public NoArrowTooltipPopup(Context context, int gravity) {
        this.context = context;
        this.popupWindow = new PopupWindow(this.context);
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tooltipView = this.layoutInflater.inflate(R.layout.element_noarrow_tooltips_popup, null);
        this.messageText = (TextView) this.tooltipView.findViewById(R.id.tooltip_text);
        this.gravity = gravity;
    }

    public void setMessage(String message) {
        this.messageText.setText(message);
    }

    public void showToolTip(View anchor, boolean isAutoHiding) {
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap content on both axes, so the measured width used for centering is also the width
        // that is shown.
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setContentView(this.tooltipView);
        // getLocationInWindow fills x and y in the same window coordinates that showAtLocation
        // takes with NO_GRAVITY.
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int navigationBarheight = 0;
        int resourceId = this.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarheight = this.context.getResources().getDimensionPixelSize(resourceId);
        }
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        // UNSPECIFIED specs give the natural size, which is needed to center the popup and to
        // place it above the anchor.
        this.tooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = this.tooltipView.getMeasuredWidth();
        int popupHeight = this.tooltipView.getMeasuredHeight();
        if (this.gravity == GRAVITY_TOP) {
            // Example: an anchor spanning x 100 to 300 has centerX 200, so a popup 120 wide starts
            // at x 140.
            int popupPosX = anchorRect.centerX() - (popupWidth / 2);
            // Example: an anchor top of 500 and a popup height of 80 give y 420, so the popup's
            // bottom edge meets the anchor's top.
            int popupPosY = anchorRect.top - popupHeight;
            this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupPosX, popupPosY);
        } else if (this.gravity == GRAVITY_BOTTOM) {
            int popupPosX = anchorRect.centerX() - (popupWidth / 2);
            int popupPosY = anchorRect.bottom;
            // The popup's top edge sits at the anchor's bottom. NO_GRAVITY makes these window
            // coordinates.
            this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupPosX, anchorRect.bottom);
        }
        // The delay is a fixed 4000 ms, whatever SHOW_LONG and SHOW_SHORT hold.
        if (isAutoHiding) {
            this.tooltipHandler.sendEmptyMessageDelayed(100, 4000L);
        }
    }

    public boolean isTooltipShow() {
        // False when no popup exists or when it is not showing.
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            return false;
        }
        return true;
    }

    public void dismissTooltip() {
        // The popup is dismissed and pending code-100 messages are removed only while it is
        // showing; otherwise nothing happens.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            this.tooltipHandler.removeMessages(100);
        }
    }
}
