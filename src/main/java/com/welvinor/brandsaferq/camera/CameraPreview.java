/*
 * Shows a live camera preview in a SurfaceView and wraps the opened Camera for zoom, flash,
 * autofocus, capture and frame callbacks. A constructor opens the camera and reads its supported
 * preview and picture sizes. The surface callbacks then drive setup: surfaceCreated attaches the
 * holder, surfaceChanged picks sizes by aspect ratio, resizes the view to match, applies camera
 * parameters and starts the preview, and surfaceDestroyed releases the camera. mPreviewSize and
 * mPictureSize carry the chosen sizes between those steps. Once the camera is released, each
 * public operation that checks mCamera does nothing.
 */
package com.welvinor.brandsaferq.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.utill.Dlog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import unnamed.CameraSizeComparator;
import unnamed.PreviewAutoFocusCallback;
import unnamed.PreviewShutterCallback;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static int defaultWidth = 1920;
    private static int defaultHeight = 1080;
    protected Activity mActivity;
    protected Camera mCamera;
    private SurfaceHolder surfaceHolder;
    /**
     * Counts nested surfaceChanged calls; doSurfaceChanged reads it to tell a top-level call from
     * the retry made in its own catch block.
     */
    private int surfaceChangeDepth = 0;
    private int cameraId;
    protected List<Camera.Size> mPreviewSizeList;
    protected List<Camera.Size> mPictureSizeList;
    protected Camera.Size mPreviewSize;
    protected Camera.Size mPictureSize;
    /**
     * -1 means no center was given through setCenterPosition, so adjustSurfaceLayoutSize leaves
     * the margins alone.
     */
    private int centerX = -1;
    private int centerY;
    private LayoutMode layoutMode;
    /**
     * Set to true by startAutofocus before autofocus is requested; nothing in this class sets it
     * back to false.
     */
    public boolean IS_RUN_AUTOFOCUS = false;

    private Camera.AutoFocusCallback autoFocusCallback = new PreviewAutoFocusCallback(this);
    PreviewReadyCallback previewReadyCallback = null;
    /**
     * True between a pass that resized the view and the next surfaceChanged pass, which then skips
     * size selection and goes straight to configuring and starting the preview.
     */
    protected boolean mSurfaceConfiguring = false;

    Camera.PreviewCallback previewCallback;

    public enum LayoutMode {
        FitToParent, // Scale to the size that no side is larger than the parent
        NoBlank // Scale to the size that no side is blank
    }

    /**
     * Opens the camera during construction, so a camera is held from here until stop or
     * surfaceDestroyed releases it. Only the two supported size lists are read here; the sizes
     * themselves are chosen later from the surface dimensions.
     */
    public CameraPreview(Activity activity, int cameraId, LayoutMode mode) {
        super(activity);

        mActivity = activity;
        layoutMode = mode;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // On GINGERBREAD and later an out-of-range id falls back to 0, e.g. asking for camera 2 on
        // a device with two cameras opens camera 0; earlier releases only have the no-argument
        // open, so the id is 0 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if (Camera.getNumberOfCameras() > cameraId) {
                this.cameraId = cameraId;
            }
            else {
                this.cameraId = 0;
            }
        }
        else {
            this.cameraId = 0;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mCamera = Camera.open(this.cameraId);
        }
        else {
            mCamera = Camera.open();
        }

        Camera.Parameters params = mCamera.getParameters();
        mPreviewSizeList = params.getSupportedPreviewSizes();
        mPictureSizeList = params.getSupportedPictureSizes();
    }

    /**
     * Same setup as the three-argument constructor, but it also stores the frame callback that
     * startPreview and doSurfaceChanged install on the camera.
     */
    public CameraPreview(Activity activity, int cameraId, LayoutMode mode, Camera.PreviewCallback previweCallback) {
        super(activity);

        mActivity = activity;
        layoutMode = mode;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.previewCallback = previweCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if (Camera.getNumberOfCameras() > cameraId) {
                this.cameraId = cameraId;
            }
            else {
                this.cameraId = 0;
            }
        }
        else {
            this.cameraId = 0;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mCamera = Camera.open(this.cameraId);
        }
        else {
            mCamera = Camera.open();
        }

        Camera.Parameters params = mCamera.getParameters();
        mPreviewSizeList = params.getSupportedPreviewSizes();
        mPictureSizeList = params.getSupportedPictureSizes();
    }

    /**
     * If attaching the holder fails, the camera is released and nulled, after which every call
     * that checks mCamera returns early.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null)
            return;

        // The Surface has been created, tell the camera where to draw.
        try {
            mCamera.setPreviewDisplay(surfaceHolder);
        } catch (IOException exception) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The depth counter wraps the call so that a retry issued from doSurfaceChanged's catch block
     * runs at depth 2.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        surfaceChangeDepth++;
        doSurfaceChanged(w, h);
        surfaceChangeDepth--;
    }

    /**
     * Runs in up to two passes. With mSurfaceConfiguring false it chooses sizes and resizes the
     * view; if the size changed on a top-level call it returns, and the surfaceChanged caused by
     * the new layout runs the second pass, which goes straight to configuring the camera and
     * starting the preview. At depth 2 (the retry below) it does not stop after resizing and
     * continues in the same call.
     */
    public void doSurfaceChanged(int width, int height) {
        if (mCamera == null)
            return;

        // The preview is stopped first so configureCameraParameters can apply the new preview
        // size.
        mCamera.stopPreview();

        Camera.Parameters param = mCamera.getParameters();
        boolean portrait = isPortrait();

        if (!mSurfaceConfiguring) {
            // These locals shadow the fields; the fields are updated just below so
            // configureCameraParameters and the catch block see the new sizes.
            Camera.Size mPreviewSize = determinePreviewSize(portrait, width, height);
            Camera.Size mPictureSize = determinePictureSize(mPreviewSize);

            Dlog.v("Preview Size > " + mPreviewSize.width + " X " + mPreviewSize.height);
            Dlog.v("Picture Size > " + mPictureSize.width + " X " + mPictureSize.height);
            Dlog.d("Desired Preview Size - w: " + width + ", h: " + height);

            this.mPreviewSize = mPreviewSize;
            this.mPictureSize = mPictureSize;

            mSurfaceConfiguring = adjustSurfaceLayoutSize(mPreviewSize, portrait, width, height);
            // Continue executing this method if this method is called recursively.
            if (mSurfaceConfiguring && (surfaceChangeDepth <= 1))
                return;
        }

        // Reached on the second pass, or when the view already had the right size; it uses the
        // mPreviewSize and mPictureSize fields set on the earlier pass.
        configureCameraParameters(param, portrait);
        mSurfaceConfiguring = false;

        try {
            mCamera.startPreview();
            mCamera.setPreviewCallback(previewCallback);

        } catch (Exception ex) {
            // The failing size is the field mPreviewSize, because the locals are out of scope
            // here; it is dropped from the list, and each retry takes the next best ratio until
            // the list is empty.
            Dlog.w("Failed to start preview: " + ex.getMessage());

            // Remove failed size
            mPreviewSizeList.remove(mPreviewSize);
            mPreviewSize = null;

            // Reconfigure
            if (mPreviewSizeList.size() > 0) { // prevent infinite loop
                surfaceChanged(null, 0, width, height);
            }
            else {
                // With no sizes left, a toast built from the toast layout reports the failure
                // instead of retrying.
                LayoutInflater li = (LayoutInflater) mActivity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View toastView = li.inflate(R.layout.toast, null);
                TextView textView = (TextView) toastView.findViewById(R.id.message);
                textView.setText("Can't start preview");

                Toast toast = new Toast(mActivity);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastView);
                toast.show();

                Dlog.w("Gave up starting preview");
            }
        }

        // Not reached when the first pass returns early to wait for the relayout; otherwise it
        // runs after the start attempt, whether or not that succeeded.
        if (null != previewReadyCallback) {
            previewReadyCallback.onPreviewReady();
        }
    }

    /**
     * Returns the supported preview size whose aspect ratio is nearest the requested one, or null
     * if the list is empty. Example: a 1080 x 1920 portrait surface becomes 1920 x 1080 in camera
     * terms, ratio 1.78; 1280 x 720 differs by 0 and 640 x 480 by 0.44, so 1280 x 720 wins. On
     * equal differences the strict comparison keeps the earlier size in sorted order.
     */
    protected Camera.Size determinePreviewSize(boolean portrait, int reqWidth, int reqHeight) {
        // Meaning of width and height is switched for preview when portrait,
        // while it is the same as user's view for surface and metrics.
        int reqPreviewWidth; // requested width in terms of camera hardware
        int reqPreviewHeight; // requested height in terms of camera hardware
        if (portrait) {
            reqPreviewWidth = reqHeight;
            reqPreviewHeight = reqWidth;
        }
        else {
            reqPreviewWidth = reqWidth;
            reqPreviewHeight = reqHeight;
        }

        // Adjust surface size to the closest camera preview size
        Collections.sort(mPreviewSizeList, new CameraSizeComparator(this, (byte) 0));

        float targetRatio = (float) reqPreviewWidth / reqPreviewHeight;

        Camera.Size optimalSize = null;
        float minDiff = Float.MAX_VALUE;

        // Pick the size whose aspect ratio is closest to the requested one
        for (Camera.Size size : mPreviewSizeList) {
            float diff = Math.abs(targetRatio - (float) size.width / size.height);

            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }

    /**
     * Prefers a picture size with the same width and height as the preview size; otherwise picks
     * the nearest aspect ratio, the same way determinePreviewSize does. mSupportedPictureSize is
     * the same list object as mPictureSizeList, so the sort also reorders the field.
     */
    protected Camera.Size determinePictureSize(Camera.Size previewSize) {
        List<Camera.Size> mSupportedPictureSize = mPictureSizeList;
        Collections.sort(mSupportedPictureSize, new CameraSizeComparator(this, (byte) 0));

        for (Camera.Size size : mSupportedPictureSize) {
            if (size.equals(previewSize)) {
                return size;
            }
        }

        Dlog.v("Same picture size not found.");
        // if the preview size is not supported as a picture size,
        // take the one with the closest aspect ratio
        float targetRatio = (float) previewSize.width / previewSize.height;

        Camera.Size optimalSize = null;
        float minDiff = Float.MAX_VALUE;

        for (Camera.Size size : mSupportedPictureSize) {
            float diff = Math.abs(targetRatio - (float) size.width / size.height);
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }

        return optimalSize;
    }

    /**
     * Scales the preview size to the available area, keeping its aspect ratio, and returns true
     * only when this changed the view's size. Example: a 1920 x 1080 preview in portrait is laid
     * out 1080 wide and 1920 tall; with 1080 x 1800 available, factH is 0.9375 and factW is 1.0,
     * so FitToParent gives 1012 x 1800 while NoBlank gives 1080 x 1920 and overflows the height.
     */
    protected boolean adjustSurfaceLayoutSize(Camera.Size previewSize, boolean portrait, int availableWidth, int availableHeight) {
        float tmpLayoutHeight, tmpLayoutWidth;
        if (portrait) {
            tmpLayoutHeight = previewSize.width;
            tmpLayoutWidth = previewSize.height;
        }
        else {
            tmpLayoutHeight = previewSize.height;
            tmpLayoutWidth = previewSize.width;
        }

        float factH, factW, fact;
        factH = availableHeight / tmpLayoutHeight;
        factW = availableWidth / tmpLayoutWidth;
        if (layoutMode == LayoutMode.FitToParent) {
            // Select smaller factor, because the surface cannot be set to the size larger than display metrics.
            if (factH < factW) {
                fact = factH;
            }
            else {
                fact = factW;
            }
        }
        else {
            // NoBlank takes the larger factor so that both sides at least fill the available area,
            // letting one side overflow.
            if (factH < factW) {
                fact = factW;
            }
            else {
                fact = factH;
            }
        }

        // The cast needs the parent to give this view LinearLayout.LayoutParams, which carry the
        // margins used for centering.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) this.getLayoutParams();

        boolean layoutChanged;
        int newHeight = (int) (tmpLayoutHeight * fact);
        int newWidth = (int) (tmpLayoutWidth * fact);

        // Returning false when the size already matches lets doSurfaceChanged go on and start the
        // preview in the same call.
        if (newWidth != this.getWidth() || newHeight != this.getHeight()) {
            layout.height = newHeight;
            layout.width = newWidth;
            // The margins put the view's center on the point from setCenterPosition, e.g. center
            // (540, 900) with a 1012 x 1800 view gives leftMargin 34 and topMargin 0.
            if (centerX >= 0) {
                layout.topMargin = centerY - (newHeight / 2);
                layout.leftMargin = centerX - (newWidth / 2);
            }
            this.setLayoutParams(layout); // this will trigger another surfaceChanged invocation.
            layoutChanged = true;
        }
        else {
            layoutChanged = false;
        }

        return layoutChanged;
    }

    /**
     * Only stores the point; it takes effect at the next adjustSurfaceLayoutSize call.
     */
    public void setCenterPosition(int x, int y) {
        centerX = x;
        centerY = y;
    }

    /**
     * Applies orientation and the mPreviewSize and mPictureSize fields, which doSurfaceChanged
     * must already have set, then writes everything back with setParameters.
     */
    protected void configureCameraParameters(Camera.Parameters cameraParams, boolean portrait) {
        // Before FROYO the orientation goes in as a string parameter; later releases rotate the
        // preview output with setDisplayOrientation instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) { // before 2.2
            if (portrait) {
                cameraParams.set("orientation", "portrait");
            }
            else {
                cameraParams.set("orientation", "landscape");
            }
        }
        else { // for 2.2 and later
            int angle;
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            // Maps the display rotation to a preview rotation, e.g. an upright device (ROTATION_0)
            // gets 90 degrees; unknown values also fall back to 90.
            switch (display.getRotation()) {
                case Surface.ROTATION_0: // This is display orientation
                    angle = 90; // This is camera orientation
                    break;
                case Surface.ROTATION_90:
                    angle = 0;
                    break;
                case Surface.ROTATION_180:
                    angle = 270;
                    break;
                case Surface.ROTATION_270:
                    angle = 180;
                    break;
                default:
                    angle = 90;
                    break;
            }
            Dlog.v("angle: " + angle);
            mCamera.setDisplayOrientation(angle);
        }
        cameraParams.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        cameraParams.setPictureSize(mPictureSize.width, mPictureSize.height);
        mCamera.setParameters(cameraParams);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so stop the preview.
        // Because the CameraDevice object is not a shared resource, it's very
        // important to release it when the activity is paused.
        stop();
    }

    /**
     * Nothing in this class opens the camera again after this, so a new CameraPreview is needed to
     * resume.
     */
    public void stop() {
        if (mCamera == null)
            return;

        mCamera.stopPreview();
        mCamera.setPreviewCallback(null);
        mCamera.release();
        mCamera = null;
    }

    /**
     * Reinstalls the stored previewCallback each time the preview restarts.
     */
    public void startPreview() {
        if (mCamera == null)
            return;

        mCamera.startPreview();
        mCamera.setPreviewCallback(previewCallback);
    }

    /**
     * Unlike stop, this keeps the camera open so startPreview can resume it.
     */
    public void stopPreview() {
        if (mCamera == null)
            return;

        mCamera.stopPreview();
        mCamera.setPreviewCallback(null);
    }

    public boolean isPortrait() {
        return (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Only the next frame goes to callback; the call is ignored once the camera is released.
     */
    public void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        if (mCamera == null)
            return;

        mCamera.setOneShotPreviewCallback(callback);
    }

    /**
     * With no camera the callback is only stored. With a camera it is set on the camera but not
     * stored, so a later startPreview or doSurfaceChanged installs the stored previewCallback
     * again.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        if (mCamera == null) {
            previewCallback = callback;
            return;
        }

        mCamera.setPreviewCallback(callback);
    }

    /**
     * Null until doSurfaceChanged has chosen a size, and set back to null when starting the
     * preview fails.
     */
    public Camera.Size getPreviewSize() {
        return mPreviewSize;
    }


    public static interface PreviewReadyCallback {
        public void onPreviewReady();
    }

    public void setOnPreviewReady(PreviewReadyCallback cb) {
        previewReadyCallback = cb;
    }

    /**
     * Reads, changes and writes back the whole parameter set; any exception from that round trip
     * is logged rather than thrown.
     */
    public void setZoom(int level){
        if(mCamera==null)
            return;
        try{
            Camera.Parameters params = mCamera.getParameters();
            params.setZoom(level);
            mCamera.setParameters(params);
        }catch(Exception e){
            Dlog.e("setZoom : " + e.getMessage());
        }
    }

    /**
     * The flag is set before the request, so it is true even if autoFocus throws; that exception
     * is swallowed.
     */
    public void startAutofocus(){
        if(mCamera!=null){
            IS_RUN_AUTOFOCUS = true;
            try {
                mCamera.autoFocus(autoFocusCallback);
            }catch(Exception e){
            }
        }
    }

    /**
     * Returns null once the camera has been released.
     */
    public Camera.Parameters getParameters(){
        if(mCamera!=null)
            return mCamera.getParameters();
        else
            return null;
    }

    public void setFlash(String _flashMode){
        if(mCamera!=null){
            try{
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(_flashMode);
                mCamera.setParameters(params);
            }catch(Exception e){
                Dlog.e("setFlash : " + e.getMessage());
            }

        }
    }

    /**
     * The raw and postview callbacks are null, so only the shutter callback and the JPEG
     * pictureCallback receive data.
     */
    public void takePicture(Camera.PictureCallback pictureCallback){
        if(mCamera!=null){
            mCamera.takePicture(new PreviewShutterCallback(this), null, null, pictureCallback);
        }
    }

    /**
     * Returns 0 when no camera is open, as getZoomLevel does.
     */
    public int getMaxZoomLevel(){
        if(mCamera!=null){
            return mCamera.getParameters().getMaxZoom();
        }else{
            return 0;
        }
    }

    public int getZoomLevel(){
        if(mCamera!=null){
            return mCamera.getParameters().getZoom();
        }else{
            return 0;
        }
    }
}
