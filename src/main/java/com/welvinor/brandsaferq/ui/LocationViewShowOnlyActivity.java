/*
 * Shows the coordinates from the intent on the same layout and map page asset as the reportable
 * location screen, but hides the report button and wires only the centre and close buttons. The
 * page is loaded with a LocationShowOnlyWebViewClient on create and again on each resume. Static
 * getters take the activity as an argument and return the coordinates, WebView and map layout set
 * in onCreate.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.utill.Dlog;

import java.util.Locale;

import unnamed.LocationShowOnlyCenterListener;
import unnamed.LocationShowOnlyCloseListener;
import unnamed.LocationShowOnlyWebViewClient;

public class LocationViewShowOnlyActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout contentLayout;
    private Button hideButton;
    private Button actionButton;

    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_location_view);

        Intent intent = getIntent();
        // Both default to -1 when the intent carries no LOCATION_LAT or LOCATION_LNG extra.
        latitude = intent.getDoubleExtra("LOCATION_LAT", -1);
        longitude = intent.getDoubleExtra("LOCATION_LNG", -1);

        Dlog.e("LOCATION_LAT : " + latitude + ", LOCATION_LNG : " + longitude);

        // initTitlbar
        initTitlebar();

        // init
        contentLayout = (LinearLayout) findViewById(R.id.map_layout);

        webView = (WebView) findViewById(R.id.web_view);
        // btn_report exists in the shared layout; here it is kept only to be hidden with GONE, so
        // it takes no space.
        hideButton = (Button) findViewById(R.id.btn_report);
        actionButton = (Button) findViewById(R.id.btn_own_location);

        hideButton.setVisibility(View.GONE);

        // The same setup is repeated in onResume, which also runs after onCreate, so the page
        // loads twice on first start.
        webView.getSettings().setJavaScriptEnabled(true);

        String local = java.util.Locale.getDefault().getLanguage();

        // The user agent is replaced with the language code alone, e.g. "en".
        webView.getSettings().setUserAgentString(local);
        // 캐쉬삭제하기
        webView.clearCache(true);
        webView.clearHistory();

        webView.loadUrl("file:///android_asset/maps/openlayersmap.html");
        webView.setWebViewClient(new LocationShowOnlyWebViewClient(this, (byte) 0));

        // listener
        actionButton.setOnClickListener(new LocationShowOnlyCenterListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);

            String local = java.util.Locale.getDefault().getLanguage();
            webView.getSettings().setUserAgentString(local);
            // 캐쉬삭제하기
            webView.clearCache(true);
            webView.clearHistory();

            webView.loadUrl("file:///android_asset/maps/openlayersmap.html");
            webView.setWebViewClient(new LocationShowOnlyWebViewClient(this, (byte) 0));
        }
    }

    public void initTitlebar() {
        RelativeLayout titlebarLayout = (RelativeLayout) findViewById(R.id.ly_titlebar);
        titlebarLayout.setBackgroundColor(getResources().getColor(R.color.titleColor));

        TextView titlebarText = (TextView) findViewById(R.id.title);
        titlebarText.setText(R.string.str_current_location);

        // titlebar-left closeButton
        ImageButton imageButtonLeft = (ImageButton) findViewById(R.id.titleButton1);
        // titlebar-right settingButton
        ImageButton imageButtonRight = (ImageButton) findViewById(R.id.titleButton2);

        imageButtonLeft.setImageResource(R.drawable.topbar_arrow);
        // INVISIBLE keeps the right button's space in the title bar.
        imageButtonRight.setVisibility(View.INVISIBLE);

        imageButtonLeft.setOnClickListener(new LocationShowOnlyCloseListener(this));
    }

    /**
     * Returns the latitude read in onCreate, -1 if the extra was missing.
     */
    public static double getLatitude(LocationViewShowOnlyActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude(LocationViewShowOnlyActivity activity) {
        return activity.longitude;
    }

    public static WebView getWebView(LocationViewShowOnlyActivity activity) {
        return activity.webView;
    }

    public static LinearLayout getContentLayout(LocationViewShowOnlyActivity activity) {
        return activity.contentLayout;
    }
}
