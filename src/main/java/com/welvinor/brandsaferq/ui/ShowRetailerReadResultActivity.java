/*
 * Sets up a result screen whose title bar has only a back-style button: onCreate loads the layout,
 * configures the bar through initTitlebar and looks up four text views.
 */
package com.welvinor.brandsaferq.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.response.RetailerInOutResponseData;

import unnamed.RetailerReadResultCloseListener;

public class ShowRetailerReadResultActivity extends BaseActivity {
	
	private TextView	firstText = null;
	private TextView	secondText = null;
	
	private TextView	thirdText = null;
	private TextView	fourthText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_showretailer_readresult);
		// Must follow setContentView, since initTitlebar finds its views in that layout.
		initTitlebar();
		
		thirdText = (TextView) findViewById(R.id.tv_3);
		fourthText = (TextView) findViewById(R.id.tv_4);
		
		firstText = (TextView) findViewById(R.id.tv_buysale_date);
		secondText = (TextView) findViewById(R.id.tv_buysale_amount);
		
		new RetailerInOutResponseData();
	}
	
	public void initTitlebar() {
		RelativeLayout titlebar = (RelativeLayout)findViewById(R.id.rl_titlebar);
		// A gray background and a fixed title string are set here for this screen's bar.
		titlebar.setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
		
		TextView title = (TextView)findViewById(R.id.tv_title);
		title.setText(R.string.text_title_authstat);
		
		ImageButton menuBtn = (ImageButton)findViewById(R.id.ib_menubutton);
		ImageButton homeBtn = (ImageButton)findViewById(R.id.ib_homebutton);
		
		// INVISIBLE keeps the home button's space so the title stays where the layout puts it,
		// while the menu button becomes a back button carrying the close listener.
		homeBtn.setVisibility(View.INVISIBLE);
		menuBtn.setImageResource(R.drawable.selector_btn_title_back);
		menuBtn.setOnClickListener(new RetailerReadResultCloseListener(this));
	}
}
