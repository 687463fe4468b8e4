/*
 * Builds a full-screen translucent dialog that shows a message with an OK button, an optional
 * Cancel button and an optional title. Each constructor stores the texts and listeners it is given
 * and sets state to a code that picks one layout variant. onCreate inflates element_showmsg_popup
 * and then fills, hides or wires views according to that code. A null text leaves the layout's own
 * text in place, and a null listener is replaced by defaultListener. The gravity setters only take
 * effect if they are called before onCreate runs, because onCreate is the only place the gravities
 * are applied.
 */
package com.sellalix.sejcustomui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PopupDefaultClickListener;

public class ShowMsgPopup extends Dialog{
	/**
	 * Layout variant chosen by the constructor: 1000 is blank, 1100 is OK only, 1200 and 1300 have
	 * Cancel and OK, and 1400 adds a title.
	 */
	private int state = 1000;
	private String titleText = null;
	private String messageText = null;
	private String cancelText = null;
	private String okText = null;
	/**
	 * Default gravity for the title and the message. The setters replace it, and only onCreate
	 * reads it.
	 */
	private int titleGravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
	private int messageGravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
	
	private View.OnClickListener cancelListener = null;
	private View.OnClickListener okListener = null;
	private View.OnClickListener defaultListener = new PopupDefaultClickListener(this); // used for buttons without their own listener
	
	/**
	 * Blank variant: onCreate clears the message, labels the buttons Cancel and Ok, and gives both
	 * buttons defaultListener.
	 */
	public ShowMsgPopup(Context context) {//just for initialized
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		state = 1000;
	}
	
	public ShowMsgPopup(Context context, String message, View.OnClickListener okListener) {//use just ok
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.messageText = message;
		this.okListener = okListener;
		state = 1100;
	}
	
	/**
	 * Cancel and OK variant that keeps the layout's own button labels, since neither text field is
	 * set here.
	 */
	public ShowMsgPopup(Context context, String message, View.OnClickListener cancelListener, View.OnClickListener okListener) {//use cancel, ok
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.messageText = message;
		this.cancelListener = cancelListener;
		this.okListener = okListener;
		state = 1200;
	}
	
	public ShowMsgPopup(Context context, String messageText, String okText, View.OnClickListener okListener) {//use just ok button
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.messageText = messageText;
		this.okText = okText;
		this.okListener = okListener;
		state = 1100;
	}
	
	public ShowMsgPopup(Context context, String message, String cancelText, View.OnClickListener cancelListener
			, String okText, View.OnClickListener okListener) {//use cancel, ok text, listener
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.messageText = message;

		this.cancelListener = cancelListener;
		this.okListener = okListener;
		this.cancelText = cancelText;
		this.okText = okText;
		state = 1300;
	}
	
	/**
	 * This is the only variant that reveals the title view and applies titleGravity.
	 */
	public ShowMsgPopup(Context context, String titleText, String messageText, String cancelText, View.OnClickListener cancelListener
			, String okText, View.OnClickListener okListener) {//use title, center message, cancel, ok text, listener
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.titleText = titleText;
		this.messageText = messageText;
		this.cancelListener = cancelListener;
		this.okListener = okListener;
		this.cancelText = cancelText;
		this.okText = okText;
		state = 1400;
	}
	
