/*
 * Drives the menu reached from the reader screen and the pages its rows open: two web pages, the
 * contact form, retailer login and the map screens. One reader activity is built lazily per test
 * and reused, so each menu() call clicks that same reader's menu button and takes the menu it
 * starts. openRow then clicks a row and returns the intent it started without building that page.
 * The vibration test checks that the switch's stored setting is read by the reader's vibrate
 * runnable. The map test seeds two history rows before opening map screens with their ids.
 */
package com.welvinor.brandsaferq.ui;

import static com.welvinor.brandsaferq.Screens.app;
import static com.welvinor.brandsaferq.Screens.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.SqrVibrateResetRunnable;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPagesTest {

    /**
     * Asset URL the map screens load first; the JavaScript calls are only checked after
     * onPageFinished is fired for this URL.
     */
    private static final String MAP = "file:///android_asset/maps/openlayersmap.html";

    /**
     * Built on first use by reader() and then reused; JUnit makes a new test instance per test
     * method, so every test starts with null here.
     */
    private SQR_ReaderMainActivity reader;

    /** The reader screen, from which the user opens the menu. */
    private SQR_ReaderMainActivity reader() {
        if (reader == null) {
            Screens.grantAll();
            reader = Robolectric.buildActivity(SQR_ReaderMainActivity.class).setup().get();
        }
        return reader;
    }

    /** The menu, opened with the reader's menu button. */
    private MenuPageActivity menu() {
        // The button is clicked on each call, so every call yields a newly started menu rather
        // than one left over from an earlier call.
        reader().findViewById(R.id.mainmenuButton).performClick();
        return Screens.next(MenuPageActivity.class);
    }

    /** Clicks a row of a fresh menu; the menu closes and the page it opened is returned. */
    private Intent openRow(int row) {
        MenuPageActivity menu = menu();
        menu.findViewById(row).performClick();
        // A row click must finish the menu as well as start its page.
        assertTrue(menu.isFinishing());
        return nextIntent();
    }

    @Test
    public void menuRowsOpenTheirPagesAndCloseButtonCloses() {
        Intent open = openRow(R.id.ly_menu_first_row);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // The two web rows differ only in their extras: the URL string and the title resource id,
        // read back under the keys "URL" and "VIEW_TITLE_STRING_ID".
        assertEquals(app().getString(R.string.menu_opensource_url), open.getStringExtra("URL"));
        assertEquals(R.string.str_open_source_lisence, open.getIntExtra("VIEW_TITLE_STRING_ID", 0));
        Intent about = openRow(R.id.ly_menu_second_row);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(app().getString(R.string.menu_silver_url), about.getStringExtra("URL"));
        assertEquals(R.string.str_silver_tea, about.getIntExtra("VIEW_TITLE_STRING_ID", 0));
        assertEquals(ContactUsActivity.class.getName(),
                openRow(R.id.ly_menu_third_row).getComponent().getClassName());
        assertEquals(RetailerLoginActivity.class.getName(),
                openRow(R.id.ly_menu_fourth_row).getComponent().getClassName());

        // The close button finishes the menu without starting anything, so no started activity is
        // left to read.
        MenuPageActivity menu = menu();
        menu.findViewById(R.id.titleButton1).performClick();
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void vibrationSwitchIsStoredAndReaderHonoursIt() {
        ShadowVibrator vibrator = shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE));

        MenuPageActivity menu = menu();
        Switch vibe = menu.findViewById(R.id.switch_vibe);
        // A fresh test sees the switch checked, so the first click turns vibration off.
        assertTrue(vibe.isChecked());
        vibe.performClick();
        // Runs the reader's vibrate runnable directly; with the switch off it must not start the
        // vibrator.
        new SqrVibrateResetRunnable(reader()).run();
        assertFalse(vibrator.isVibrating());

        // A newly opened menu shows the switch unchecked, which shows the click was stored and not
        // just held by the old switch.
        menu = menu();
        vibe = menu.findViewById(R.id.switch_vibe);
        assertFalse(vibe.isChecked());
        vibe.performClick();
        new SqrVibrateResetRunnable(reader()).run();
        assertTrue(vibrator.isVibrating());
        // Switched back on, the runnable vibrates for 400 ms.
        assertEquals(400, vibrator.getMilliseconds());
    }

    @Test
    public void webPageLoadsItsUrlAndTitleAndBackWalksHistory() {
        menu().findViewById(R.id.ly_menu_first_row).performClick();
        WebViewActivity page = Screens.next(WebViewActivity.class);
        String url = app().getString(R.string.menu_opensource_url);
        WebView web = page.findViewById(R.id.webview_main);
        ShadowWebView shadow = shadowOf(web);
        // The page loads the URL from the intent's "URL" extra and shows the title from its string
        // id.
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(app().getString(R.string.str_open_source_lisence),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // the user follows a link on the page
        shadow.pushEntryToHistory(url);
        // Two history entries leave one step back: the first back press returns to url and keeps
        // the page open, and the second finds no history left and finishes it.
        shadow.pushEntryToHistory("file:///android_asset/about.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(url, web.getOriginalUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void contactFormRefusesEachFaultWithItsMessage() {
        menu().findViewById(R.id.ly_menu_third_row).performClick();
        ContactUsActivity contact = Screens.next(ContactUsActivity.class);
        EditText email = contact.findViewById(R.id.contact_us_email_edittext);
        EditText message = contact.findViewById(R.id.contact_us_message_edittext);
        View send = contact.findViewById(R.id.bottom_submit_button1);

        // Empty email is checked first; each later step fixes one field so the next check's
        // message is the one shown.
        send.performClick();
        assertEquals(contact.getString(R.string.contact_us_nullemail), toastText());
        // "someone@" is not empty but fails the format check, and focus moves to the email field.
        email.setText("someone@");
        send.performClick();
        assertEquals(contact.getString(R.string.contact_us_invalidemail), toastText());
        assertTrue(email.hasFocus());
        email.setText("someone@example.com");
        // A message of only spaces counts as empty, and focus moves to the message field.
        message.setText("  ");
        send.performClick();
        assertEquals(contact.getString(R.string.contact_us_nullmessage), toastText());
        assertTrue(message.hasFocus());

        // a valid form passes the checks: no message, and the screen stays
        int shown = ShadowToast.shownToastCount();
        message.setText("Where can I buy it?");
        send.performClick();
        // The valid send adds no toast and does not finish the screen.
        assertEquals(shown, ShadowToast.shownToastCount());
        assertFalse(contact.isFinishing());

        contact.findViewById(R.id.titlebar_backbutton).performClick();
        assertTrue(contact.isFinishing());
        // The title bar back button finishes the form with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(contact).getResultCode());
    }

    private static String toastText() {
        // Finds the message through the view with id text inside the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void mapShowsTheReadsPlaceAndItsButtonsWork() throws Exception {
        // The map asset must define the two JavaScript functions the screen later calls through
        // javascript: URLs.
        try (InputStream in = app().getAssets().open("maps/openlayersmap.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("function loadMap(lat, lng)") && page.contains("function setCenter()"));
        }
        HistoryDBAdapter db = new HistoryDBAdapter(app()).open();
        // The map screen reads the row given as REPORT_DATA_INDEX: the row inserted with 200, 200
        // and "X" shows the report button, the one with 100, 100 and "GEN-0001" hides it; both
        // share the same coordinates.
        long fake = db.insertHistory(200, 200, "", 1L, 0, 0, null, null, null, "", 37.5665, 126.978, 0, "X");
        long genuine = db.insertHistory(100, 100, "", 2L, 0, 0, null, null, null, "", 37.5665, 126.978, 0, "GEN-0001");
        db.close();

        LocationViewActivity map = location(LocationViewActivity.class, fake);
        WebView web = map.findViewById(R.id.web_view);
        assertEquals(MAP, shadowOf(web).getLastLoadedUrl());
        // Firing onPageFinished by hand makes the screen call loadMap with the intent's
        // coordinates, written as 37.5665,126.978.
        shadowOf(web).getWebViewClient().onPageFinished(web, MAP);
        assertEquals("javascript:loadMap(37.5665,126.978)", shadowOf(web).getLastLoadedUrl());
        map.findViewById(R.id.btn_own_location).performClick();
        assertEquals("javascript:setCenter()", shadowOf(web).getLastLoadedUrl());
        View report = map.findViewById(R.id.btn_report);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        // The report intent carries the same row id and the HAVE_PRODUCT value 2200 that
        // location() put on the map intent.
        Intent next = nextIntent();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fake, next.getLongExtra("REPORT_DATA_INDEX", -1));
        assertEquals(2200, next.getIntExtra("HAVE_PRODUCT", 0));

        map = location(LocationViewActivity.class, genuine);
        assertEquals(View.GONE, map.findViewById(R.id.btn_report).getVisibility());

        // The show-only screen gets row -1 and never shows the report button, yet loads the map
        // and recentres the same way as the full screen.
        LocationViewShowOnlyActivity only = location(LocationViewShowOnlyActivity.class, -1);
        web = only.findViewById(R.id.web_view);
        assertEquals(View.GONE, only.findViewById(R.id.btn_report).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, MAP);
        assertEquals("javascript:loadMap(37.5665,126.978)", shadowOf(web).getLastLoadedUrl());
        only.findViewById(R.id.btn_own_location).performClick();
        assertEquals("javascript:setCenter()", shadowOf(web).getLastLoadedUrl());
    }

    /** A map screen as the history detail opens it. */
    private static <T extends Activity> T location(Class<T> screen, long row) {
        // Every map screen gets the same coordinates and HAVE_PRODUCT; only the class and row id
        // vary.
        Intent intent = new Intent(app(), screen)
                .putExtra("LOCATION_LAT", 37.5665).putExtra("LOCATION_LNG", 126.978)
                .putExtra("HAVE_PRODUCT", 2200).putExtra("REPORT_DATA_INDEX", row);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
