/*
 * Opens the first back-facing camera onto a SurfaceHolder and applies preview and picture
 * settings. Preview and picture sizes are chosen to match the screen's aspect ratio within
 * 1920x1080. setRealScreenSize must be called before openDriver, because setPreviewParameters
 * reads the screen size. After that, startPreview and stopPreview drive the frames, and
 * closeDriver releases the camera. The flash, zoom, preview and focus methods all do nothing while
 * no camera is open.
 */
package com.welvinor.brandsaferq.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.welvinor.brandsaferq.utill.Dlog;

import java.io.IOException;
import java.util.List;

import unnamed.ManagerAutoFocusCallback;

public class CameraManager {
    public static final int AUTO_FOCUS_DELAY = 5000;

    /**
     * startAutofocus sets this to true before each autoFocus call. Nothing in this class sets it
     * back.
     */
    public boolean IS_RUN_AUTOFOCUS = false;

    /**
     * Built with this manager, so the callback can reach its camera and fields.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new ManagerAutoFocusCallback(this);

    private Camera camera = null;

    /**
     * Upper bound applied by the first matching pass of selectOptimalSize, for both preview and
     * picture sizes.
     */
    private static int maxWidth = 1920;
    private static int maxHeight = 1080;

    private Point realScreenSize;
    /**
     * Stays null until setPreviewParameters finds supported preview sizes.
     */
    private Point previewSize;

    public Context _context;

    public CameraManager(Context context) {
        _context = context;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setRealScreenSize(int x, int y){
        realScreenSize = new Point(x, y);
    }

    public Point getPreviewSize(){
        return previewSize;
    }

    /*
    * Find a supported size whose reduced ratio matches the view (rotated), within the max size
    * */
    private static Camera.Size selectOptimalSize(List<Camera.Size> supportedSizes, int view_x, int view_y, int max_x, int max_y) {
        // Example: a 1080x1920 view gives vn = 1920/1080 ≈ 1.778. It reduces to 9:16, so the
        // camera size 1920x1080, which reduces to 16:9, matches with its sides swapped.
        final double ASPECT_TOLERANCE = 0.05;
        double vn = 0;

        // Try to find an size match aspect ratio and size. Camera sizes are landscape and the view
        // portrait, so the view is taken rotated, kept whole before it is reduced below.
        vn = (double)view_y / (double)view_x;
        final int rotated_x = view_y;
        final int rotated_y = view_x;

        Dlog.e(view_x + " X " + view_y);

        // If the view's sides share no factor, the loop never assigns these and they stay 0. A
        // supported size with coprime sides also leaves prevVN and prevVD at 0, so it counts as a
        // match.
        int viewVN = 0;
        int viewVD = 0;

        // Divides both sides by each common factor. i is not incremented after a division, so a
        // repeated factor such as the 2^3 in 1080 is fully removed.
        for (int i = 2; view_x >= i && view_y >= i; ) {
            if (view_x % i == 0 && view_y % i == 0) {
                viewVN = view_x / i;
                viewVD = view_y / i;
                view_x = viewVN;
                view_y = viewVD;
            } else {
                i++;
            }
        }

        Dlog.e(view_x + " X " + view_y);

        Camera.Size optSize = null;
        // First pass: skips sizes above the max in either dimension. Among exact ratio matches, it
        // keeps the first one unless a later one is larger in both width and height.
        for (Camera.Size tempSize : supportedSizes) {
            Dlog.e("Pre : " + tempSize.width + " X " + tempSize.height);

            // A max of 0 in either dimension disables the size limit.
            if(max_x != 0 && max_y != 0 ){
                if(max_x < tempSize.width || max_y < tempSize.height)
                    continue;
            }

            int prevVN = 0;
            int prevVD = 0;
            int check_x = tempSize.width;
            int check_y = tempSize.height;

            for (int i = 2; check_x >= i && check_y >= i; ) {
                if (check_x % i == 0 && check_y % i == 0) {
                    prevVN = check_x / i;
                    prevVD = check_y / i;
                    check_x = prevVN;
                    check_y = prevVD;
                } else {
                    i++;
                }
            }

            Dlog.e(">>> " + prevVN + ":" + prevVD);

            // camera sizes are landscape, the view is portrait
            if(prevVN == viewVD && prevVD== viewVN){
                if ( optSize == null) {
                    optSize = tempSize;
                }
                else{
                    if(tempSize.width > optSize.width && tempSize.height > optSize.height){
                        optSize = tempSize;
                    }
                }
            }
        }

        // Second pass: repeats the exact-ratio search without the size limit, so an oversized
        // match is used only when no match fits.
        if(optSize == null) {
            for (Camera.Size tempSize : supportedSizes) {

                int prevVN = 0;
                int prevVD = 0;

                int check_x = tempSize.width;
                int check_y = tempSize.height;

                for (int i = 2; check_x >= i && check_y >= i; ) {
                    if (check_x % i == 0 && check_y % i == 0) {
                        prevVN = check_x / i;
                        prevVD = check_y / i;
                        check_x = prevVN;
                        check_y = prevVD;
                    } else {
                        i++;
                    }
                }

                if (prevVN == viewVD && prevVD == viewVN) {
                    if (optSize == null) {
                        optSize = tempSize;
                    } else {
                        if (tempSize.width > optSize.width && tempSize.height > optSize.height) {
                            optSize = tempSize;
                        }
                    }
                }
            }
        }

        // Falls back to any size within 0.05 of the ratio vn, taking the one whose height is
        // closest to the view's width.
        if (optSize == null) {
            double minDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedSizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - vn) > ASPECT_TOLERANCE)
                    continue;
                // Example for a 1080x1920 view: 1280x720 has ratio 1.778, within tolerance, and a
                // height difference of |720-1080| = 360.
                if (Math.abs(size.height - rotated_y) < minDiff) {
                    optSize = size;
                    minDiff = Math.abs(size.height - rotated_y);
                }
            }

