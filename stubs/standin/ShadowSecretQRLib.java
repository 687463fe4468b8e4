package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.welvinor.sqr_welvinor_lib.FinderInfo;
import com.welvinor.sqr_welvinor_lib.STATE_FLAG;
import com.welvinor.sqr_welvinor_lib.SQRReadResult;
import com.welvinor.sqr_welvinor_lib.SecretQRLib;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's native reader behind SecretQRLib (libwelvinor_sqr_lib), which cannot be
 * had: it reads the QR code in the NV21 preview frame with ZXing. It cannot see a code's hidden
 * layer, so it takes what that layer would carry from the QR payload in one simple form:
 * "SQR:<version>:<code id>" is a hidden-layer code of that version carrying that code id; any
 * other payload is a plain QR. The serial printed beside a hidden-layer code lies in its serial
 * area: the band right of the code, as high as the code and twice as wide, within the frame.
 * <ul>
 * <li>initialize: takes the frame's size (the whole frame is read, not only the scan area).
 * <li>readSQR: nothing found gives doRead false and NOT_ENOUGH_FINDERPATTERN. A found code gives
 * doRead true, the hidden-layer flag, state GOOD (hidden layer) or NORMAL_QR (plain), the version
 * (0 for a plain QR), finder points from ZXing's result points, the code's four corners as tag
 * guide, result data and secret data (the code id, or a plain QR's text) and Otsu's threshold of
 * the frame. For a hidden-layer code it writes the serial area (grey) into the Mat at matAddr.
 * <li>makeThumbNailImage: the whole frame (RGB) into dstAddr and its part in the given rectangle
 * into srcAddr.
 * <li>getLength: the serial's length when it is made of capital letters and digits only, else 0.
 * <li>getValue: the fixed app token "standin" (the maker's token is hidden, not decoded).
 * </ul>
 */
@Implements(SecretQRLib.class)
public class ShadowSecretQRLib {
    public static final String PREFIX = "SQR:";

    private int imageWidth;
    private int imageHeight;

    @Implementation
    protected void initialize(int x, int y, int width, int height, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Implementation
    protected SQRReadResult readSQR(byte[] imageData, long matAddr) {
        SQRReadResult result = new SQRReadResult();
        Result read;
        try {
            read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    imageData, imageWidth, imageHeight, 0, 0, imageWidth, imageHeight, false))),
                    Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE, DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE)));
        } catch (ReaderException e) {
            result.setDoRead(false);
            result.setReadState(STATE_FLAG.NOT_ENOUGH_FINDERPATTERN);
            return result;
        }
        String[] layer = read.getText().split(":", 3);
        boolean secret = read.getText().startsWith(PREFIX) && layer.length == 3 && layer[1].matches("[0-9]+");
        String data = secret ? layer[2] : read.getText();
        ResultPoint[] points = read.getResultPoints();
        result.setDoRead(true);
        result.setIsSecretQR(secret);
        result.setReadState(secret ? STATE_FLAG.GOOD : STATE_FLAG.NORMAL_QR);
        result.setSqrVerionNum(secret ? Integer.parseInt(layer[1]) : 0);
        result.setResultData(data);
        result.setResultSecretData(data);
        result.setFound_finder_pattern_cnt(Math.min(points.length, 3));
        for (int i = 0; i < points.length; i++) {
            result.setFinderInfo(i, point(points[i].getX(), points[i].getY()));
        }

        // ZXing's points: bottom-left, top-left and top-right finder centres, 3.5 modules inside
        // the code's corners
        ResultPoint bl = points[0], tl = points[1], tr = points[2];
        float module = tl instanceof FinderPattern ? ((FinderPattern) tl).getEstimatedModuleSize() : 1f;
        float rx = (tr.getX() - tl.getX()) / ResultPoint.distance(tl, tr) * 3.5f * module;
        float ry = (tr.getY() - tl.getY()) / ResultPoint.distance(tl, tr) * 3.5f * module;
        float dx = (bl.getX() - tl.getX()) / ResultPoint.distance(tl, bl) * 3.5f * module;
        float dy = (bl.getY() - tl.getY()) / ResultPoint.distance(tl, bl) * 3.5f * module;
        FinderInfo[] corners = {
                point(tl.getX() - rx - dx, tl.getY() - ry - dy),
                point(tr.getX() + rx - dx, tr.getY() + ry - dy),
                point(tr.getX() + bl.getX() - tl.getX() + rx + dx, tr.getY() + bl.getY() - tl.getY() + ry + dy),
                point(bl.getX() - rx + dx, bl.getY() - ry + dy)};
        float left = imageWidth, top = imageHeight, right = 0, bottom = 0;
        for (int i = 0; i < corners.length; i++) {
            result.setTagGuideInfo(i, corners[i]);
            left = Math.min(left, corners[i].x);
            top = Math.min(top, corners[i].y);
            right = Math.max(right, corners[i].x);
            bottom = Math.max(bottom, corners[i].y);
        }

        Mat gray = luminance(imageData);
        Mat binary = new Mat();
        result.setThreshold((int) Imgproc.threshold(gray, binary, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU));
        binary.release();
        if (secret) {
            int x = Math.max(0, Math.min(imageWidth - 1, Math.round(right)));
            int y = Math.max(0, Math.round(top));
            int width = Math.min(imageWidth, Math.round(right + 2 * (right - left))) - x;
            int height = Math.min(imageHeight, Math.round(bottom)) - y;
            if (width > 0 && height > 0) {
                gray.submat(new Rect(x, y, width, height)).copyTo(new Borrowed(matAddr));
            }
        }
        gray.release();
        return result;
    }

    @Implementation
    protected void makeThumbNailImage(byte[] imageData, long srcAddr, long dstAddr, int x, int y, int width, int height) {
        Mat yuv = new Mat(imageHeight * 3 / 2, imageWidth, CvType.CV_8UC1);
        yuv.put(0, 0, imageData);
        Mat rgb = new Mat();
        Imgproc.cvtColor(yuv, rgb, Imgproc.COLOR_YUV2RGB_NV21);
        rgb.copyTo(new Borrowed(dstAddr));
        int left = Math.max(0, x), top = Math.max(0, y);
        rgb.submat(new Rect(left, top, Math.min(imageWidth, x + width) - left, Math.min(imageHeight, y + height) - top))
                .copyTo(new Borrowed(srcAddr));
        yuv.release();
        rgb.release();
    }

    @Implementation
    protected int getLength(String value) {
        return value.matches("[A-Z0-9]+") ? value.length() : 0;
    }

    @Implementation
    protected String getValue() {
        return "standin";
    }

    private Mat luminance(byte[] imageData) {
        Mat gray = new Mat(imageHeight, imageWidth, CvType.CV_8UC1);
        gray.put(0, 0, Arrays.copyOf(imageData, imageWidth * imageHeight));
        return gray;
    }

    private static FinderInfo point(float x, float y) {
        FinderInfo info = new FinderInfo();
        info.x = x;
        info.y = y;
        return info;
    }

    /** A Mat the caller owns, reached by its native address; this wrapper never frees it. */
    private static final class Borrowed extends Mat {
        Borrowed(long addr) {
            super(addr);
        }

        @Override
        protected void finalize() {
        }
    }
}