	/**
	 * Only stores the value, so it must be set before the dialog is first shown, because onCreate
	 * reads it once when it fills the views.
	 */
	public void setTitleGranvity(int value)
	{
		titleGravity = value;
	}
	public void setMsgGranvity(int value)
	{
		messageGravity = value;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every id looked up below, for whichever state is taken, must exist in this layout.
		setContentView(R.layout.element_showmsg_popup);
		
		switch (state) {
		case 1000: 
			
			((TextView)findViewById(R.id.txtPopupMsg)).setText("");
			((Button)findViewById(R.id.btnCancel)).setText("Cancel");
			((Button)findViewById(R.id.btnOK)).setText("Ok");
			
			((TextView)findViewById(R.id.txtPopupMsg)).setGravity(messageGravity);
			
			((Button)findViewById(R.id.btnCancel)).setOnClickListener(defaultListener);
			((Button)findViewById(R.id.btnOK)).setOnClickListener(defaultListener);
			break;
		// OK-only variant: the Cancel button and ll_line are hidden with GONE so they take no
		// space, and OK gets popup_btn_selector as its background.
		case 1100: 
			if(messageText != null)
				((TextView)findViewById(R.id.txtPopupMsg)).setText(messageText);
			if(okText != null)
				((Button)findViewById(R.id.btnOK)).setText(okText);
			if(okListener != null)
				((Button)findViewById(R.id.btnOK)).setOnClickListener(okListener);
			else
				((Button)findViewById(R.id.btnOK)).setOnClickListener(defaultListener);
			
			((TextView)findViewById(R.id.txtPopupMsg)).setGravity(messageGravity);
			
			((Button)findViewById(R.id.btnOK)).setBackgroundResource(R.drawable.popup_btn_selector);
			((Button)findViewById(R.id.btnCancel)).setVisibility(View.GONE);
			
			((LinearLayout)findViewById(R.id.ll_line)).setVisibility(View.GONE);
			break;
		// Sets the message and then falls into 1300, which repeats that work and wires both
		// buttons. cancelText and okText are null for this variant, so the buttons keep the
		// layout's labels.
		case 1200: 
			if(messageText != null)
				((TextView)findViewById(R.id.txtPopupMsg)).setText(messageText);
			((TextView)findViewById(R.id.txtPopupMsg)).setGravity(messageGravity);
			// falls through
		case 1300: 
			if(messageText != null)
				((TextView)findViewById(R.id.txtPopupMsg)).setText(messageText);
			if(cancelText != null)
				((Button)findViewById(R.id.btnCancel)).setText(cancelText);
			if(okText != null)
				((Button)findViewById(R.id.btnOK)).setText(okText);
			
			((TextView)findViewById(R.id.txtPopupMsg)).setGravity(messageGravity);
			
			if(okListener != null)
				((Button)findViewById(R.id.btnOK)).setOnClickListener(okListener);
			else
				((Button)findViewById(R.id.btnOK)).setOnClickListener(defaultListener);
			if(cancelListener != null)
				((Button)findViewById(R.id.btnCancel)).setOnClickListener(cancelListener);
			else
				((Button)findViewById(R.id.btnCancel)).setOnClickListener(defaultListener);
			break;
		// The title view is made visible only here, and the message container gets
		// popup_center_msg_bg.
		case 1400: 
			if(titleText != null)
				((TextView)findViewById(R.id.txtPopupTitle)).setText(titleText);
			if(messageText != null)
				((TextView)findViewById(R.id.txtPopupMsg)).setText(messageText);
			if(cancelText != null)
				((Button)findViewById(R.id.btnCancel)).setText(cancelText);
			if(okText != null)
				((Button)findViewById(R.id.btnOK)).setText(okText);
			
			((TextView)findViewById(R.id.txtPopupTitle)).setVisibility(View.VISIBLE);
			((LinearLayout)findViewById(R.id.ll_popup_msg)).setBackgroundResource(R.drawable.popup_center_msg_bg);
			
			((TextView)findViewById(R.id.txtPopupTitle)).setGravity(titleGravity);
			((TextView)findViewById(R.id.txtPopupMsg)).setGravity(messageGravity);
			
			if(okListener != null)
				((Button)findViewById(R.id.btnOK)).setOnClickListener(okListener);
			else
				((Button)findViewById(R.id.btnOK)).setOnClickListener(defaultListener);
			if(cancelListener != null)
				((Button)findViewById(R.id.btnCancel)).setOnClickListener(cancelListener);
			else
				((Button)findViewById(R.id.btnCancel)).setOnClickListener(defaultListener);
			break;
		default:
			break;
		}
	}
}
