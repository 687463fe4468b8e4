/*
 * Shows the tooltip layout as a full-screen translucent dialog whose close button dismisses it.
 */
package com.welvinor.brandsaferq.ui.elements;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welvinor.brandsaferq.R;

public class ShowToolTipPopup extends Dialog {

	public ShowToolTipPopup(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_show_tooltip_popup);

		Button tooltipclose = (Button) findViewById(R.id.tooltip_close);
		tooltipclose.setOnClickListener(new TooltipClickListener(this));

	}

	/**
	 * Dismisses the dialog it was given, which onCreate passes as this.
	 */
	class TooltipClickListener implements View.OnClickListener {
		private ShowToolTipPopup popup;

		TooltipClickListener(ShowToolTipPopup popup) {
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {

			popup.dismiss();
		}
	}
}
