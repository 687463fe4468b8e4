/*
 * Robolectric tests run the retailer flow: the menu page's operator row opens the login screen, a
 * good login opens the retailer menu, and its buttons open the reader in stock-in, stock-out or
 * tracking mode. Helpers chain into one another: retailerMenu runs the intro and then logs in,
 * reader taps a mode button, and scanAndConfirm shows a code frame, confirms the summary dialog
 * and waits for scanning to resume. Each test checks what the screens show against the movements
 * and reads the StandInServer recorded. That server is started before each test and stopped after
 * it, and the reader's static BackCheck flag is cleared after each test.
 */
package com.welvinor.brandsaferq.ui;

import static com.welvinor.brandsaferq.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvinor.brandsaferq.CodeFrames;
import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RetailerTest {
    /**
     * The stock code scanned in every test here; the server's movement and read lists are looked
     * up by it.
     */
    private static final String BOX = "BOX-0001";
    /**
     * Must match the product name the server returns for BOX, because both the reader summary and
     * the tracking row embed it.
     */
    private static final String PRODUCT = "Red Ginseng Extract 240g (box of 24)";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The exact movement and read counts asserted below (three movements, one movement, none)
        // rely on each test starting with nothing recorded for BOX.
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // the app's process ends: the reader's static back-from-menu flag goes with it
        SQR_ReaderMainActivity.BackCheck = false;
    }

    /** The login screen, as the menu page's operator row opens it. */
    private static RetailerLoginActivity loginPage() {
        // setup() takes the menu through create, start and resume, so its views exist and take
        // clicks; the click only starts an intent, which Screens.next turns into the login
        // activity.
        MenuPageActivity menu = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        menu.findViewById(R.id.ly_menu_fourth_row).performClick();
        return Screens.next(RetailerLoginActivity.class);
    }

    /** Types the id and password and taps login. */
    private static void login(RetailerLoginActivity page, String id, String password) {
        ((EditText) page.findViewById(R.id.et_login_input_ID)).setText(id);
        ((EditText) page.findViewById(R.id.et_login_input_PW)).setText(password);
        // A rejected login shows a dialog and starts nothing; an accepted one starts the retailer
        // menu.
        page.findViewById(R.id.btn_login_login).performClick();
    }

    /** After the first start (auth stores the daily read limit), retailer01 logs in: the retailer menu. */
    private static RetailerMenuActivity retailerMenu() {
        // The intro runs first, as on a first start; Screens.nextIntent then takes the screen the
        // intro starts, so the Screens.next calls below get the login and menu screens instead.
        Screens.grantAll();
        Robolectric.buildActivity(IntroActivity.class).setup();
        Screens.nextIntent();
        login(loginPage(), "retailer01", "pass1234");
        return Screens.next(RetailerMenuActivity.class);
    }

    /** Taps a mode button of the retailer menu: the menu closes and the reader opens in that mode. */
    private static SQR_ReaderMainActivity reader(RetailerMenuActivity menu, int button) {
        // The menu must close itself when it opens the reader; the assertion checks that.
        menu.findViewById(button).performClick();
        assertTrue(menu.isFinishing());
        return Screens.next(SQR_ReaderMainActivity.class);
    }

    /**
     * Waits until some alert dialog exists, then resets the shadow's record so the next call waits
     * for a new dialog instead of returning this one again, as the two failed logins in a row
     * need.
     */
    private static AlertDialog awaitDialog() {
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The in/out summary the reader shows. */
    private static String summary(int ioText, int qty) {
        // Rebuilds the reader's text from the same string resources, so the check holds in any
        // locale; qty is the quantity the reader reports, which in the stock test goes 24, 48,
        // then 24 after the stock out.
        return app().getString(ioText) + "\n\n" + app().getString(R.string.DONE) + PRODUCT + "\n"
                + app().getString(R.string.SQR_READER_QTY) + qty + "\n" + app().getString(R.string.SQR_TYPE)
                + app().getString(R.string.Scan_SQR) + "\n";
    }

    /** Scans the stock code in the reader's mode and confirms the summary; scanning goes on. */
    private static String scanAndConfirm(SQR_ReaderMainActivity reader) {
        CodeFrames.show(reader, CodeFrames.code(reader, BOX));
        AlertDialog dialog = awaitDialog();
        // Confirming the summary is what lets the reader go back to scanning.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without this wait the next scan could reach a reader that is not scanning yet and be
        // missed.
        Screens.waitFor(SQR_ReaderMainActivity::isScanning);
        // The message is read from the dialog object kept above, since the shadow's record was
        // reset in awaitDialog.
        return message(dialog);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loginRefusesEmptyAndWrongAndOpensTheMenuWithTheAccount() {
        RetailerLoginActivity page = loginPage();
        // Empty fields get the same refusal as a wrong password.
        login(page, "", "");
        assertEquals("The ID or password is incorrect.", message(awaitDialog()));
        login(page, "retailer01", "pass5678");
        assertEquals("The ID or password is incorrect.", message(awaitDialog()));
        // Neither failed attempt started a screen, and the login page stays open.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(page.isFinishing());

        ((CheckBox) page.findViewById(R.id.cb_login_save_input_infos)).setChecked(true);
        login(page, "retailer01", "pass1234");
        RetailerMenuActivity menu = Screens.next(RetailerMenuActivity.class);
        assertTrue(page.isFinishing());
        // The retailer menu gets the account from the login page through these intent extras.
        Intent extras = menu.getIntent();
        assertTrue(extras.getBooleanExtra("retailerLoginState", false));
        assertEquals("retailer01", extras.getStringExtra("userId"));
        assertEquals("HB01", extras.getStringExtra("companyCode"));
        assertEquals("R-1001", extras.getStringExtra("retailerId"));
        assertEquals("Hanbit Seoul Store", extras.getStringExtra("retailerName"));

        // the saved login fills the next login page
        RetailerLoginActivity again = loginPage();
        assertEquals("retailer01", ((EditText) again.findViewById(R.id.et_login_input_ID)).getText().toString());
        assertEquals("pass1234", ((EditText) again.findViewById(R.id.et_login_input_PW)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_login_save_input_infos)).isChecked());
    }

    @Test
    public void stockInAndOutAreRecordedAndShownThenScanningGoesOn() {
        SQR_ReaderMainActivity reader = reader(retailerMenu(), R.id.btn_main_btn_one);
        // This view is visible in retailer mode; logoutEndsRetailerMode clicks it to log out and
        // finds it invisible afterwards.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.bsmenu_alt_img_3).getVisibility());
        // Two stock-in scans of the same box: the quantity shown goes from 24 to 48.
        assertEquals(summary(R.string.inout_intext, 24), scanAndConfirm(reader));
        assertEquals(summary(R.string.inout_intext, 48), scanAndConfirm(reader));

        // the reader's menu button leads back to the retailer menu, and on to stock out
        reader.findViewById(R.id.mainmenuButton).performClick();
        // The menu button starts the retailer menu again; button two opens the reader in stock-out
        // mode.
        reader = reader(Screens.next(RetailerMenuActivity.class), R.id.btn_main_btn_two);
        assertEquals(summary(R.string.inout_outtext, 24), scanAndConfirm(reader));

        // Two IN movements then one OUT, in scan order, so index 2 is the stock out, recorded with
        // the logged-in account.
        List<StandInServer.Movement> moved = server.movements(BOX);
        assertEquals(3, moved.size());
        assertEquals("OUT", moved.get(2).ioType());
        assertEquals("retailer01", moved.get(2).userId());
        assertEquals("R-1001", moved.get(2).retailerId());
    }

    @Test
    public void trackingListsTheRecordedMovementsOfTheCode() {
        // One stock-in first, so the code has a movement to track; the second retailerMenu call
        // runs the intro and login again for a fresh menu.
        scanAndConfirm(reader(retailerMenu(), R.id.btn_main_btn_one));
        SQR_ReaderMainActivity reader = reader(retailerMenu(), R.id.btn_main_btn_three);
        // In tracking mode a scan opens the tracking list, not a summary dialog.
        CodeFrames.show(reader, CodeFrames.code(reader, BOX));

        RetailerTrackingListActivity list = Screens.next(RetailerTrackingListActivity.class);
        ListView rows = list.findViewById(R.id.tracviking_list);
        // Two rows: the code's CREATE entry, then the single IN movement.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("CREATE", text(rows.getAdapter().getView(0, null, rows), R.id.proctype_text));
        View in = rows.getAdapter().getView(1, null, rows);
        assertEquals("IN", text(in, R.id.proctype_text));
        assertEquals("Product: " + PRODUCT, text(in, R.id.tag_contents));
        assertEquals("Retailer: Hanbit Seoul Store", text(in, R.id.retailer_name_value));
        assertEquals("Scanned by: " + BOX, text(in, R.id.scan_id_value));
        assertEquals("Scan type: Stock", text(in, R.id.scan_type_value));
        assertEquals("Quantity: 24", text(in, R.id.qty_contents));
        // Only the prefix is checked, because the date is the time of the scan.
        assertTrue(text(in, R.id.dt_registered_value).startsWith("Date: 20"));
        // Looking up the tracking list records no movement of its own.
        assertEquals(1, server.movements(BOX).size());
    }

    @Test
    public void logoutEndsRetailerMode() {
        SQR_ReaderMainActivity reader = reader(retailerMenu(), R.id.btn_main_btn_one);
        // the camera delivers a frame with no code in it
        CodeFrames.show(reader, new byte[CodeFrames.code(reader, BOX).length]);
        reader.findViewById(R.id.bsmenu_alt_img_3).performClick();
        // The logout button clears the reader's logged-in flag and starts a new reader.
        assertFalse(reader.retailerLoggedIn);

        reader = Screens.next(SQR_ReaderMainActivity.class);
        // The new reader hides the logout button.
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.bsmenu_alt_img_3).getVisibility());
        // the stock code is now checked as any code, not moved
        CodeFrames.show(reader, CodeFrames.code(reader, BOX));
        Screens.next(ShowReadResultActivity.class);
        // The server records one read and no movement for the code.
        assertEquals(1, server.reads(BOX).size());
        assertTrue(server.movements(BOX).isEmpty());
    }
}
