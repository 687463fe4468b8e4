/*
 * Walks the product report flow: building ReportActivity opens the picture preview, which opens
 * the camera screen, and returnResult passes each child's result back to its parent by hand. press
 * feeds a generated red JPEG to the callback the camera screen stored on its Camera. Once the
 * photo is back, the form loads common codes from the server started in setUp and hides its
 * loading layout. The tests then check which panels show, the toast each missing field raises, the
 * choice dialogs, and the fields and photo the server receives.
 */
package com.welvinor.brandsaferq.ui;

import static com.welvinor.brandsaferq.Screens.next;
import static com.welvinor.brandsaferq.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalix.sejcustomui.ShowMsgPopup;
import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.Screens;
import com.welvinor.brandsaferq.brandsafer.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import standin.StandInServer;

/** Report a product: photo, form with the server's common codes, sending. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Started before each test and stopped after it, so the reports it holds come only from the
     * current test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Screens.grantAll();
        // A fixed location, which the sent report's gps fields are later compared against.
        ApplicationClass.setLocation(37.5665, 126.978);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void photoIsTakenRetakenAndShownOnTheForm() {
        // Setup alone opens the preview screen; the intent carries no data.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()).setup().get();
        ReportPreviewPictureActivity preview = next(ReportPreviewPictureActivity.class);
        shoot(preview, 64, 48);
        // Shot at 64 by 48, the preview shows a 48 by 64 bitmap, so width and height come out
        // swapped.
        assertImage(preview.findViewById(R.id.iv_report_preview), 48, 64);

        // The preview's next button opens the camera again, and the second shot replaces the
        // first.
        preview.findViewById(R.id.btn_preview_next).performClick();
        shoot(preview, 80, 60);
        assertImage(preview.findViewById(R.id.iv_report_preview), 60, 80);

        preview.findViewById(R.id.btn_pic_confirm).performClick();
        returnResult(report, preview);
        // The confirmed picture reaches the form at the retaken size, 60 by 80.
        assertImage(report.findViewById(R.id.report_select_image), 60, 80);
        waitForCodes(report);
    }

    @Test
    public void pictureThatCannotBeSavedKeepsTheCameraAndACancelWithNoDataClosesTheReport() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()).setup().get();
        ReportPreviewPictureActivity preview = next(ReportPreviewPictureActivity.class);
        // storage that cannot take the picture: a plain file stands where its folder goes
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".BSS_TEMP").createNewFile());
        ReportTakePictureActivity camera = next(ReportTakePictureActivity.class);
        press(camera, 64, 48);
        // After the failed save the capture button becomes enabled again and the camera screen
        // stays open.
        waitFor(() -> ReportTakePictureActivity.getCaptureButton(camera).isEnabled());
        assertFalse(camera.isFinishing());

        // the preview screen ends with no data before any picture came back
        shadowOf(report).receiveResult(preview.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(report.isFinishing());
    }

    @Test
    public void formShowsPanelsAndCodesAndRefusesMissingFields() {
        ReportActivity report = openForm();
        // Offline shows only the channel panel, as waitForPanel checks all four panels.
        report.findViewById(R.id.report_offline).performClick();
        waitForPanel(report, R.id.report_channel_layout);
        // Each submit must raise the toast for the first missing or bad field; filling that field
        // moves the check on to the next one.
        submit(report, R.string.report_empty_email);
        setText(report, R.id.report_email_edit, "user@");
        submit(report, R.string.report_check_format_email);
        setText(report, R.id.report_email_edit, "user@example.com");
        submit(report, R.string.report_contact_edit);
        setText(report, R.id.report_contact_edit, "01012345678");
        submit(report, R.string.report_place_off_edit);
        setText(report, R.id.report_off_place_edit, "Myeongdong shop");
        submit(report, R.string.report_place_on_edit);

        report.findViewById(R.id.report_type_other).performClick();
        // The other type shows only the attach options panel.
        waitForPanel(report, R.id.attach_option_layout);
        submit(report, R.string.report_other_edit);
        // shown for Chinese only
        report.findViewById(R.id.report_in_china).performClick();
        waitForPanel(report, R.id.report_place_layout);
        submit(report, R.string.report_in_china_edit);

        report.findViewById(R.id.report_action_circulation).performClick();
        // Circulation shows only the code panel, which first asks for the state choice.
        waitForPanel(report, R.id.report_code_layout);
        submit(report, R.string.report_code_state_spinner);
        // Picking index 1 of the country list, China, opens a second dialog of its regions; choose
        // with a null report reads that open dialog and picks index 1, Beijing, so the field shows
        // "China/Beijing".
        assertArrayEquals(new String[] {"Korea", "China", "United States"}, choose(report, R.id.report_photo_layout, 1));
        assertArrayEquals(new String[] {"Shanghai", "Beijing"}, choose(null, 0, 1));
        assertEquals("China/Beijing", text(report, R.id.report_code_state));
        submit(report, R.string.report_code_channel_spinner);
        // Index 2 of the channel list is "Street market"; after it the form asks for the channel
        // text.
        assertArrayEquals(new String[] {"Department store", "Duty-free shop", "Street market"},
                choose(report, R.id.report_send_layout, 2));
        assertEquals("Street market", text(report, R.id.report_code_channel));
        submit(report, R.string.report_code_channel_edit);
        // None of the refused submits reached the server.
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void reportIsSentWithPhotoAndScreenCloses() {
        ReportActivity report = openForm();
        setText(report, R.id.report_email_edit, "user@example.com");
        setText(report, R.id.report_contact_edit, "01012345678");
        // Index 0 of each list picks Korea, its first region and Department store, which the
        // server receives as KR-11 and OFF01.
        choose(report, R.id.report_photo_layout, 0);
        choose(null, 0, 0);
        choose(report, R.id.report_send_layout, 0);
        setText(report, R.id.report_place_edit, "Myeongdong");
        setText(report, R.id.report_content_edit, "Label looks wrong");
        report.findViewById(R.id.report_submit).performClick();

        // Waits until the confirmation popup is showing before reading what the server got.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowMsgPopup && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.reports().size());
        StandInServer.Report sent = server.reports().get(0);
        Map<String, Object> fields = sent.fields();
        assertEquals("user@example.com", fields.get("email"));
        // contactType CONTACT_NUM goes with the phone number typed in the contact field.
        assertEquals("CONTACT_NUM", fields.get("contactType"));
        assertEquals("01012345678", fields.get("contact"));
        assertEquals("KR-11", fields.get("codeState"));
        assertEquals("OFF01", fields.get("codeChannel"));
        assertEquals("Myeongdong", fields.get("purchasePlace"));
        assertEquals("Label looks wrong", fields.get("content"));
        // gps holds the location set in setUp, compared within 1e-9.
        Map<?, ?> gps = (Map<?, ?>) fields.get("gps");
        assertEquals(37.5665, ((Number) gps.get("latitude")).doubleValue(), 1e-9);
        assertEquals(126.978, ((Number) gps.get("longitude")).doubleValue(), 1e-9);
        // The photo arrives as PROD.jpg with a non-empty body.
        assertEquals("PROD.jpg", sent.photoName());
        assertTrue(sent.photoBytes() > 0);

        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(report.getString(R.string.report_sent_msg),
                ((TextView) popup.findViewById(com.sellalix.sejcustomui.R.id.txtPopupMsg)).getText().toString());
        // The screen only finishes once the popup's OK button is clicked.
        assertFalse(report.isFinishing());
        popup.findViewById(com.sellalix.sejcustomui.R.id.btnOK).performClick();
        assertTrue(report.isFinishing());
    }

    /** Opens the report, takes one photo, accepts it and waits for the server's common codes. */
    private ReportActivity openForm() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent()).setup().get();
        ReportPreviewPictureActivity preview = next(ReportPreviewPictureActivity.class);
        shoot(preview, 64, 48);
        preview.findViewById(R.id.btn_pic_confirm).performClick();
        returnResult(report, preview);
        waitForCodes(report);
        return report;
    }

    /** The form asks the server for its common codes once the photo is back. */
    private static void waitForCodes(ReportActivity report) {
        waitFor(() -> report.findViewById(R.id.report_loading_layout).getVisibility() == View.GONE);
    }

    /** Presses the shutter on the camera screen the preview opened, hands the camera a JPEG, returns the result. */
    private static void shoot(ReportPreviewPictureActivity preview, int width, int height) {
        ReportTakePictureActivity camera = next(ReportTakePictureActivity.class);
        press(camera, width, height);
        returnResult(preview, camera);
    }

    /**
     * Presses the shutter and hands the camera a JPEG of the given size.
     * ShadowCamera fakes only the 3-argument takePicture; the 4-argument one the app calls keeps its
     * callbacks in the Camera (its native part does nothing), so the JPEG goes to the stored callback.
     */
    private static void press(ReportTakePictureActivity camera, int width, int height) {
        camera.findViewById(R.id.btn_takepicture).performClick();
        // Reaches the Camera through the preview view the activity exposes, then the callback kept
        // in the platform Camera's field; getField fails if either field name differs.
        Camera device = ReflectionHelpers.getField(ReportTakePictureActivity.getCameraPreview(camera), "mCamera");
        Camera.PictureCallback jpegCallback = ReflectionHelpers.getField(device, "mJpegCallback");
        // A solid red bitmap compressed to JPEG at quality 90 gives real JPEG bytes of the
        // requested size.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The device is passed as the camera argument, as the platform passes it to this callback.
        jpegCallback.onPictureTaken(jpeg.toByteArray(), device);
    }

    /** Waits for the child screen to finish and hands its result to the screen that started it. */
    private static void returnResult(Activity parent, Activity child) {
        // Result code and intent are read only after the child is finishing, so they hold the
        // values it set before finishing.
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling the main looper runs the work onActivityResult posted, so the parent's views show
        // the result before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertImage(View view, int width, int height) {
        // The casts require an ImageView holding a BitmapDrawable; any other view or drawable
        // throws ClassCastException.
        Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
    }

    private static void waitForPanel(ReportActivity report, int panel) {
        // The four panels the form switches; the wait passes only when the given panel is visible
        // and the other three are not.
        int[] panels = {R.id.report_code_layout, R.id.report_channel_layout, R.id.report_place_layout, R.id.attach_option_layout};
        waitFor(() -> {
            for (int id : panels) {
                // For every id, being visible must match being the requested panel, so an extra
                // visible panel or a hidden requested one keeps the wait going.
                if ((report.findViewById(id).getVisibility() == View.VISIBLE) != (id == panel)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Clicks the row (or, with no report, takes the dialog already open), returns its items and picks one. */
    private static String[] choose(ReportActivity report, int row, int index) {
        // With a null report the row is ignored and a dialog must already be showing, as after a
        // pick that opens a follow-up list.
        if (report != null) {
            report.findViewById(row).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item names are copied before the click, and the returned array holds every item, not
        // just the picked one.
        CharSequence[] items = shadowOf(dialog).getItems();
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = items[i].toString();
        }
        shadowOf(dialog).clickOnItem(index);
        return names;
    }

    private static void submit(ReportActivity report, int message) {
        report.findViewById(R.id.report_submit).performClick();
        // Compares the latest toast, so a submit that raises no toast is checked against the
        // previous toast's text.
        assertEquals(report.getString(message),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    private static void setText(ReportActivity report, int id, String value) {
        ((TextView) report.findViewById(id)).setText(value);
    }

    private static String text(ReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }
}
