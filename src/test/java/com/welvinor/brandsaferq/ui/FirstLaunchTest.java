/*
 * Robolectric tests of the app's first start: IntroActivity as the launcher starts it, its
 * permission requests, push token, terms agreement and tutorial, plus the hidden admin
 * registration form and the request timeout. Screens the app starts are caught with Screens.next
 * and Screens.nextIntent, and its requests go to a StandInServer started for each test. App
 * preferences stay set across launch() calls within a test, so a second launch checks what the
 * first one stored.
 */
package com.welvinor.brandsaferq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;
import com.welvinor.brandsaferq.https.request.data.CertRequestData;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;
import com.welvinor.httpsrequestlib.AbstructRequest;
import com.welvinor.httpsrequestlib.HttpsAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the launcher screen as the launcher does. */
    private static IntroActivity launch() {
        // Builds the launcher intent with ACTION_MAIN, CATEGORY_LAUNCHER and the app's own
        // package. setup() drives the activity through create, start and resume, and whatever
        // screen it starts next is left for the caller to take.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(Screens.app().getPackageName());
        return Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
    }

    /** First start with a new push token: the terms show; agreeing opens the tutorial. */
    private static TutorialActivity agreeOnFirstStart() {
        // Permissions are granted first, so IntroActivity does not stop at its request for six
        // permissions with code 2500.
        Screens.grantAll();
        launch();
        ServiceAgreementActivity agreement = Screens.next(ServiceAgreementActivity.class);
        TextView terms = agreement.findViewById(R.id.terms_text);
        // The terms text arrives after the screen is built, so the check waits until the view
        // holds text before comparing its start.
        Screens.waitFor(() -> terms.getText().length() > 0);
        assertTrue(terms.getText().toString().startsWith("Terms of Service (version 2)"));
        agreement.findViewById(R.id.agree_button).performClick();
        return Screens.next(TutorialActivity.class);
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Sleeps in real time, which does not move Robolectric's clock.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void swipe(View view, float fromX, float toX) {
        // A swipe is a DOWN at fromX and an UP at toX 10 ms later, both at y 100. For example, 400
        // to 100 moves left by 300 and shows the next page, while 100 to 400 shows the previous
        // one.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void firstLaunchPreparesTheDeviceAndAsksForTheTerms() {
        Screens.grantAll();
        launch();
        // Before anything else the intro starts BSLocationService. By the time launch() returns, a
        // push token has been generated and the OCR trained data has been copied into
        // BSS_TEMP/tessdata with a nonzero size.
        assertEquals(BSLocationService.class.getName(),
                shadowOf(Screens.app()).getNextStartedService().getComponent().getClassName());
        String token = AppPreferenceManager.getUniquePushtokenValue(Screens.app());
        assertNotEquals(AppPreferenceManager.NULL_STR_VALUE, token);
        assertTrue(new File(Screens.app().getFilesDir(), "BSS_TEMP/tessdata/eng_ocra_160712_1845.traineddata").length() > 0);

        Intent next = Screens.nextIntent();
        assertEquals(ServiceAgreementActivity.class.getName(), next.getComponent().getClassName());
        // The terms screen gets its URL path through the TERM_URL extra, and the limit count of 30
        // is already stored.
        assertEquals("/policy/terms.txt", next.getStringExtra("TERM_URL"));
        assertEquals(30, AppPreferenceManager.getLimitCount(Screens.app()));

        // A second launch reuses the stored token instead of making a new one.
        launch();
        assertEquals(token, AppPreferenceManager.getUniquePushtokenValue(Screens.app()));
    }

    @Test
    public void agreeingToTheTermsIsRecordedAndNotAskedAgain() {
        agreeOnFirstStart();
        // The server records the agreement as version 2 under this device's push token.
        assertEquals(Integer.valueOf(2), server.agreements().get(AppPreferenceManager.getUniquePushtokenValue(Screens.app())));

        // Once the terms are agreed, a new launch skips them and opens the tutorial. This happens
        // only after at least 2500 ms of Robolectric uptime, which Screens.waitFor advances in 50
        // ms steps.
        long start = SystemClock.uptimeMillis();
        launch();
        Screens.next(TutorialActivity.class);
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
    }

    @Test
    public void serverStateDecidesAdminFlagAndTerms() {
        Screens.grantAll();
        // A token set before launch takes the place of a generated one. With this token, the
        // server's answer still leads to the terms and leaves the admin flag off.
        AppPreferenceManager.setUniquePushtokenValue(Screens.app(), "token-agreed-v1");
        launch();
        assertEquals(ServiceAgreementActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertFalse(AppPreferenceManager.getAdminReg(Screens.app()));

        AppPreferenceManager.setUniquePushtokenValue(Screens.app(), "token-admin");
        launch();
        // Waiting for the next start lets the intro finish handling the server's answer, so the
        // admin flag is stored before the check.
        Screens.nextIntent();
        assertTrue(AppPreferenceManager.getAdminReg(Screens.app()));
    }

    @Test
    public void startAsksUntilPermittedAndStopsOnServerErrorOrNoNetwork() {
        // Without grantAll, the intro asks for six permissions with request code 2500.
        IntroActivity intro = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        assertEquals(2500, asked.requestCode);
        assertEquals(6, asked.requestedPermissions.length);
        // new int[6] is all PERMISSION_GRANTED, which is 0, so only the last permission is denied.
        int[] results = new int[6];
        results[5] = PackageManager.PERMISSION_DENIED;
        ShadowPackageManager packages = shadowOf(Screens.app().getPackageManager());
        // While the system would still explain the denied permission, the intro asks again, which
        // Robolectric records as a new request.
        packages.setShouldShowRequestPermissionRationale(asked.requestedPermissions[5], true);
        intro.onRequestPermissionsResult(2500, asked.requestedPermissions, results);
        ShadowActivity.PermissionsRequest again = shadowOf(intro).getLastRequestedPermission();
        assertNotSame(asked, again);
        // denied with "don't ask again": the system answers at once, so the app stops asking
        packages.setShouldShowRequestPermissionRationale(asked.requestedPermissions[5], false);
        intro.onRequestPermissionsResult(2500, again.requestedPermissions, results);
        assertSame(again, shadowOf(intro).getLastRequestedPermission());
        Screens.grantAll();
        // Once everything is granted, the same result callback lets the start go on to the terms
        // screen.
        intro.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[6]);
        shadowOf(Screens.app()).clearNextStartedActivities(); // the permission dialogs
        assertEquals(ServiceAgreementActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // an empty push token is refused by the server with its message
        AppPreferenceManager.setUniquePushtokenValue(Screens.app(), "");
        launch();
        // The dialog shows the server's own message, with OK on its positive button.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("pushToken is missing.", dialogMessage());
        assertEquals("OK", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());

        // Null NetworkInfo for both Wi-Fi and mobile leaves the device offline, and the intro then
        // shows network_exit_msg after one looper idle.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        launch();
        ShadowLooper.idleMainLooper();
        assertEquals(Screens.app().getString(R.string.network_exit_msg), dialogMessage());
    }

    @Test
    public void requestThatTheServerIsSlowToAnswerEndsWithTheTimeoutMarker() throws Exception {
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty(StandInServer.KEYSTORE)))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        CountDownLatch done = new CountDownLatch(1);
        HttpsServer slow = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        slow.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // The handler reads the request and then blocks on the latch without replying, so the 300
        // ms read timeout set below is what ends the request.
        slow.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        slow.start();
        try {
            HttpsURLConnection connection = AbstructRequest.openConnection("https://localhost:" + slow.getAddress().getPort() + "/api/cmn/auth");
            connection.setReadTimeout(300);
            connection.setDoOutput(true);
            String[] answer = new String[1];
            new HttpsAsyncTask(connection, new CertRequestData(Screens.app(), 1, "GEN-0001", 0), response -> answer[0] = response).execute();
            Screens.waitFor(() -> answer[0] != null);
            // The task reports the timeout by handing its callback the IS_TIME_OUT marker instead
            // of a response body.
            assertEquals(AbstructRequest.IS_TIME_OUT, answer[0]);
        } finally {
            // The latch is released before stopping so the blocked handler can return, and stop(0)
            // does not wait for open exchanges.
            done.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void tutorialPagesBySwipeAndIsSkippedOnceDone() {
        TutorialActivity tutorial = agreeOnFirstStart();
        ViewFlipper pages = tutorial.findViewById(R.id.tutorial_page_flipper);
        RadioGroup dots = tutorial.findViewById(R.id.tutorial_page_radio_group);
        // Swiping left shows page 1 and checks the second dot, and swiping right returns to page 0
        // and the first dot.
        swipe(pages, 400, 100);
        assertEquals(1, pages.getDisplayedChild());
        assertEquals(R.id.dot_02, dots.getCheckedRadioButtonId());
        swipe(pages, 100, 400);
        assertEquals(0, pages.getDisplayedChild());
        assertEquals(R.id.dot_01, dots.getCheckedRadioButtonId());

        // Done opens the reader and finishes the tutorial, and from then on launch goes straight
        // to the reader.
        tutorial.findViewById(R.id.btn_tutorial_done).performClick();
        assertEquals(SQR_ReaderMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());

        launch();
        assertEquals(SQR_ReaderMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void hiddenAdminRegistrationChecksFieldsAndSendsTheRequest() {
        Screens.grantAll();
        AppPreferenceManager.setUniquePushtokenValue(Screens.app(), "device-1");
        MenuPageActivity menu = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        View footer = menu.findViewById(R.id.btn_footer);
        // Seven quick clicks on the footer, a pause of over 3 s and one more click open nothing,
        // so the pause starts the count again. Seven more clicks then open the form.
        for (int i = 0; i < 7; i++) {
            footer.performClick();
        }
        sleep(3100); // the listener reads real time
        footer.performClick();
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        for (int i = 0; i < 7; i++) {
            footer.performClick();
        }
        Hidden_AdminReg_Acitivity form = Screens.next(Hidden_AdminReg_Acitivity.class);

        View submit = form.findViewById(R.id.bottom_submit_button3);
        int[] fields = {R.id.registration_username, R.id.registration_companyname, R.id.registration_contact};
        int[] messages = {R.string.admin_reg_empty_username, R.string.admin_reg_empty_company, R.string.admin_reg_empty_contact};
        String[] values = {"Kim Minsu", "Hanbit Ginseng Co.", "010-1234-5678"};
        // Each submit with the next field still empty shows that field's message in a toast,
        // checked after the looper runs. The field is then filled so the following submit reaches
        // the next check, in the order name, company, contact.
        for (int i = 0; i < 3; i++) {
            submit.performClick();
            ShadowLooper.idleMainLooper();
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
            assertEquals(form.getString(messages[i]), toast.getText().toString());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // With all three fields filled, the request reaches the server, which stores it with the
        // device's push token, and the server's reply shows in a dialog.
        submit.performClick();
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your request for admin registration has been received.", dialogMessage());
        StandInServer.AdminRequest request = server.adminRequests().get(0);
        assertEquals("device-1", request.pushToken());
        assertEquals("Kim Minsu", request.name());
        assertEquals("Hanbit Ginseng Co.", request.companyName());
        assertEquals("010-1234-5678", request.contact());
    }
}
