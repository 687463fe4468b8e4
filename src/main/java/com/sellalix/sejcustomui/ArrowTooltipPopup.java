/*
 * Shows a text message in a popup window placed just below an anchor view and centered on it
 * horizontally. The constructor inflates the tooltip layout once and keeps its text view.
 * setMessage changes that text, and showToolTip configures the popup, measures the content and
 * shows it at window coordinates. When auto hiding is requested, a message with code 100 is posted
 * to tooltipHandler after 4000 ms. dismissTooltip closes the popup and removes pending messages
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

import unnamed.TooltipHandler;

public class ArrowTooltipPopup {
    public static final int SHOW_LONG = 5000;
    public static final int SHOW_SHORT = 3000;
    /**
     * Built with this instance; 100 is the message code used both when posting and when removing.
     */
    Handler tooltipHandler = new TooltipHandler(this);
    private Context context;
    private LayoutInflater layoutInflater;
    private TextView messageText;
    private PopupWindow popupWindow;
    private View tooltipView;

    /**
     * Static accessor for the private popup, taking the instance as its argument.
     */
    public static PopupWindow getPopupWindow(ArrowTooltipPopup popup) {
        return popup.popupWindow;
    }

    public ArrowTooltipPopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(this.context);
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied. The popup's
        // own width and height settings size it instead.
        this.tooltipView = this.layoutInflater.inflate(R.layout.element_arrow_tooltips_popup, null);
        this.messageText = (TextView) this.tooltipView.findViewById(R.id.tooltip_text);
    }

    public void setMessage(String message) {
        this.messageText.setText(message);
    }

    /**
     * The popup is reconfigured on every call, so the settings below do not depend on earlier
     * calls.
     */
    public void showToolTip(View anchor, boolean isAutoHiding) {
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // A background drawable is set; on older platform versions, outside touches and the back
        // key dismiss the popup only when one is present.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setContentView(this.tooltipView);
        int[] location = new int[2];
        // getLocationInWindow gives the anchor's top-left in the same window coordinates that
        // showAtLocation uses with NO_GRAVITY.
        anchor.getLocationInWindow(location);
        int navigationBarheight = 0;
        int resourceId = this.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarheight = this.context.getResources().getDimensionPixelSize(resourceId);
        }
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        // UNSPECIFIED specs give the content's natural size before the popup is shown.
        this.tooltipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = this.tooltipView.getMeasuredWidth();
        int popupHeight = this.tooltipView.getMeasuredHeight();
        // Example: an anchor at x 100 with width 200 has centerX 200, so a popup 300 wide gets x
        // 200 - 150 = 50.
        int popupPosX = anchorRect.centerX() - (popupWidth / 2);
        int popupPosY = anchorRect.bottom;
        // With NO_GRAVITY, x and y are window coordinates. The top edge sits at the anchor's
        // bottom.
        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupPosX, anchorRect.bottom);
        if (isAutoHiding) {
            // The delay is a fixed 4000 ms and does not read SHOW_LONG or SHOW_SHORT.
            this.tooltipHandler.sendEmptyMessageDelayed(100, 4000L);
        }
    }

    public boolean isTooltipShow() {
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            return false;
        }
        return true;
    }

    public void dismissTooltip() {
        // Does nothing when the popup is already hidden, so calling it twice only dismisses once.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            this.tooltipHandler.removeMessages(100);
        }
    }
}
