/*
 * Runs the splash screen's startup. On API 23 and above it first makes sure six runtime
 * permissions (storage, location and camera) are granted. If any is missing, it asks for them with
 * request code 2500 and resumes in onRequestPermissionsResult once all six are granted. Startup
 * starts BSLocationService if it is not running, stores a device push token, copies the
 * .traineddata file for ApplicationClass.getLang() from assets into internal storage, posts
 * MASSEGE_FINISH_SIGN to handler after 2500 ms and sends the auth request. Window focus starts
 * cloud and text animations, and static helpers taking the activity read and write its delay flag,
 * toast and auth response and open the next screen.
 */
package com.welvinor.brandsaferq.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;
import com.welvinor.brandsaferq.https.request.AuthRequest;
import com.welvinor.brandsaferq.https.request.data.AuthRequestData;
import com.welvinor.brandsaferq.https.response.AuthResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.brandsaferq.utill.Installation;
import com.welvinor.brandsaferq.utill.LocationState;
import com.welvinor.brandsaferq.utill.NetworkState;
import com.welvinor.httpsrequestlib.ServerProperty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AuthCallback;
import unnamed.IntroSplashHandler;
import unnamed.ShowErrorToastRunnable;
import unnamed.StartImageAnimationRunnable;

public class IntroActivity extends BaseActivity {

    /**
     * Rebuilt on every requestAuth call and holds the push token sent to the server.
     */
    private AuthRequestData requestData;
    /**
     * Null until setResponseData is called; openServiceAgreement reads its policy URL, so it must
     * be set before that call.
     */
    private AuthResponseData responseData;

    /**
     * Null until setToast stores one; getToast hands back the same instance.
     */
    private Toast toast;

    // 스플래시 지연 종료 여부
    private boolean delayDone = false;

    /**
     * Message code sent to handler with a 2500 ms delay on each of the three startup paths.
     */
    public static final int MASSEGE_FINISH_SIGN = 100;


    /**
     * The startup steps appear three times, twice here and once in onRequestPermissionsResult, so
     * a change to one copy has to be made in all three. In each copy, initPushToken must stay
     * before requestAuth because the request reads the stored token.
     */
    @Override
    @SuppressLint("HardwareIds")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        Dlog.e("dfsfsfsdfsdsfsfsfd");

