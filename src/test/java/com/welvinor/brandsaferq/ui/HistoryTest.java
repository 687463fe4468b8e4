/*
 * Robolectric tests of the history screens: the list, the detail view, deleting from edit mode and
 * from the detail, reloading after a new scan, and a record whose image file is gone. Each test
 * first writes records straight through HistoryDBAdapter, with an image file, as a scan would,
 * then opens the list from the reader's menu button. The list's background load sits in a paused
 * executor and runs only when settle() releases it. Popups are answered through confirm(). Records
 * must therefore be saved before the list opens, and settle() must follow every resume that
 * reloads it.
 */
package com.welvinor.brandsaferq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * A fixed clock, so every saved date and every date the test formats is the same on each run.
     */
    private static final long NOW = 1_700_000_000_000L;

    // The list loads on a background task that refills the adapter's list; it runs only in settle().
    private final PausedExecutorService background = new PausedExecutorService();

    /**
     * Must run before any activity is built; otherwise AsyncTasks go to the real executor and the
     * list could fill before or after the asserts.
     */
    @Before
    public void setUp() {
        Screens.grantAll();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * The first opening has an empty table; the second opening comes after three saves and should
     * show them newest first.
     */
    @Test
    public void listShowsEachSavedRecordAndEmptyHistoryShowsEmptyView() throws Exception {
        HistoryListActivity list = openListFromMenu().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_history_list_empty).getVisibility());
        assertEquals(0, listView(list).getCount());
        list.finish();

        save(100, 100, NOW - 3 * DAY, "Tea", 0);
        save(400, 400, NOW - 2 * DAY, null, 0);
        save(700, 714, NOW - DAY, null, 5);
        list = openListFromMenu().get();

        assertEquals(View.GONE, list.findViewById(R.id.ll_history_list_empty).getVisibility());
        assertEquals(3, listView(list).getCount());
        SimpleDateFormat full = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        // The newest record has overCount 5, so its row shows the counterfeit title and the read
        // count instead of a product name.
        assertRow(list, 0, "Counterfeit product", "Read 5 times: this product may be counterfeit.", full.format(new Date(NOW - DAY)));
        // Code 400 shows the made and expiry dates that save() stores: NOW - 10 days and NOW + 10
        // days.
        assertRow(list, 1, "Expired code", "Made " + day.format(new Date(NOW - 10 * DAY)) + ", expires "
                + day.format(new Date(NOW + 10 * DAY)), full.format(new Date(NOW - 2 * DAY)));
        // Code 100 with a product name is the genuine row, and the product name is its subtitle.
        assertRow(list, 2, "Genuine product", "Tea", full.format(new Date(NOW - 3 * DAY)));
    }

    @Test
    public void detailShowsRecordAndOpensMapAndReport() throws Exception {
        // Only the genuine record's row id is kept, since the loop below ends on its detail and
        // the report must carry that id.
        long genuine = save(100, 100, NOW - 4 * DAY, "Tea", 0);
        save(200, 236, NOW - 3 * DAY, null, 0);
        save(400, 400, NOW - 2 * DAY, null, 0);
        save(700, 714, NOW - DAY, null, 5);
        HistoryListActivity list = openListFromMenu().get();

        // Titles in list order, newest first: overCount 5, code 400, code 200 with detail 236,
        // then code 100.
        String[] titles = {"Read too often", "Expired", "Counterfeit", "Genuine"};
        HistoryDetailViewActivity detail = null;
        for (int i = 0; i < titles.length; i++) {
            detail = openDetail(list, i);
            assertEquals(titles[i], text(detail, R.id.detail_view_title));
        }
        assertEquals("Tea", text(detail, R.id.detail_view_product_name_text));
        assertEquals("Shop", text(detail, R.id.detail_view_retailer_name_text));
        // The genuine record's detail keeps the details section hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.detail_view_details_layout).getVisibility());

        // On this screen, the back-styled button opens the map rather than closing the detail.
        detail.findViewById(R.id.history_detailview_back_button).performClick();
        LocationViewActivity map = Screens.next(LocationViewActivity.class);
        WebView web = map.findViewById(R.id.web_view);
        // Robolectric's WebView loads no page, so the test calls onPageFinished itself; the map
        // call then carries the stored coordinates 37.5 and 127.25.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/maps/openlayersmap.html");
        assertEquals("javascript:loadMap(37.5,127.25)", shadowOf(web).getLastLoadedUrl());

        detail.findViewById(R.id.bottom_submit_button1).performClick();
        Intent report = Screens.nextIntent();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(genuine, report.getLongExtra("REPORT_DATA_INDEX", -1));
    }

    @Test
    public void editModeDeletesSelectedAllAndFromDetail() throws Exception {
        long oldest = save(100, 100, NOW - 3 * DAY, "Tea", 0);
        long middle = save(200, 236, NOW - 2 * DAY, null, 0);
        save(400, 400, NOW - DAY, null, 0);
        ActivityController<HistoryListActivity> controller = openListFromMenu();
        HistoryListActivity list = controller.get();

        // the detail screen's delete, then back on the list
        controller.pause();
        // Position 2 is the oldest record, because rows are newest first.
        HistoryDetailViewActivity detail = openDetail(list, 2);
        detail.findViewById(R.id.titlebar_other_button).performClick();
        confirm("Delete this record?");
        confirm("The record was deleted.");
        assertTrue(detail.isFinishing());
        assertFalse(storedIds().contains(oldest));
        controller.resume();
        // The reload after resume() runs on the paused executor, so the list still shows three
        // rows until settle().
        settle();
        assertEquals(2, listView(list).getCount());

        list.findViewById(R.id.btn_photo_capture).performClick();
        // Runs the posted work, so the rows show their checkboxes before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Edit", text(list, R.id.tv_titlebar_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.bottombar).getVisibility());
        View row1 = listView(list).getChildAt(1);
        assertEquals(View.VISIBLE, row1.findViewById(R.id.ll_history_item_check).getVisibility());

        // Position 1 now holds the middle record, since the oldest is gone; its id passes as the
        // row id.
        listView(list).performItemClick(row1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) listView(list).getChildAt(1).findViewById(R.id.ck_history_item_check)).isChecked());
        // The delete button's label counts the checked rows.
        assertEquals("Delete (1)", text(list, R.id.btn_delete));
        list.findViewById(R.id.btn_delete).performClick();
        confirm("Delete 1 selected records?");
        assertEquals(1, listView(list).getCount());
        assertEquals(1, storedIds().size());
        assertFalse(storedIds().contains(middle));
        assertEquals("History", text(list, R.id.tv_titlebar_title));

        list.findViewById(R.id.btn_photo_capture).performClick();
        // Select-all asks about deleting everything at once; it does not merely check every row.
        list.findViewById(R.id.btn_selectall).performClick();
        confirm("Delete all records?");
        assertEquals(0, listView(list).getCount());
        assertTrue(storedIds().isEmpty());

        // the title back button closes the screen
        list.findViewById(R.id.ic_title_btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void listReloadsAfterNewScanWhenTableIsFull() throws Exception {
        // Ten records dated NOW - 10 days up to NOW - 1 day, all code 100.
        for (int i = 10; i > 0; i--) {
            save(100, 100, NOW - i * DAY, "Product " + i, 0);
        }
        ActivityController<HistoryListActivity> controller = openListFromMenu();
        HistoryListActivity list = controller.get();
        assertEquals(10, listView(list).getCount());

        // the user leaves the list, a scan saves its record (the table drops its oldest), the user comes back
        controller.pause().stop();
        // The eleventh record is newer than all the others, so it should head the list once the
        // list reloads.
        long scanned = save(200, 236, NOW, null, 0);
        controller.restart().resume();
        settle();

        // The table still holds ten records after the eleventh insert, and the list matches it.
        assertEquals(10, storedIds().size());
        assertEquals(10, listView(list).getCount());
        assertEquals(scanned, list.historyItems.get(0).item._row_id);
        // Code 200 with detail 236 and no product name gives this row title.
        assertEquals("Checked product", text(listView(list).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void recordWhoseImageIsGoneIsListedOpenedAndDeleted() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
        save(100, 100, NOW - 2 * DAY, "Tea", 0);
        save(700, 714, NOW - DAY, null, 5);
        // The path repeats save()'s naming, date + "_PROD.png", so this deletes the newest
        // record's image.
        assertTrue(new File(Screens.app().getFilesDir(), "BSS_TEMP/HistoryImage/" + (NOW - DAY) + "_PROD.png").delete());
        HistoryListActivity list = openListFromMenu().get();
        assertEquals(2, listView(list).getCount());
        assertEquals("Counterfeit product", text(listView(list).getChildAt(0), R.id.tv_title));
        assertEquals("Read too often", text(openDetail(list, 0), R.id.detail_view_title));

        list.findViewById(R.id.btn_photo_capture).performClick();
        list.findViewById(R.id.btn_selectall).performClick();
        confirm("Delete all records?");
        assertEquals(0, listView(list).getCount());
        assertTrue(storedIds().isEmpty());
    }

    /** Opens the history from the reader's menu button, as a user does, and waits for its rows. */
    private ActivityController<HistoryListActivity> openListFromMenu() {
        // A fresh reader is built each time, and its BackButton is the one that starts the history
        // list.
        SQR_ReaderMainActivity reader = Robolectric.buildActivity(SQR_ReaderMainActivity.class).setup().get();
        reader.findViewById(R.id.BackButton).performClick();
        Intent intent = Screens.nextIntent();
        assertEquals(HistoryListActivity.class.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the list, but its rows appear only after settle().
        ActivityController<HistoryListActivity> list = Robolectric.buildActivity(HistoryListActivity.class, intent).setup();
        settle();
        return list;
    }

    private HistoryDetailViewActivity openDetail(HistoryListActivity list, int position) {
        // Passes the position as the row id as well.
        listView(list).performItemClick(listView(list).getChildAt(position), position, position);
        return Screens.next(HistoryDetailViewActivity.class);
    }

    /** Clicks the confirming button of the popup on top. */
    private static void confirm(String message) {
        // Takes the most recent dialog, so nested popups are answered in the order they appear.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) popup.findViewById(R.id.txtPopupMsg)).getText().toString());
        popup.findViewById(R.id.btnOK).performClick();
        // Lets the OK handler's posted work run, for example a delete followed by a list refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's background tasks finish, then runs the main looper (rows get laid out). */
    private void settle() {
        // Background results are posted to the main looper, so runAll() must come before idle();
        // in the other order the adapter would stay unfilled.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a record as a scan does: its image under files/BSS_TEMP/HistoryImage and a row. */
    private static long save(int code, int detail, long date, String product, int overCount) throws Exception {
        File dir = new File(Screens.app().getFilesDir(), "/BSS_TEMP/HistoryImage");
        dir.mkdirs();
        // The image is named by the record's date, so two records saved with the same date would
        // share one file; the tests use distinct dates.
        File image = new File(dir, date + "_PROD.png");
        Bitmap bitmap = Bitmap.createBitmap(100, 75, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        HistoryDBAdapter db = new HistoryDBAdapter(Screens.app()).open();
        // Arguments in order: code, detail, image URL, scan date, made date, expiry date, product,
        // company, retailer, image path, latitude, longitude, overCount and code id. Company and
        // retailer are filled only when a product name is given. The returned row id is what the
        // report intent and storedIds() carry.
        long id = db.insertHistory(code, detail, "http://localhost/img.png", date, NOW - 10 * DAY, NOW + 10 * DAY,
                product, product == null ? null : "Company", product == null ? null : "Shop", image.getPath(),
                37.5, 127.25, overCount, "CODE-" + date);
        db.close();
        return id;
    }

    private static List<Long> storedIds() throws Exception {
        HistoryDBAdapter db = new HistoryDBAdapter(Screens.app()).open();
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.fetchAllHistorys();
        // Column 0 holds the row id, which is the value insertHistory returns.
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        db.close();
        return ids;
    }

    private static ListView listView(HistoryListActivity list) {
        return list.findViewById(R.id.listView);
    }

    private static void assertRow(HistoryListActivity list, int position, String title, String subtitle, String date) {
        // The child index equals the position only while the list is scrolled to the top, which
        // holds here since the tests never scroll.
        View row = listView(list).getChildAt(position);
        assertEquals(title, text(row, R.id.tv_title));
        assertEquals(subtitle, text(row, R.id.tv_subtitle));
        assertEquals(date, text(row, R.id.tv_date));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
