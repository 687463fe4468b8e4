/*
 * Shows a page from a URL in a WebView under a title bar with only a close button. onCreate reads
 * the view mode, title resource and URL from the intent and builds the UI through initUI. onResume
 * reapplies the settings and loads the URL again each time the activity resumes. finish picks its
 * exit animation from the view mode, and back walks the WebView's history before leaving the
 * screen.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;

import java.util.Locale;

import unnamed.WebViewCloseListener;
import unnamed.WebViewPageClient;

public class WebViewActivity extends BaseActivity {

	/**
	 * Only MODE_READPAGE_IN changes behaviour, in finish; any other value, including the default,
	 * gets the menu-page exit.
	 */
	public static final int MODE_MENUPAGE_IN = 1000;
	public static final int MODE_READPAGE_IN = 1100;
	
    private int viewMode = MODE_MENUPAGE_IN;
	private WebView webView = null;
    private LinearLayout webContainer = null;
	private int titleResId;
	private String url = null;
	
	public static LinearLayout getWebContainer(WebViewActivity webViewActivity) {
		return webViewActivity.webContainer;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		viewMode = intent.getIntExtra("VIEW_MODE", MODE_MENUPAGE_IN);
		// The default -1 is not a string resource, so the caller must supply a valid id:
		// initTitlebar passes it straight to setText.
		titleResId = intent.getIntExtra("VIEW_TITLE_STRING_ID", -1);
		url = intent.getStringExtra("URL");
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(webView != null)
		{
			webView.getSettings().setJavaScriptEnabled(true);
			// The whole user agent becomes the language code, such as en for an English locale.
			webView.getSettings().setUserAgentString(Locale.getDefault().getLanguage());
	        // Clearing cache and history on each resume means back navigation starts afresh every
	        // time the screen comes back.
	        webView.clearCache(true);
	        webView.clearHistory();
			webView.loadUrl(url);
			webView.setWebViewClient(new WebViewPageClient(this, (byte) 0));
		}
	}

	@Override
	public void finish() {
		super.finish();
		// With VIEW_MODE 1100 this plays infocounter_zoom_exit, while 1000 or a missing extra
		// plays zoom_exit; the override is called right after super.finish so it applies to this
		// closing.
		if(viewMode != MODE_READPAGE_IN)
			overridePendingTransition(0, R.anim.zoom_exit);
		else
			overridePendingTransition(0, R.anim.infocounter_zoom_exit);
	}

	@Override
	public void onBackPressed() {
		// Back goes to the previous web page while one exists, and the activity closes only when
		// there is no web history left.
		if(webView.canGoBack()) {
			webView.goBack();
		}else
			super.onBackPressed();
	}
	
	public void initTitlebar() {
		RelativeLayout titlebar = (RelativeLayout)findViewById(R.id.rl_titlebar);
		titlebar.setBackgroundColor(getResources().getColor(R.color.light_gray_bg));
		
		TextView title = (TextView)findViewById(R.id.tv_title);
		// The title is cleared here and then set from titleResId below, and both lookups return
		// the same tv_title view.
		title.setText("");
		
		ImageButton menuBtn = (ImageButton)findViewById(R.id.ib_menubutton);
		ImageButton homeBtn = (ImageButton)findViewById(R.id.ib_homebutton);
		homeBtn.setImageResource(R.drawable.selector_btn_title_close);
		TextView titleTv = (TextView)findViewById(R.id.tv_title);
		titleTv.setText(titleResId);
		menuBtn.setVisibility(View.INVISIBLE);
		homeBtn.setOnClickListener(new WebViewCloseListener(this));
	}

	public void initUI() {
		initTitlebar();

		webContainer = (LinearLayout)findViewById(R.id.ll_webview_container);
		webView = (WebView)findViewById(R.id.webview_main);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUserAgentString(Locale.getDefault().getLanguage());
        webView.clearCache(true);
        webView.clearHistory();
		// onResume runs after onCreate on first start as well, so this load is followed at once by
		// a second load of the same url there.
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewPageClient(this, (byte) 0));
	}

}
