/*
 * Shows a location on the bundled map page asset in a WebView and lets the user open a report for
 * the record it was opened with. onCreate reads the coordinates, have-product flag and report
 * index from the intent. It then looks up that record's result_case through HistoryDBAdapter and
 * shows the report button unless the case is GENUINE. The page is loaded with a
 * LocationWebViewClient on create and again on each resume. Static getters expose the coordinates,
 * WebView and map layout, and openReport passes the flag and index on to ReportActivity.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.database.Cursor;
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
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.Dlog;

import java.sql.SQLException;
import java.util.Locale;

import unnamed.LocationActionListener;
import unnamed.LocationCenterListener;
import unnamed.LocationCloseListener;
import unnamed.LocationWebViewClient;

public class LocationViewActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout contentLayout;
    private Button reportButton;
    private Button actionButton;

    private double latitude;
    private double longitude;

    private int haveProduct = ReportActivity.HAVE_PRODUCT_OK;
    private long reportDataIndex;

    /**
     * Stays 0 when no history row matches or the query throws.
     */
    private int resultCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_location_view);

        Intent intent = getIntent();
        // Missing extras give -1 for both coordinates and for the report index.
        latitude = intent.getDoubleExtra("LOCATION_LAT", -1);
        longitude = intent.getDoubleExtra("LOCATION_LNG", -1);
        haveProduct = intent.getIntExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
        reportDataIndex = intent.getLongExtra("REPORT_DATA_INDEX", -1); // 리포트 데이터 인덱스

        HistoryDBAdapter historyDBAdapter = new HistoryDBAdapter(this);
        try {
            //체크 디비 열기
            historyDBAdapter.open();
            //데이터 parse
            Cursor cursor = historyDBAdapter.fetchHistorys(reportDataIndex);
            // Each row overwrites resultCase, so the last row wins; rows with cases 1 then 3 leave
            // 3.
            if (cursor.moveToFirst()) {
                //디비에서 데이터 가져오기
                do {
                    resultCase = cursor.getInt(cursor.getColumnIndex("result_case"));

                } while (cursor.moveToNext());
            }
            cursor.close();
            historyDBAdapter.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Dlog.e("LOCATION_LAT : " + latitude + ", LOCATION_LNG : " + longitude);

        // initTitlbar
        initTitlebar();

        // init
        contentLayout = findViewById(R.id.map_layout);

        webView = findViewById(R.id.web_view);
        reportButton = findViewById(R.id.btn_report);
        actionButton = findViewById(R.id.btn_own_location);

        webView.getSettings().setJavaScriptEnabled(true);

        String local = java.util.Locale.getDefault().getLanguage();

        // The user agent becomes only the language code, such as "en" or "ko".
        webView.getSettings().setUserAgentString(local);
        // 캐쉬삭제하기
        webView.clearCache(true);
        webView.clearHistory();

        // The page file itself is read from the app's assets, not from the network.
        webView.loadUrl("file:///android_asset/maps/openlayersmap.html");
        webView.setWebViewClient(new LocationWebViewClient(this, (byte) 0));

        // The report button is shown for every result case except GENUINE.
        if (resultCase != _RSESULT_CODE.CERT_RESULT.GENUINE) {
            reportButton.setVisibility(View.VISIBLE);
        } else {
            reportButton.setVisibility(View.GONE);
        }
        // listener
        reportButton.setOnClickListener(new LocationActionListener(this));
        actionButton.setOnClickListener(new LocationCenterListener(this));
    }

    /**
     * onResume also runs right after onCreate, so on first start the page is loaded twice. On
     * later returns this reload clears the cache and history again before loading.
     */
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
            webView.setWebViewClient(new LocationWebViewClient(this, (byte) 0));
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
        // INVISIBLE rather than GONE keeps the right button's layout space.
        imageButtonRight.setVisibility(View.INVISIBLE);

        imageButtonLeft.setOnClickListener(new LocationCloseListener(this));

    }

    /**
     * Passes haveProduct and reportDataIndex on unchanged and, unlike the close path, does not
     * call finish.
     */
    public static void openReport(LocationViewActivity activity) {
        Intent i = new Intent(activity, ReportActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("HAVE_PRODUCT", activity.haveProduct);
        i.putExtra("REPORT_DATA_INDEX", activity.reportDataIndex);
        activity.startActivity(i);
    }

    public static double getLatitude(LocationViewActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude(LocationViewActivity activity) {
        return activity.longitude;
    }

    public static WebView getWebView(LocationViewActivity activity) {
        return activity.webView;
    }

    public static LinearLayout getContentLayout(LocationViewActivity activity) {
        return activity.contentLayout;
    }
}
