/*
 * A full-screen translucent dialog that shows an icon, a message, and OK and Cancel buttons. The
 * constructors only store values. onCreate inflates the layout and fills the views, and it sets
 * message and button texts only when they are non-null, so the layout's own text stays otherwise.
 * Each button gets the listener supplied for it or, when that is null, the shared defaultListener
 * built with this dialog.
 */
package com.sellalix.sejcustomui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DefaultClickListener;

public class ShowIconMsgPopup extends Dialog {
    private View.OnClickListener cancelListener;
    private int iconResId;
    private String message;
    private int messageGravity;
    private View.OnClickListener okListener;
    /**
     * A single listener instance serves both buttons whenever their own listeners are null.
     */
    private View.OnClickListener defaultListener = new DefaultClickListener(this);
    private String cancelText = null;
    private String okText = null;

    /**
     * Leaves iconResId at 0 and message null, so onCreate keeps the layout's message text.
     */
    public ShowIconMsgPopup(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.message = null;
        this.cancelListener = null;
        this.okListener = null;
        this.messageGravity = Gravity.CENTER;
    }

    /**
     * The cancel listener comes before the OK listener.
     */
    public ShowIconMsgPopup(Context context, int iconResId, String message, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.message = null;
        this.cancelListener = null;
        this.okListener = null;
        this.messageGravity = Gravity.CENTER;
        this.iconResId = iconResId;
        this.message = message;
        this.cancelListener = cancelListener;
        this.okListener = okListener;
    }

    /**
     * A null cancelStr or okStr keeps the layout's own button text.
     */
    public ShowIconMsgPopup(Context context, int iconResId, String message, String cancelStr, View.OnClickListener cancelListener, String okStr, View.OnClickListener okListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.message = null;
        this.cancelListener = null;
        this.okListener = null;
        this.messageGravity = Gravity.CENTER;
        this.iconResId = iconResId;
        this.message = message;
        this.cancelListener = cancelListener;
        this.okListener = okListener;
        this.cancelText = cancelStr;
        this.okText = okStr;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null and throw
        // on the cast calls.
        setContentView(R.layout.element_showiconmsg_popup);
        ((ImageView) findViewById(R.id.iv_popup_icon)).setImageResource(this.iconResId);
        if (this.message != null) {
            ((TextView) findViewById(R.id.txtPopupMsg)).setText(this.message);
        }
        if (this.cancelText != null) {
            ((Button) findViewById(R.id.btnCancel)).setText(this.cancelText);
        }
        if (this.okText != null) {
            ((Button) findViewById(R.id.btnOK)).setText(this.okText);
        }
        ((LinearLayout) findViewById(R.id.ll_popup_msg)).setBackgroundResource(R.drawable.popup_center_msg_bg);
        ((TextView) findViewById(R.id.txtPopupMsg)).setGravity(this.messageGravity);
        // The OK button falls back to defaultListener, so a null okListener still leaves the
        // button wired.
        if (this.okListener != null) {
            ((Button) findViewById(R.id.btnOK)).setOnClickListener(this.okListener);
        } else {
            ((Button) findViewById(R.id.btnOK)).setOnClickListener(this.defaultListener);
        }
        if (this.cancelListener != null) {
            ((Button) findViewById(R.id.btnCancel)).setOnClickListener(this.cancelListener);
        } else {
            ((Button) findViewById(R.id.btnCancel)).setOnClickListener(this.defaultListener);
        }
    }
}
