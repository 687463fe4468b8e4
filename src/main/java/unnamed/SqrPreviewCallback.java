/*
 * Receives camera preview frames and starts a decode on a frame only when all of these hold:
 * scanning is active, autofocus is not running, the zoom is unchanged and no decoder task is
 * running. For that frame it replaces the activity's decoder task with a new one sized to the
 * preview. It then copies login and retailer data from the launch intent into the activity's
 * fields and passes the retailer settings to the task when logged in. Finally it runs the task on
 * the shared AsyncTask thread pool.
 */
package unnamed;

import android.hardware.Camera;
import android.os.AsyncTask;

import com.welvinor.brandsaferq.camera.Live_DecoderTask;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.Dlog;

// Callback object for preview frame request
public final class SqrPreviewCallback implements Camera.PreviewCallback {
    final SQR_ReaderMainActivity activity;
    
    public SqrPreviewCallback(SQR_ReaderMainActivity sqrReaderMainActivity) {
        this.activity = sqrReaderMainActivity;
    }
    
    @Override
    public final void onPreviewFrame(byte[] previewImageData, Camera camera) {
        // Frames that arrive while the current task reports IS_RUNNING are dropped rather than
        // queued.
        if (camera != null && previewImageData != null && SQR_ReaderMainActivity.getCameraPreview(activity) != null && SQR_ReaderMainActivity.isScanning() && !SQR_ReaderMainActivity.getCameraPreview(activity).IS_RUN_AUTOFOCUS && !SQR_ReaderMainActivity.isZoomChanged(activity) && (SQR_ReaderMainActivity.getDecoderTask(activity) == null || SQR_ReaderMainActivity.getDecoderTask(activity) != null && !SQR_ReaderMainActivity.getDecoderTask(activity)
                .IS_RUNNING)) {

            Camera.Size previewSize = SQR_ReaderMainActivity.getCameraPreview(activity).getPreviewSize();
            // A fresh task is created for each decoded frame because an AsyncTask instance can
            // execute only once.
            SQR_ReaderMainActivity.setDecoderTask(activity, (Live_DecoderTask) null);
            SQR_ReaderMainActivity.setDecoderTask(activity, new Live_DecoderTask(activity, previewSize.width, previewSize.height));

            activity.IS_INOUT_CHECK = activity.getIntent().getStringExtra("IN_OUT_CHECK");

            // With BackCheck false, the static company, retailer and user fields and the login
            // flag are reread from the launch intent. With it true, the values already held are
            // kept.
            if (!SQR_ReaderMainActivity.BackCheck) {
                SQR_ReaderMainActivity.COMPANYCODE = activity.getIntent().getStringExtra("companyCode");
                SQR_ReaderMainActivity.COMPANYNAME = activity.getIntent().getStringExtra("companyName");
                SQR_ReaderMainActivity.RETAILERID = activity.getIntent().getStringExtra("retailerId");
                SQR_ReaderMainActivity.RETAILERNAME = activity.getIntent().getStringExtra("retailerName");
                activity.retailerLoggedIn = activity.getIntent().getBooleanExtra("retailerLoginState", false);
                SQR_ReaderMainActivity.USERID = activity.getIntent().getStringExtra("userId");
            }
            // The new decoder gets the retailer flag, mode and user id only when logged in. This
            // runs again for every frame that starts a decode.
            if (activity.retailerLoggedIn) {
                SQR_ReaderMainActivity.getDecoderTask(activity).IS_RETAILER_CHECK = activity.retailerLoggedIn;
                SQR_ReaderMainActivity.getDecoderTask(activity).INOUT_TRACK_CHECK = activity.IS_INOUT_CHECK;
                SQR_ReaderMainActivity.getDecoderTask(activity).USER_ID = SQR_ReaderMainActivity.USERID;

                Dlog.e("*** SQR_ReaderMainActivity data parameter ***");
                Dlog.e("* LOGIN STATE = " + activity.retailerLoggedIn);
                Dlog.e("* BACKCHECK = " + SQR_ReaderMainActivity.BackCheck);
                Dlog.e("* USERID = " + SQR_ReaderMainActivity.USERID);
                Dlog.e("* STATE = " + activity.state);
                Dlog.e("* IN_OUT_CHECK = " + activity.IS_INOUT_CHECK);

                Dlog.e("* COMPANYCODE = " + SQR_ReaderMainActivity.COMPANYCODE);
                Dlog.e("*** ***");
            }
            // executeOnExecutor on THREAD_POOL_EXECUTOR lets the decode run in parallel with other
            // AsyncTasks instead of waiting on the default serial executor.
            SQR_ReaderMainActivity.getDecoderTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new byte[][]{previewImageData});
        }
    }
}