            if (optSize == null) {
                // Cannot find the one match the aspect ratio, ignore the requirement
                double minDiffHeight = Double.MAX_VALUE;
                // A size whose width is closer to rotated_x than the current pick's width resets
                // minDiffHeight. That makes the height test below true, so the size is picked.
                // Otherwise a size wins only by having a closer height.
                int minDiffWidth = -1;

                for (Camera.Size size : supportedSizes) {
                    if (minDiffWidth != -1 && Math.abs(size.width - rotated_x) < minDiffWidth) {
                        minDiffHeight = Double.MAX_VALUE;
                    }
                    if (Math.abs(size.height - rotated_y) < minDiffHeight) {
                        optSize = size;
                        minDiffHeight = Math.abs(size.height - rotated_y);
                        minDiffWidth = Math.abs(size.width - rotated_x);
                    }
                }
            }
        }

        // With an empty list, optSize is still null here and this dereference throws a
        // NullPointerException.
        Dlog.e(" Select return >>> " + optSize.width + "X" + optSize.height);
        return optSize;
    }

    /**
     * Reads the current parameters, sets the frame rate range, the NV21 preview size and the JPEG
     * picture size, and writes them all back in one setParameters call.
     */
    public void setPreviewParameters(int cameraId) {
        Dlog.e("setPreviewParameters");

        final Camera.Parameters para = camera.getParameters();

        List<int[]> tFpsList = para.getSupportedPreviewFpsRange();
        int[] selectedFps = null;
        for (int ii = 0; ii < tFpsList.size(); ii++) {
            int[] tTmpFps = tFpsList.get(ii);

            // Replaces the pick when either bound is higher. Example: [15000,15000], then
            // [24000,30000], then [30000,30000] ends on [30000,30000], because each one beats the
            // previous pick in at least one bound.
            if (selectedFps == null || (selectedFps[0] < tTmpFps[0] || selectedFps[1] < tTmpFps[1])) {
                selectedFps = tTmpFps;
            }
        }
        para.setPreviewFpsRange(selectedFps[0], selectedFps[1]);

        List<Camera.Size> tList = para.getSupportedPreviewSizes();
        if (tList != null) {
            Camera.Size selectedSize = selectOptimalSize(tList,realScreenSize.x, realScreenSize.y, maxWidth, maxHeight);
            previewSize = new Point(selectedSize.width, selectedSize.height);
            para.setPreviewSize(selectedSize.width, selectedSize.height);
            para.setPreviewFormat(ImageFormat.NV21);

            Dlog.e("setPreviewParameters pre : " + selectedSize.width + " X " +selectedSize.height);
        }

        List<Camera.Size> tPictureList = para.getSupportedPictureSizes();
        if (tPictureList != null) {
            Dlog.e("if(tPictureList != null) " + tPictureList.size());

            for(Camera.Size p : tPictureList) {
                Dlog.e("Pic > " + p.width + " X "+ p.height);
            }

            // Uses the same screen-ratio rule as the preview, so the picture and preview share an
            // aspect ratio when both lists contain a match.
            Camera.Size selectedSize = selectOptimalSize(tPictureList, realScreenSize.x, realScreenSize.y, maxWidth, maxHeight);
            para.setPictureSize(selectedSize.width, selectedSize.height);
            para.setPictureFormat(ImageFormat.JPEG);
            Dlog.e("setPreviewParameters pic : " + selectedSize.width + " X " + selectedSize.height);
        }

        para.set("orientation", "portrait");
        // 100 is the highest JPEG quality the Camera API accepts.
        para.setJpegQuality(100);
        camera.setParameters(para);
    }

    /* Open Camera */
    public void openDriver(final SurfaceHolder holder) throws IOException {
        Dlog.e("openDriver");

        int i = 0;
        int cameraId = -1;

        int numberOfCameras = Camera.getNumberOfCameras();
        // Find the ID of the rear-facing ("default") camera
        for (; i < numberOfCameras; i ++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        
        Dlog.e("cameraId : "+cameraId);

        // With no back-facing camera, cameraId stays -1 and camera stays null, so every later
        // method in this class does nothing.
        if (cameraId >= 0) {
            camera = Camera.open(cameraId);
            // Rotates the landscape sensor image to portrait, matching the rotated view that
            // selectOptimalSize assumes.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Runs only after the camera is opened, because it reads and writes the camera's
            // parameters.
            setPreviewParameters(cameraId);
        }
    }

    /* Release Camera */
    public void closeDriver() {
        // The field is cleared so later calls treat the camera as closed and openDriver can open
        // it again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /* Start Preview */
    public void startPreview(Camera.PreviewCallback previewCallback) {
        Dlog.e("startPreview : if(mCamera != null) = " + (camera != null));
        if (camera != null) {
            // The callback is set before the preview starts, so the first frames reach it.
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        }
    }

    /* stop Preview */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
        }
    }

    /* set Flash Mode */
    public void setFlash(String flashMode) {
        // Any exception from the camera is logged and not rethrown to the caller.
        try {
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(flashMode);
                camera.setParameters(p);
            }
        }
        catch(Exception e) {
            Dlog.e("setFlash : " + e.getMessage());
        }
    }

    public void startAutofocus() {
        if (camera != null) {
            // The flag is set before the call, so it stays true even if autoFocus throws, because
            // the catch below is empty.
            IS_RUN_AUTOFOCUS = true;
            try {
                camera.autoFocus(autoFocusCallback);
            }
            catch (Exception e) {}
        }
    }

    /*
    * Set Camera Zoom
    * */
    public void setZoom(int zoomValue) {
        try {
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                p.setZoom(zoomValue);
                camera.setParameters(p);
            }
        }
        catch(Exception e) {
            Dlog.e("setZoom : " + e.getMessage());
        }
    }

    /*
    * cancelAutoFocus
    * */
    public void cancelAutoFocus() {
        try {
            if (camera != null) {
                // Cancelling focus does not change IS_RUN_AUTOFOCUS.
                camera.cancelAutoFocus();
            }
        }
        catch(Exception e) {
            Dlog.e("cancelAutoFocus : " + e.getMessage());
        }
    }
}
