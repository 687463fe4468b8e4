/*
 * Robolectric tests click the navigation and action buttons on the reader and result screens and
 * check which activity each click starts and with what extras. The reader and scan helpers come
 * from ScanVerdictTest, so the reader has a GPS fix at ScanVerdictTest.LAT and LNG, and result
 * screens come from real scans against the StandInServer. One test draws the reader window
 * natively to check that its three buttons show three different colours. The over-count, time-out
 * and stock result screens in the last test are built from hand-made intents, not from scans.
 */
package com.welvinor.brandsaferq.ui;

import static com.welvinor.brandsaferq.ui.ScanVerdictTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.welvinor.brandsaferq.CodeFrames;
import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;
import com.welvinor.brandsaferq.ui.elements.ShowToolTipPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScanButtonsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent click(Activity screen, int id, Class<? extends Activity> expected) {
        // Screens.nextIntent takes the intent the click started; comparing class names checks the
        // target without starting it.
        screen.findViewById(id).performClick();
        Intent next = Screens.nextIntent();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void readerButtonsOpenMenuHistoryAndHelpAndDoubleBackExits() {
        // Each click takes its own intent, so one reader serves all three checks.
        SQR_ReaderMainActivity reader = ScanVerdictTest.reader().get();
        click(reader, R.id.mainmenuButton, MenuPageActivity.class);
        click(reader, R.id.BackButton, HistoryListActivity.class);
        Intent help = click(reader, R.id.nointernetButton, WebViewActivity.class);
        // Help is a bundled asset page, passed as the URL extra.
        assertEquals("file:///android_asset/help.html", help.getStringExtra("URL"));

        // The first back press shows the toast and keeps the reader open; the second closes it.
        reader.onBackPressed();
        assertEquals("Press back again to exit.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readerScreenDrawsWithButtonsThatLookApart() {
        SQR_ReaderMainActivity reader = ScanVerdictTest.reader().get();
        View window = reader.getWindow().getDecorView();
        // The bitmap is the size of the whole window, so button positions from getLocationInWindow
        // index straight into it.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.mainmenuButton, R.id.BackButton, R.id.nointernetButton}) {
            View button = reader.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // a quarter down the button, above its word
            colours.add(drawn.getPixel(at[0] + button.getWidth() / 2, at[1] + button.getHeight() / 4));
        }
        // Three distinct colours, one per button; two buttons with the same colour at that point
        // would make the set smaller.
        assertEquals(3, colours.size());
    }

    @Test
    public void resultScreenButtonsOpenMapReportTooltipAndCompanyPage() {
        ActivityController<SQR_ReaderMainActivity> reader = ScanVerdictTest.reader();
        // A genuine scan, so this result screen shows the genuine layout and buttons.
        ShowReadResultActivity genuine = ScanVerdictTest.scan(reader, CodeFrames.code(reader.get(), "GEN-0001"), ShowReadResultActivity.class);
        click(genuine, R.id.left_title_imagebutton, MenuPageActivity.class);
        click(genuine, R.id.back_btn, HistoryListActivity.class);
        Intent map = click(genuine, R.id.bottom_left_button, LocationViewActivity.class);
        assertEquals(ScanVerdictTest.LAT, map.getDoubleExtra("LOCATION_LAT", 0), 0);
        // The map intent carries the history row of this read; a row id above zero means the read
        // was stored.
        long row = map.getLongExtra("REPORT_DATA_INDEX", -1);
        assertTrue(row > 0);
        // The company line starts a browser view of the company URL.
        genuine.findViewById(R.id.company_url_or_phone_text).performClick();
        Intent web = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://hanbit-ginseng.example.com", web.getDataString());
        genuine.findViewById(R.id.send_to_dplus).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowToolTipPopup);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The free-call button closes the result screen.
        genuine.findViewById(R.id.freecall_button).performClick();
        assertTrue(genuine.isFinishing());

        // The same reader scans a counterfeit code; its result screen has a report button where
        // the genuine one had the map.
        ShowReadResultActivity fake = ScanVerdictTest.scan(reader, CodeFrames.code(reader.get(), "FAKE-0001"), ShowReadResultActivity.class);
        click(fake, R.id.history_button, LocationViewActivity.class);
        Intent report = click(fake, R.id.bottom_left_button, ReportActivity.class);
        // The counterfeit read is stored as the next history row, one past the genuine read's row.
        assertEquals(row + 1, report.getLongExtra("REPORT_DATA_INDEX", -1));
        // Each click on the action container toggles its popup window: the first shows it, the
        // second hides it.
        fake.findViewById(R.id.action_container).performClick();
        assertTrue(shadowOf(Screens.app()).getLatestPopupWindow().isShowing());
        fake.findViewById(R.id.action_container).performClick();
        assertFalse(shadowOf(Screens.app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void overCountTimeOutAndStockResultScreenButtons() {
        Screens.grantAll();
        // The first constructor argument, 7, comes back below as REPORT_DATA_INDEX on both report
        // buttons.
        CertDpInfomationData data = new CertDpInfomationData(7, 700, 714, "Read 3 times.", 0, 0, null, null, null, null, null,
                ScanVerdictTest.LAT, ScanVerdictTest.LNG);
        // The screen gets an empty read-history list in its data.
        data.mCertHistoryList = new ArrayList<>();
        // The Serializable cast selects the putExtra overload that takes a Serializable.
        ShowReadResultOverCountActivity over = Robolectric.buildActivity(ShowReadResultOverCountActivity.class,
                new Intent().putExtra("CERT_RESULT_DATA", (Serializable) data)).setup().get();
        click(over, R.id.ib_menubutton, MenuPageActivity.class);
        click(over, R.id.ib_homebutton, HistoryListActivity.class);
        assertEquals(7, click(over, R.id.btn_right_top, ReportActivity.class).getLongExtra("REPORT_DATA_INDEX", -1));
        assertEquals(7, click(over, R.id.ll_report, ReportActivity.class).getLongExtra("REPORT_DATA_INDEX", -1));
        // The top-left button opens the tooltip popup and the bottom button closes the screen.
        over.findViewById(R.id.btn_left_top).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowToolTipPopup);
        over.findViewById(R.id.btn_bottom).performClick();
        assertTrue(over.isFinishing());

        // The timeout screen gets only an image URL.
        TimeOutActivity timeout = Robolectric.buildActivity(TimeOutActivity.class,
                new Intent().putExtra("TIMEOUT_IMG_URL", "https://localhost/images/1")).setup().get();
        click(timeout, R.id.ib_menubutton, MenuPageActivity.class);
        click(timeout, R.id.ib_homebutton, HistoryListActivity.class);
        timeout.findViewById(R.id.btn_left_top).performClick();
        // On this screen the top-left button closes it.
        assertTrue(timeout.isFinishing());

        // Built with no extras at all: the stock result screen still shows its title, and its menu
        // button closes it.
        ShowRetailerReadResultActivity stock = Robolectric.buildActivity(ShowRetailerReadResultActivity.class).setup().get();
        assertEquals("Stock result", text(stock, R.id.tv_title));
        stock.findViewById(R.id.ib_menubutton).performClick();
        assertTrue(stock.isFinishing());
    }
}
