/*
 * Robolectric tests show code frames to the reader screen and check the verdict screen each code
 * opens, the text it shows, what the StandInServer recorded and what the app stored in its history
 * database and preferences. reader() brings the app up as on a first start, starts the location
 * service the reader asked for and hands it a GPS fix. scan() shows a frame, rebuilds the started
 * result screen from a parcelled intent and pauses and resumes the reader so it can scan again.
 * Further tests cover plain QR codes, the daily read limit and its admin exception, a decoder run
 * on its own, and the timeout after fifteen seconds of unreadable frames.
 */
package com.welvinor.brandsaferq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvinor.brandsaferq.CodeFrames;
import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.brandsafer.LocationService.BSLocationService;
import com.welvinor.brandsaferq.camera.Live_DecoderTask;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.imageio.ImageIO;

import standin.ShadowServerProperty;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScanVerdictTest {
    /**
     * The GPS fix reader() hands the location service; reads on the server and map intents are
     * expected to carry these exact values.
     */
    static final double LAT = 37.5665;
    static final double LNG = 126.978;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** First start (auth stores the daily limit, the OCR data is copied), then the reader screen with a GPS fix. */
    static ActivityController<SQR_ReaderMainActivity> reader() {
        // Grants permissions, runs the intro as on a first start, and takes the screen the intro
        // starts so later nextIntent calls see the reader's screens.
        Screens.grantAll();
        Robolectric.buildActivity(IntroActivity.class).setup();
        Screens.nextIntent();
        ActivityController<SQR_ReaderMainActivity> reader = Robolectric.buildActivity(SQR_ReaderMainActivity.class).setup();
        // Setting up the reader started the location service; the test checks that it is the
        // BrandSafer one.
        Intent service = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(BSLocationService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created and sent
        // its start command here, letting it register for locations before the fix arrives.
        Robolectric.buildService(BSLocationService.class, service).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix reaches the listeners registered with the LocationManager, such as the
        // service's.
        shadowOf((LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the main-looper work the fix posted, so the reader has a location before the first
        // scan.
        ShadowLooper.idleMainLooper();
        return reader;
    }

    /** Shows the frame to the reader, returns the result screen it opens and goes back to the reader. */
    static <T extends Activity> T scan(ActivityController<SQR_ReaderMainActivity> reader, byte[] frame, Class<T> screen) {
        CodeFrames.show(reader.get(), frame);
        Intent next = Screens.nextIntent();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // the intent reaches the result screen through a Parcel, as on a device
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Rewinds the parcel so it is read from the start; without it createFromParcel would read
        // past the written data.
        parcel.setDataPosition(0);
        T result = Robolectric.buildActivity(screen, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        parcel.recycle();
        // back on the reader, as when the result screen closes
        reader.pause().resume();
        return result;
    }

    /**
     * Package-private, because ScanButtonsTest reads result-screen text with it too.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void genuineCodeShowsProductFromServerAndSavesHistory() throws Exception {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        ShowReadResultActivity result = scan(reader, CodeFrames.code(reader.get(), "GEN-0001"), ShowReadResultActivity.class);

        assertEquals("Genuine", text(result, R.id.status_text));
        assertEquals("Red Ginseng Extract 240g", text(result, R.id.product_name_value));
        assertEquals("Hanbit Ginseng Co.", text(result, R.id.company_name_text));
        assertEquals("https://hanbit-ginseng.example.com", text(result, R.id.company_url_or_phone_text));
        assertEquals("Hanbit Seoul Store", text(result, R.id.company_retailer_name_text));
        assertEquals(CodeFrames.serial("GEN-0001"), text(result, R.id.serial_number_text));

        List<StandInServer.Read> reads = server.reads("GEN-0001");
        // A single read reached the server, with the GPS fix from reader().
        assertEquals(1, reads.size());
        assertEquals(LAT, reads.get(0).latitude(), 0);
        assertEquals(LNG, reads.get(0).longitude(), 0);
        HistoryDBAdapter db = new HistoryDBAdapter(Screens.app()).open();
        Cursor row = db.fetchAllHistorys();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // A genuine read is stored with result case 100.
        assertEquals(100, row.getInt(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_RESULT_CASE)));
        assertEquals("GEN-0001", row.getString(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_DATA_SECRET_DATA)));
        assertEquals("Red Ginseng Extract 240g", row.getString(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_INFO_PRODUCT_NAME)));
        // Dates are stored as millisecond values; only the day is compared, formatted in the
        // default time zone.
        assertEquals("2024-03-01", day.format(row.getLong(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_INFO_MANUFACTURE_DATE))));
        assertEquals("2099-12-31", day.format(row.getLong(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_INFO_EXPIRED_DATE))));
        // The stored image path points at a file with content.
        assertTrue(new File(row.getString(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_DP_INFO_IMAGE_PATH))).length() > 0);
        // the server keeps a picture the app uploaded with the read (its placeholder is 32 x 32)
        BufferedImage uploaded = ImageIO.read(new URL(row.getString(row.getColumnIndexOrThrow(HistoryDBAdapter.KEY_INFO_IMAGE_URL))));
        // A width over 32 shows the stored image is a real upload, not the placeholder.
        assertTrue(uploaded.getWidth() > 32);
        row.close();
        db.close();
    }

    @Test
    public void counterfeitAndExpiredCodesShowTheirScreensAndMessages() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        ShowReadResultActivity fake = scan(reader, CodeFrames.code(reader.get(), "FAKE-0001"), ShowReadResultActivity.class);
        assertEquals("Counterfeit", text(fake, R.id.status_text));
        assertEquals("This code was not issued for this product.", text(fake, R.id.message_text));
        assertEquals(CodeFrames.serial("FAKE-0001"), text(fake, R.id.serial_number_text));

        ShowReadResultActivity expired = scan(reader, CodeFrames.code(reader.get(), "EXP-0001"), ShowReadResultActivity.class);
        assertEquals("Expired", text(expired, R.id.status_text));
        assertEquals("This code is past its expiry date.", text(expired, R.id.message_text));
        assertEquals("Valid 2018.05.10~2020.05.09", text(expired, R.id.date_info_text));
        // The server recorded the counterfeit read with cert result 200 and the expired one with
        // 400.
        assertEquals(200, server.reads("FAKE-0001").get(0).certResult());
        assertEquals(400, server.reads("EXP-0001").get(0).certResult());
    }

    @Test
    public void overCountCodeShowsReadCountAndItsReadHistory() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        byte[] frame = CodeFrames.code(reader.get(), "LIM-0001");
        // The first two reads of the same code still show the normal result screen; the third
        // opens the over-count screen.
        scan(reader, frame, ShowReadResultActivity.class);
        scan(reader, frame, ShowReadResultActivity.class);
        ShowReadResultOverCountActivity over = scan(reader, frame, ShowReadResultOverCountActivity.class);
        assertEquals("Verified", text(over, R.id.tv_result_title));
        assertEquals("Read 3 times", text(over, R.id.tv_case_readcount));
        assertEquals(CodeFrames.serial("LIM-0001"), text(over, R.id.tv_serialdata));

        over.findViewById(R.id.tv_case_readcount).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = popup.findViewById(R.id.listview);
        ListAdapter rows = list.getAdapter();
        // The popup lists the three reads newest first: row i shows number 3 - i and the time of
        // server read 2 - i, so row 0 is the third read.
        assertEquals(3, rows.getCount());
        SimpleDateFormat minute = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        List<StandInServer.Read> reads = server.reads("LIM-0001");
        String[] results = {"Invalid", "Genuine", "Genuine"};
        for (int i = 0; i < 3; i++) {
            View row = rows.getView(i, null, list);
            assertEquals(String.valueOf(3 - i), text(row, R.id.number_text_view));
            assertEquals(minute.format(reads.get(2 - i).dateTime()), text(row, R.id.date_text_view));
            assertEquals(results[i], text(row, R.id.result_text_view));
        }
        // Clicking a history row opens the show-only map at the fix the read was made with.
        list.performItemClick(rows.getView(1, null, list), 1, 1);
        Intent map = Screens.nextIntent();
        assertEquals(LocationViewShowOnlyActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(LAT, map.getDoubleExtra("LOCATION_LAT", 0), 0);
        assertEquals(LNG, map.getDoubleExtra("LOCATION_LNG", 0), 0);
    }

    @Test
    public void plainQrCodeIsSentAsAppCertResultAndShowsItsResult() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        // A plain QR frame holding the same text as a genuine code is reported as an app cert
        // result with detail 901, not sent as a read, and shows Counterfeit.
        ShowReadResultActivity result = scan(reader, CodeFrames.frame(reader.get(), "GEN-0001", null), ShowReadResultActivity.class);
        assertEquals("Counterfeit", text(result, R.id.status_text));
        StandInServer.Read sent = server.appCertResults().get(0);
        assertEquals("GEN-0001", sent.code());
        assertEquals(901, sent.resultDetail());
        assertEquals(0, server.reads("GEN-0001").size());
    }

    @Test
    public void plainQrOfNoIssuedCodeShowsServerMessageAndScansOn() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        CodeFrames.show(reader.get(), CodeFrames.frame(reader.get(), "https://example.com/menu", null));
        // A plain QR holding other text shows the server's message in a dialog instead of a result
        // screen.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This is a plain QR code, not a BrandSafer code: https://example.com/menu",
                shadowOf(message).getMessage().toString());
        assertEquals(900, server.appCertResults().get(0).certResult());
        // Scanning stays stopped while the dialog is up; confirming it and running the looper
        // restarts it.
        assertFalse(SQR_ReaderMainActivity.isScanning());
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SQR_ReaderMainActivity.isScanning());
    }

    @Test
    public void dailyLimitFromAuthStopsReadsAtZeroExceptOnAdminDevice() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        // The auth run in the intro stored 30 as the daily limit.
        assertEquals(30, AppPreferenceManager.getLimitCount(Screens.app()));
        AppPreferenceManager.setLimitCount(Screens.app(), 1); // the day's other reads are done
        // With one read left, a scan goes through and the count drops to 0.
        scan(reader, CodeFrames.code(reader.get(), "GEN-0001"), ShowReadResultActivity.class);
        assertEquals(0, AppPreferenceManager.getLimitCount(Screens.app()));

        byte[] expired = CodeFrames.code(reader.get(), "EXP-0001");
        CodeFrames.show(reader.get(), expired);
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // At zero the reader refuses the next scan with this message, and nothing reaches the
        // server.
        assertEquals(Screens.app().getString(R.string.QRCODE_UNKNOWN), shadowOf(refused).getMessage().toString());
        assertEquals(0, server.reads("EXP-0001").size());

        // the server makes this device an admin one: its reads are not limited
        AppPreferenceManager.setUniquePushtokenValue(Screens.app(), "token-admin");
        Robolectric.buildActivity(IntroActivity.class).setup();
        Screens.nextIntent();
        assertTrue(AppPreferenceManager.getAdminReg(Screens.app()));
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // On an admin device a count of zero no longer blocks reads: the expired code now reaches
        // the server.
        ShowReadResultActivity result = scan(reader, expired, ShowReadResultActivity.class);
        assertEquals("Expired", text(result, R.id.status_text));
        assertEquals(1, server.reads("EXP-0001").size());
    }

    @Test
    public void decoderBuiltWithoutOcrEndsItsReadOfAHiddenLayerCode() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        Camera.Size size = SQR_ReaderMainActivity.getCameraPreview(reader.get()).getPreviewSize();
        // A decoder built directly with the camera preview's size, outside the reader's own
        // scanning.
        Live_DecoderTask decoder = new Live_DecoderTask(reader.get(), size.width, size.height, 0);
        // Runnable::run as the executor runs the whole task on this thread, so it has finished
        // when this call returns.
        decoder.executeOnExecutor(Runnable::run, CodeFrames.code(reader.get(), "GEN-0001"));
        assertFalse(decoder.IS_RUNNING);
        // the read found no serial and opened the reader's fail window; a read that succeeds closes it
        scan(reader, CodeFrames.code(reader.get(), "GEN-0001"), ShowReadResultActivity.class);
    }

    @Test
    public void unreadableSerialForFifteenSecondsTimesOut() {
        ActivityController<SQR_ReaderMainActivity> reader = reader();
        // One frame, shown over and over; with it the reader keeps scanning until it gives up.
        byte[] frame = CodeFrames.frame(reader.get(), "SQR:2:GEN-0001", null);
        // the camera goes on sending frames until the reader gives up (real time: the app reads the wall clock)
        long start = System.currentTimeMillis();
        do {
            CodeFrames.show(reader.get(), frame);
        } while (SQR_ReaderMainActivity.isScanning() && System.currentTimeMillis() - start < 60000);
        // The reader gave up only after at least 15 seconds of the same frame.
        assertTrue(System.currentTimeMillis() - start >= 15000);

        TimeOutActivity timeout = Screens.next(TimeOutActivity.class);
        StandInServer.Read sent = server.appCertResults().get(0);
        // The timeout is reported to the server as an app cert result with detail 350, together
        // with the code.
        assertEquals(350, sent.resultDetail());
        assertEquals("GEN-0001", sent.code());
        String imageUrl = timeout.getIntent().getStringExtra("TIMEOUT_IMG_URL");
        // The image URL points at the server's images path; the fallback is used when the server
        // URL property is unset.
        assertTrue(imageUrl, imageUrl.startsWith(System.getProperty(ShadowServerProperty.SERVER_URL, "https://localhost:8443") + "/images/"));

        assertEquals("Hold steady", text(timeout, R.id.tv_timeout_title));
        assertEquals("Keep the phone still while the code is read.", text(timeout, R.id.tv_timeout_msg));
        View pages = timeout.findViewById(R.id.tutorial_page_flipper);
        long now = SystemClock.uptimeMillis();
        // A leftward swipe, down at x 300 and up at x 100 a tenth of a second later, flips to the
        // next tutorial page.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals("Light", text(timeout, R.id.tv_timeout_title));
        assertEquals("Make sure the code is well lit.", text(timeout, R.id.tv_timeout_msg));

        timeout.findViewById(R.id.btn_right_top).performClick();
        Intent report = Screens.nextIntent();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the same image URL the timeout screen was started with.
        assertEquals(imageUrl, report.getStringExtra("REPORT_DATA_TIMEOUT"));
    }
}