        // 서비스 실행
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               // If even one of the six is missing, all six are requested together and startup
               // waits for the permission result instead of running now.
               if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                                != PackageManager.PERMISSION_GRANTED
                        ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED
                        ) {
                    // The request code 2500 must match the case in onRequestPermissionsResult, or
                    // the result is ignored and startup does not run.
                    ActivityCompat.requestPermissions(this, new String[]
                            {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                    Manifest.permission.CAMERA
                            }, 2500);
                }
                else {

                    // BSLocationService is started only when LocationState reports it is not
                    // already running.
                    if (!LocationState.isLocatioServiceRunning(this)) {
                        startService(new Intent(this, BSLocationService.class));
                    }

                    initPushToken();

                    // copyTessData runs on the main thread and finishes before the timer is
                    // posted.
                    copyTessData();


                    // The delay is posted before requestAuth, so the 2500 ms count from here and
                    // not from the end of the request.
                    handler.sendEmptyMessageDelayed(MASSEGE_FINISH_SIGN, 2500);

                    // 통신확인 Task 시작
                    requestAuth();
                }
            }

        }
        else {
            // Below API 23 permissions are granted at install time, so startup runs at once.
            if (!LocationState.isLocatioServiceRunning(this)) {
                startService(new Intent(this, BSLocationService.class));
            }

            initPushToken();

            copyTessData();

            // 지연 타이머 시작
            handler.sendEmptyMessageDelayed(MASSEGE_FINISH_SIGN, 2500);
            Dlog.e("dfsfsfsdfsdsfsfsfd");
            // 통신확인 Task 시작
            requestAuth();
        }
    }


    /**
     * Only request code 2500 is handled; any other code falls through the switch with no effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2500:
                // An empty result means the request was cancelled; nothing is started and no new
                // request is made.
                if (grantResults.length == 0) {
                    return;
                }

                // Each of the six results is checked, so the order of the permissions in the
                // request does not matter here. Denying any of them asks for all six again, as
                // long as the system may still ask for one of the denied ones.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED
                    && grantResults[4] == PackageManager.PERMISSION_GRANTED
                    && grantResults[5] == PackageManager.PERMISSION_GRANTED

                    ) {

                    Dlog.e("GET PERMISSION");
                    // Same startup sequence as in onCreate, run only after all six permissions are
                    // granted.
                    if (!LocationState.isLocatioServiceRunning(this)) {
                        startService(new Intent(this, BSLocationService.class));
                    }

                    initPushToken();

                    copyTessData();


                    handler.sendEmptyMessageDelayed(MASSEGE_FINISH_SIGN, 2500);

                    // 통신확인 Task 시작
                    requestAuth();

                } else {
                    // askAgain ends up true when at least one denied permission may still be asked
                    // for. For example, camera denied while the system would still show its
                    // rationale gives true, and all six are requested again. Denials the system no
                    // longer asks about leave it false, and nothing more happens here.
                    boolean askAgain = false;
                    for (int i = 0; i < grantResults.length; i++) {
                        // permissions[i] is paired with grantResults[i] by index, and |= keeps a
                        // true from any earlier entry.
                        askAgain |= grantResults[i] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && askAgain) {
                        ActivityCompat.requestPermissions(this, new String[]
                                {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                                }, 2500);
                    }
                }
                break;

        }
    }


    /**
     * Runs on every focus gain, so the animations restart each time the window comes back into
     * focus. By then layout has run, so getWidth returns the real cloud widths instead of zero.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            ImageView iv_cloud0 = findViewById(R.id.iv_intro_anim_cloud0);
            ImageView iv_cloud1 = findViewById(R.id.iv_intro_anim_cloud1);
            ImageView iv_cloud2 = findViewById(R.id.iv_intro_anim_cloud2);
            ImageView iv_cloud3 = findViewById(R.id.iv_intro_anim_cloud3);

            DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

            // X moves from -100 to screen width minus the cloud's width, relative to the view's
            // layout position; for a 1080 px wide screen and a 300 px cloud that is -100 to 780
            // px.
            TranslateAnimation animation0 = new TranslateAnimation(
                    -100, dm.widthPixels - iv_cloud0.getWidth(),
                    0.00f, 0.00f
            );
            // REVERSE with INFINITE repeats sends the cloud back and forth forever. The four
            // durations (5000, 6000, 8000, 9500 ms) differ, so the clouds drift out of step.
            animation0.setRepeatCount(Animation.INFINITE);
            animation0.setRepeatMode(Animation.REVERSE);
            animation0.setDuration(5000);

            TranslateAnimation animation1 = new TranslateAnimation(
                    -100, dm.widthPixels - iv_cloud1.getWidth(),
                    0.00f, 0.00f
            );
            animation1.setRepeatCount(Animation.INFINITE);
            animation1.setRepeatMode(Animation.REVERSE);
            animation1.setDuration(6000);

            TranslateAnimation animation2 = new TranslateAnimation(
                    -100, dm.widthPixels - iv_cloud2.getWidth(),
                    0.00f, 0.00f
            );
            animation2.setRepeatCount(Animation.INFINITE);
            animation2.setRepeatMode(Animation.REVERSE);
            animation2.setDuration(8000);

            TranslateAnimation animation3 = new TranslateAnimation(
                    -100, dm.widthPixels - iv_cloud3.getWidth(),
                    0.00f, 0.00f
            );
            animation3.setRepeatCount(Animation.INFINITE);
            animation3.setRepeatMode(Animation.REVERSE);
            animation3.setDuration(9500);

            // Alpha goes from 0.1 to 1.0 over 600 ms after a 100 ms offset, then reverses forever,
            // so the text image blinks.
            AlphaAnimation textanimation = new AlphaAnimation(0.1f, 1.0f);
            textanimation.setDuration(600);
            textanimation.setStartOffset(100);
            textanimation.setRepeatMode(Animation.REVERSE);
            textanimation.setRepeatCount(Animation.INFINITE);

            ImageView iv_text = findViewById(R.id.iv_intro_anim_text);
            iv_text.startAnimation(textanimation);

            // Each runnable gets the whole array and its index i, 0 to 3, and is run through
            // runOnUiThread.
            final TranslateAnimation[] animations = new TranslateAnimation[]{
                    animation0, animation1, animation2, animation3
            };
            for (int i = 0; i < animations.length; ++i) {
                runOnUiThread(new StartImageAnimationRunnable(this, i, animations));
            }

        }
    }


    // 푸시토큰 초기화
    private void initPushToken() {
        // A new value is built only when the stored one equals "NONE". Any other stored value is
        // kept, so the token stays the same across launches.
        if(AppPreferenceManager.getUniquePushtokenValue(this).equals("NONE")) {
            String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            // A null or empty ANDROID_ID falls back to Installation.id.
            if(android_id == null || android_id.isEmpty() || android_id.equals("")){
                AppPreferenceManager.setUniquePushtokenValue(this, Installation.id(getBaseContext()));
            }
            else {
                // Otherwise the token is ANDROID_ID followed by the app code from ServerProperty
                // and Build.MODEL, joined with no separator.
                AppPreferenceManager.setUniquePushtokenValue(this, android_id + (new ServerProperty()).getAppCode() + Build.MODEL);
            }
        }
    }

    // 해더전용 tessdata 코피
    private void copyTessData() {
        // Only one directory is listed, under the app's internal files dir; the loop creates each
        // missing one.
        String[] paths = new String[]{
                getFilesDir() + "/BSS_TEMP/tessdata"
        };

        Dlog.v("paths " + paths[0]);

        for (String path : paths) {
            File dir_name  = new File(path);
            Dlog.v("path " + path);
            if(!dir_name.exists()) {
                boolean result = dir_name.mkdirs();
                // If mkdirs fails the method returns without copying anything.
                if(!result) {
                    return;
                }
                Dlog.v("Created directory " + path + " on sdcard");
            }
        }

        Dlog.e(getFilesDir() + "/BSS_TEMP/tessdata/" + ApplicationClass.getLang() + ".traineddata");
        // The asset is copied only when the target file is missing, so it is copied once per
        // language returned by getLang.
        if(!(new File(getFilesDir() + "/BSS_TEMP/tessdata/" + ApplicationClass.getLang() + ".traineddata")).exists()) {
            try {
                InputStream in = getAssets().open("tessdata/" + ApplicationClass.getLang() + ".traineddata");
                OutputStream out = new FileOutputStream(getFilesDir() + "/BSS_TEMP/tessdata/"
                        + ApplicationClass.getLang() + ".traineddata");

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop; a 2500-byte asset
                // is written as chunks of 1024, 1024 and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();

            } catch (IOException e) {
                Dlog.v("IOException " + e.getMessage());
                // A part-copied file would pass the exists check above on every later launch.
                new File(getFilesDir() + "/BSS_TEMP/tessdata/" + ApplicationClass.getLang() + ".traineddata").delete();
            }
        }
    }

    // 서버로 요청 통신 생성
    private void requestAuth(){
        Dlog.e("request() go > ");

        // When offline, showNetworkCheck is called and no request is sent, though the splash timer
        // posted by the caller is already pending.
        if(!NetworkState.checkingNetwork(this)) {
            Dlog.e("request() ShowNetworkCheck > ");
            showNetworkCheck();
            return;
        }

        // The token is read from preferences, so initPushToken has to have run first. The device
        // locale's language code goes with the request.
        requestData = new AuthRequestData();
        requestData.setDevicePushToken(AppPreferenceManager.getUniquePushtokenValue(this));
        (new AuthRequest(this, requestData, getResources().getConfiguration().locale.getLanguage(), new AuthCallback(this))).request();
    }

    // Shows a toast on the main thread
    public void showToast(String msg){
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so callers on any thread may use this.
        runOnUiThread(new ShowErrorToastRunnable(this, msg));
    }

    // 다음화면 이동
    public static void navigateToNextScreen(IntroActivity activity) {

        // Goes to TutorialActivity until AppPreferenceManager.getTutorial returns true, then to
        // SQR_ReaderMainActivity. Finishing the splash keeps it out of the back stack.
        Intent i = null;

        if(!AppPreferenceManager.getTutorial(activity)){
            i = new Intent(activity, TutorialActivity.class);
        }else{
            i = new Intent(activity, SQR_ReaderMainActivity.class);
        }

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * Needs responseData set first, since its policy URL is passed as the TERM_URL extra; the
     * splash is finished here too.
     */
    public static void openServiceAgreement(IntroActivity activity) {
        Intent i = new Intent(activity, ServiceAgreementActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("TERM_URL", activity.responseData.getPolicy_URL());
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * Sets delayDone; the return value is always true.
     */
    public static boolean markDelayDone(IntroActivity activity) {
        activity.delayDone = true;
        return true;
    }

    public static boolean isDelayDone(IntroActivity activity) {
        return activity.delayDone;
    }

    public static Toast getToast(IntroActivity activity) {
        return activity.toast;
    }

    /**
     * Returns the toast just stored.
     */
    public static Toast setToast(IntroActivity activity, Toast toast) {
        activity.toast = toast;
        return activity.toast;
    }

    /**
     * Stores data and returns it.
     */
    public static AuthResponseData setResponseData(IntroActivity activity, AuthResponseData data) {
        activity.responseData = data;
        return activity.responseData;
    }

    public static AuthResponseData getResponseData(IntroActivity activity) {
        return activity.responseData;
    }

    /**
     * Field initializers run before onCreate, so handler already exists when onCreate posts
     * MASSEGE_FINISH_SIGN; it is built with a reference to this activity.
     */
    public Handler handler = new IntroSplashHandler(this);

    /**
     * This and showServerMessageForced differ only in the boolean passed to showServerMsg: false
     * here, true there.
     */
    public static void showServerMessage(IntroActivity activity, ResultValue result) {
        activity.showServerMsg(result, false);
    }

    public static void showServerMessageForced(IntroActivity activity, ResultValue result) {
        activity.showServerMsg(result, true);
    }

}
