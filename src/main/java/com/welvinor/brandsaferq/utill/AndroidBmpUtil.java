/*
 * Writes an Android Bitmap to a file as an uncompressed 24-bit BMP and blurs bitmaps with
 * RenderScript's intrinsic blur. save reads all pixels, builds the 54-byte header and the
 * bottom-up padded rows in one buffer sized to the exact file length, then writes it in a single
 * call. intToBytes and shortToBytes supply the little-endian header fields. Both blur overloads
 * copy the source into a mutable bitmap, blur the source into that copy, and recycle the source.
 */
package com.welvinor.brandsaferq.utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidBmpUtil {
	/**
	 * Returns false without touching the file system when either argument is null; otherwise it
	 * writes the whole file and returns true, letting any IOException from opening or writing
	 * propagate.
	 */
	public static boolean save(Bitmap bm, String filename) throws IOException {

		long startTime = System.currentTimeMillis();

		if (bm == null)
			return false;
		if (filename == null)
			return false;

		int nWidth = bm.getWidth();
		int nHeight = bm.getHeight();


		// padding bytes appended to each row, filled with 0xFF
		byte[] imagePadding = null;
		boolean isPadding = false;

		// each row of 3-byte pixels is padded to a multiple of 4 bytes
		int nPaddingCount = (nWidth * 3) % 4;
		// Example: width 5 gives 15 bytes, 15 % 4 = 3, so one padding byte makes each row 16
		// bytes; width 4 gives 12 bytes and needs no padding.
		if (nPaddingCount > 0) {

			isPadding = true;
			imagePadding = new byte[4 - nPaddingCount];
			for (int p = 0; p < imagePadding.length; p++)
				imagePadding[p] = (byte) 0xFF;
		}

		int[] imageData = new int[nWidth * nHeight];

		// bfSize = bmp file size = 54 (header) + image size
		int nBytesPerLine = nWidth * 3;
		if (isPadding)
			nBytesPerLine += imagePadding.length;
		// For a 5x2 image: 54 + 2 × 16 = 86 bytes, which is also the buffer capacity, so the
		// writes below must add up to exactly this.
		int nBitmapFileSize = 54 + nHeight * nBytesPerLine;

		// bmp file header
		int      bfSize      = nBitmapFileSize; //  6 - 3
		short    bfReserved1 = 0x00;            //  8 - 7
		short    bfReserved2 = 0x00;            // 10 - 9
		int      bfOffBits   = 54;              // 14 - 11

		// bmp file info header
		int      biSize      = 40;              // 18 - 15
		int      biWidth     = nWidth;          // 22 - 19
		int      biHeight    = nHeight;         // 26 - 23

		if (isPadding && imagePadding.length == 3)
			++biWidth;


		short    biPlanes    = 1;               // 28 - 27
		short    biBitCount  = 24;              // 30 - 29
		int      biCompression   =  0;          //  34 -  31
		int biSizeImage = nHeight * nBytesPerLine; // 38 - 35
		int biXPelsPerMeter = 0;               // 42 - 39
		int biYPelsPerMeter = 0;               // 46 - 43
		int biClrUsed = 0;                     // 50 - 47
		int bicolorImportant = 0;              // 54 - 51

		// pixel values
		bm.getPixels(imageData, 0, nWidth, 0, 0, nWidth, nHeight);

		// Capacity equals the computed file size; any put beyond it throws
		// BufferOverflowException.
		ByteBuffer buffer = ByteBuffer.allocate(nBitmapFileSize);
		// write bmp file header (first 14 bytes)
		buffer.put((byte) 0x42);
		buffer.put((byte) 0x4D);
		// Multi-byte header fields are written little-endian through intToBytes and shortToBytes,
		// as the BMP format stores them.
		buffer.put(intToBytes(bfSize));
		buffer.put(shortToBytes(bfReserved1));
		buffer.put(shortToBytes(bfReserved2));
		buffer.put(intToBytes(bfOffBits));

		// write bmp file info header (next 40 bytes)
		buffer.put(intToBytes(biSize));
		buffer.put(intToBytes(biWidth));
		buffer.put(intToBytes(biHeight));
		buffer.put(shortToBytes(biPlanes));
		buffer.put(shortToBytes(biBitCount));
		buffer.put(intToBytes(biCompression));
		buffer.put(intToBytes(biSizeImage));
		buffer.put(intToBytes(biXPelsPerMeter));
		buffer.put(intToBytes(biYPelsPerMeter));
		buffer.put(intToBytes(biClrUsed));
		buffer.put(intToBytes(bicolorImportant));

		// write pixel data, bottom row first
		int i = 0;
		// k is the start of the last pixel row and end is one past it; each pass writes that row,
		// then moves the window up one row, because a positive height means BMP rows run
		// bottom-up.
		int k = (nHeight - 1) * nWidth;
		int end = imageData.length;
		while (nHeight > 0) {
			for (i = k; i < end; i++) {
				// Android packs a pixel as ARGB, so bits 0–7, 8–15 and 16–23 write blue, green and
				// red in that order and alpha is dropped.
				buffer.put((byte) (imageData[i] & 0x000000FF));
				buffer.put((byte) ((imageData[i] & 0x0000FF00) >> 8));
				buffer.put((byte) ((imageData[i] & 0x00FF0000) >> 16));
			}

			if (isPadding) {
				buffer.put(imagePadding);
			}

			nHeight--;
			end = k;
			k -= nWidth;
		}

		// The finally block closes the stream even when the write throws.
		FileOutputStream output = new FileOutputStream(filename);
		try {
			output.write(buffer.array());
		} finally {
			output.close();
		}


		long endTime = System.currentTimeMillis();


		long diffTime = endTime - startTime;

		// The elapsed milliseconds go to Dlog.v.
		Dlog.v(diffTime + " ms");


		return true;
	}

	/**
	 * Lowest byte first, e.g. 54 becomes 36 00 00 00 in hex.
	 */
	private static byte[] intToBytes( final int i ) {
		byte[] ret = new byte[4];
		ret[0] = (byte) (i & 0xFF);
		ret[1] = (byte) ((i & 0xFF00) >> 8);
		ret[2] = (byte) ((i & 0xFF0000) >> 16);
		ret[3] = (byte) ((i & 0xFF000000) >> 24);
		return ret;
	}

	private static byte[] shortToBytes( final short i){
		byte[] ret = new byte[2];
		ret[0] = (byte) (i & 0xFF);
		ret[1] = (byte) ((i & 0xFF00) >> 8);
		return ret;
	}

	/**
	 * Decodes encoded image bytes and blurs them as the Bitmap overload does; if the bytes cannot
	 * be decoded, decodeByteArray returns null and the copy call throws.
	 */
	public static Bitmap blur(Context cx,byte[] iconRawData, int radius) {
		Bitmap bitmap1 = BitmapFactory.decodeByteArray(iconRawData, 0, iconRawData.length);
		// The mutable copy receives the blurred pixels, while the source feeds the input
		// allocation.
		Bitmap bitmap2 = bitmap1.copy(bitmap1.getConfig(), true);

		final RenderScript rs = RenderScript.create(cx);
		final Allocation input = Allocation.createFromBitmap(rs, bitmap1, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		final Allocation output = Allocation.createTyped(rs, input.getType());
		// U8_4 means four 8-bit channels per pixel, matching 32-bit bitmaps.
		final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		script.setRadius(radius); /* e.g. 3.f */
		script.setInput(input);
		script.forEach(output);

		output.copyTo(bitmap2);
		// The RenderScript context is created and destroyed on every call, so each blur pays its
		// setup cost.
		rs.destroy();
		bitmap1.recycle();

		return bitmap2;
	}

	/**
	 * Recycles the bitmap it is given, so callers must use only the returned copy afterwards.
	 */
	public static Bitmap blur(Context cx,Bitmap bitmap1, int radius) {
		Bitmap bitmap2 = bitmap1.copy(bitmap1.getConfig(), true);

		final RenderScript rs = RenderScript.create(cx);
		final Allocation input = Allocation.createFromBitmap(rs, bitmap1, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		final Allocation output = Allocation.createTyped(rs, input.getType());
		final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		script.setRadius(radius); /* e.g. 3.f */
		script.setInput(input);
		script.forEach(output);

		output.copyTo(bitmap2);
		rs.destroy();
		bitmap1.recycle();

		return bitmap2;
	}
}
