package com.welvinor.brandsaferq;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvinor.brandsaferq.camera.CameraPreview;
import com.welvinor.brandsaferq.camera.Live_DecoderTask;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Camera preview frames for the reader screen, made as a camera would deliver them (NV21, the
 * camera's preview size): a QR code on white with, for a hidden-layer code, its serial printed
 * beside it. The payload form "SQR:<version>:<code id>" is the one the reader stand-in
 * (standin.ShadowSecretQRLib) takes for a hidden-layer code; its serial area is the band right of
 * the code, as high as the code and twice as wide.
 */
public final class CodeFrames {
    /** Serial characters that Tesseract tells apart in the printed font. */
    private static final String SERIAL_CHARS = "ACDEHKLNPTUXY34678";
    private static final int MODULE = 5;

    private CodeFrames() {
    }

    /** A frame holding the hidden-layer code (version 2) of codeId with its serial beside it. */
    public static byte[] code(SQR_ReaderMainActivity reader, String codeId) {
        return frame(reader, "SQR:2:" + codeId, serial(codeId));
    }

    /** The five-character serial printed beside codeId's code (the same for the same id). */
    public static String serial(String codeId) {
        StringBuilder serial = new StringBuilder();
        int hash = codeId.hashCode() & 0x7fffffff;
        for (int i = 0; i < 5; i++, hash /= SERIAL_CHARS.length()) {
            serial.append(SERIAL_CHARS.charAt(hash % SERIAL_CHARS.length()));
        }
        return serial.toString();
    }

    /** A frame of the reader's preview size holding a QR code of payload, with serial printed beside it (none when null). */
    public static byte[] frame(SQR_ReaderMainActivity reader, String payload, String serial) {
        Camera.Size size = SQR_ReaderMainActivity.getCameraPreview(reader).getPreviewSize();
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size.width, size.height);
        g.setColor(Color.BLACK);
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 0, 0, Map.of(EncodeHintType.MARGIN, 0));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int side = code.getWidth() * MODULE;
        int left = size.width / 8;
        int top = (size.height - side) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    g.fillRect(left + x * MODULE, top + y * MODULE, MODULE, MODULE);
                }
            }
        }
        if (serial != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 40));
            g.drawString(serial, left + side + side / 4, top + side / 2 + g.getFontMetrics().getAscent() / 2 - 2);
        }
        g.dispose();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        byte[] luminance = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        System.arraycopy(luminance, 0, frame, 0, luminance.length);
        Arrays.fill(frame, luminance.length, frame.length, (byte) 128);
        return frame;
    }

    /** Hands a frame to the preview callback the app registered on Robolectric's camera (as a device: surface first, autofocus ends, a dropped frame comes again) and waits until the app's decoder is done with it. */
    public static void show(SQR_ReaderMainActivity reader, byte[] frame) {
        CameraPreview preview = SQR_ReaderMainActivity.getCameraPreview(reader);
        Camera camera = ReflectionHelpers.getField(preview, "mCamera");
        ShadowCamera shadowCamera = shadowOf(camera);
        if (!shadowCamera.isPreviewing()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            ViewGroup.LayoutParams params = preview.getLayoutParams();
            holder.emitSurfaceChanged(PixelFormat.OPAQUE, params.width, params.height);
        }
        Live_DecoderTask before = SQR_ReaderMainActivity.getDecoderTask(reader);
        waitStill(() -> {
            if (shadowCamera.hasRequestedAutoFocus()) {
                shadowCamera.invokeAutoFocusCallback(true, camera);
            }
            shadowCamera.invokePreviewCallback(frame);
            return SQR_ReaderMainActivity.getDecoderTask(reader) != before || !SQR_ReaderMainActivity.isScanning();
        });
        waitStill(() -> {
            Live_DecoderTask decoder = SQR_ReaderMainActivity.getDecoderTask(reader);
            return decoder == null || !decoder.IS_RUNNING;
        });
    }

    /** Runs the main looper without moving its clock until the condition holds. */
    private static void waitStill(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reader");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
