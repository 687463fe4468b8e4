/*
 * Shows the settings menu screen with the app version. Clicks on four rows, the back button and
 * the footer button all go to one shared MenuPageClickListener. The vibration switch starts from
 * the saved preference. openPageByCode maps a page code to the screen to start and then finishes
 * the menu, whose finish override plays a slide-out animation. Static accessors let code holding
 * the activity read and change a click counter and the last click time.
 */
package com.welvinor.brandsaferq.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

import unnamed.MenuPageClickListener;
import unnamed.MenuVibeCheckListener;

public class MenuPageActivity extends BaseActivity {
    private RelativeLayout firstRow;
    private RelativeLayout secondRow;
    private RelativeLayout thirdRow;
    private RelativeLayout fourthRow;
    private Switch vibeSwitch;

    private ImageButton backButton;
    private TextView versionText;

    private Button footerButton;

    /**
     * Both start at 0 and change only through the static accessors below.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    /**
     * Like setClickCount, it returns the value it stores.
     */
    public static long setLastClickTime(MenuPageActivity activity, long time) {
        activity.lastClickTime = time;
        return time;
    }

    public static Button getFooterButton(MenuPageActivity activity) {
        return activity.footerButton;
    }

    public static int setClickCount(MenuPageActivity activity, int count) {
        activity.clickCount = count;
        return count;
    }

    public static long getLastClickTime(MenuPageActivity activity) {
        return activity.lastClickTime;
    }

    // 증가 전의 값을 반환
    public static int incrementClickCount(MenuPageActivity activity) {
        // Post-increment: with clickCount 2 this returns 2 and leaves 3.
        return activity.clickCount++;
    }

    public static int getClickCount(MenuPageActivity activity) {
        return activity.clickCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menupage);

        backButton = (ImageButton) findViewById(R.id.titleButton1);
        firstRow = (RelativeLayout) findViewById(R.id.ly_menu_first_row);
        secondRow = (RelativeLayout) findViewById(R.id.ly_menu_second_row);
        thirdRow = (RelativeLayout) findViewById(R.id.ly_menu_third_row);
        vibeSwitch = (Switch) findViewById(R.id.switch_vibe);
        versionText = (TextView) findViewById(R.id.tv_version);
        footerButton = (Button) findViewById(R.id.btn_footer);
        fourthRow = (RelativeLayout) findViewById(R.id.ly_menu_fourth_row);

        //버전정보 셋팅
        String versionString = "";
        // versionString stays empty if the package lookup fails, so the label shows nothing.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionString = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        versionText.setText(versionString);

        //버튼 리스너 설정
        MenuPageClickListener menuPageClickListener = new MenuPageClickListener(this);
        footerButton.setOnClickListener(menuPageClickListener);
        backButton.setOnClickListener(menuPageClickListener);
        firstRow.setOnClickListener(menuPageClickListener);
        secondRow.setOnClickListener(menuPageClickListener);
        thirdRow.setOnClickListener(menuPageClickListener);
        fourthRow.setOnClickListener(menuPageClickListener);

        //입력 데이터 설정
        MenuVibeCheckListener menuVibeCheckListener = new MenuVibeCheckListener(this);
        // The listener is attached before setChecked, so restoring the saved state fires it
        // whenever that state differs from the switch's current one.
        vibeSwitch.setOnCheckedChangeListener(menuVibeCheckListener);
        vibeSwitch.setChecked(AppPreferenceManager.getVibeState(this));
    }

    /**
     * Every finish, including the one in openPageByCode, uses no enter animation and slides this
     * screen out to the right.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.slide_out_right);
    }

    /**
     * Codes 100 and 300 open WebViewActivity with a URL and title, while 400, 500 and 600 swap in
     * other activities, and 500 and 600 get no flags. Any other code still starts WebViewActivity
     * with no extras. The menu is finished after every start.
     */
    public static void openPageByCode(MenuPageActivity activity, int pageCode) {

        String url = "";
        Intent i = new Intent(activity, WebViewActivity.class);

        switch(pageCode) {

            case 100:// 오픈소스
                url = activity.getString(R.string.menu_opensource_url);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("VIEW_MODE", WebViewActivity.MODE_MENUPAGE_IN);
                i.putExtra("VIEW_TITLE_STRING_ID", R.string.str_open_source_lisence);
                i.putExtra("URL", url);
                break;
            case 300:// 실버티
                url = activity.getString(R.string.menu_silver_url);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("VIEW_MODE", WebViewActivity.MODE_MENUPAGE_IN);
                i.putExtra("VIEW_TITLE_STRING_ID", R.string.str_silver_tea);
                i.putExtra("URL", url);
                break;
            case 400: // admin
                i = new Intent(activity, Hidden_AdminReg_Acitivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 500: // 컨텍트 어썸
                i = new Intent(activity, ContactUsActivity.class);
                break;
            case 600: // operator login
                i = new Intent(activity, RetailerLoginActivity.class);
                break;
            default:
                break;
        }


        activity.startActivity(i);
        activity.finish();
    }

}
