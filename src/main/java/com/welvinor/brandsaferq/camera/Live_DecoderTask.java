/*
 * Decodes one camera preview frame in the background with SecretQRLib and may report the result to
 * the owning activity, which must be a SQR_ReaderMainActivity because every report goes through
 * that cast. A constructor sets the reader's scan area and, in the OCR variant, a Tesseract
 * engine. doInBackground reads the frame into the shared frame Mat, may OCR that Mat for a serial,
 * builds thumbnail and original crops, and picks the activity callback from the read state,
 * retailer mode and serial check. At the end of a run it ends the OCR engine and releases frame,
 * so each instance decodes a single frame.
 */
package com.welvinor.brandsaferq.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.googlecode.tesseract.android.ResultIterator;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.googlecode.tesseract.android.TessResultData;
import com.welvinor.brandsaferq.brandsafer.ApplicationClass;
import com.welvinor.brandsaferq.https.request.data.RetailerIdRequestData;
import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.sqr_welvinor_lib.FinderInfo;
import com.welvinor.sqr_welvinor_lib.SQRReadResult;
import com.welvinor.sqr_welvinor_lib.SecretQRLib;

import java.io.File;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class Live_DecoderTask extends AsyncTask<byte[], Void, Void> {
	/**
	 * Set in onPreExecute; cleared on cancel and at the end of doInBackground.
	 */
	public boolean IS_RUNNING = false;
	/**
	 * When true, read state 18 is accepted even without the secret QR flag, and good reads go to
	 * the retailer callbacks instead of OCR.
	 */
	public boolean IS_RETAILER_CHECK = false;
	public String USER_ID;
	private Activity activity;
	private Mat frame;
	private int previewWidth;
	private int previewHeight;
	private SecretQRLib qrLib;
	private TessBaseAPI tessApi;
	RetailerIdRequestData retailerRequest = new RetailerIdRequestData();
	/**
	 * Compared with "TRACKING" in retailer mode to choose ReadSuccess_Tracking; it must be set
	 * before a retailer-mode read reaches that check.
	 */
	public String INOUT_TRACK_CHECK = null;
	/**
	 * Holds the OCR input image and is passed to ReadSuccess; only the OCR path sets it.
	 */
	Bitmap bitmap;

	public Live_DecoderTask() {
		USER_ID = retailerRequest.getM_Id();
	}

	/**
	 * Builds the OCR-enabled reader. The Tesseract data directory is BSS_TEMP under the app's
	 * files directory; if it is missing and cannot be created, construction stops before qrLib
	 * exists.
	 */
	public Live_DecoderTask(Activity _activity, int _width, int _height) {
		USER_ID = retailerRequest.getM_Id();

		activity = _activity;
		previewWidth = _width;
		previewHeight = _height;
		frame = new Mat();
		tessApi = new TessBaseAPI();
		String TESSDATA = "/BSS_TEMP";
		File targetDir = new File(_activity.getFilesDir(), TESSDATA);
		if (!targetDir.exists() && !targetDir.mkdirs()) {
			return;
		}
		tessApi.init(targetDir.getPath(), ApplicationClass.getLang(), 0);
		tessApi.setPageSegMode(11);
		tessApi.setVariable("tessedit_char_blacklist", "9BFIJORV");
		tessApi.setDebug(false);
		qrLib = new SecretQRLib();

		// The scan area is a centered square whose side is 70 % of the preview height, e.g. 1920 x
		// 1080 gives a side of 756 and the rect 582, 162 to 1338, 918.
		double ratio = 0.7;
		double length = previewHeight * ratio;

		Rect mAreaRect;
		mAreaRect = new Rect(previewWidth / 2 - (int) length / 2, previewHeight / 2 - (int) length / 2, previewWidth / 2 - (int) length / 2 + (int) length,
				previewHeight / 2 - (int) length / 2 + (int) length);
		Dlog.e("mAreaRect.left " + mAreaRect.left + ", mAreaRect.top " + mAreaRect.top);
		Dlog.e("mAreaRect.width() " + mAreaRect.width() + ", mAreaRect.height() " + mAreaRect.height());

		qrLib.initialize(mAreaRect.left, mAreaRect.top, mAreaRect.width(), mAreaRect.height(), previewWidth, previewHeight);
	}

	/**
	 * Builds the reader without creating tessApi, so its reads skip the OCR step and find no serial.
	 */
	public Live_DecoderTask(Activity _activity, int _width, int _height, int withoutOcr) {
		// The value of withoutOcr is never read.
		USER_ID = retailerRequest.getM_Id();

		activity = _activity;
		previewWidth = _width;
		previewHeight = _height;
		frame = new Mat();
		qrLib = new SecretQRLib();

		double ratio = 0.7;
		double length = previewHeight * ratio;

		Rect mAreaRect;
		mAreaRect = new Rect(previewWidth / 2 - (int) length / 2, previewHeight / 2 - (int) length / 2, previewWidth / 2 - (int) length / 2 + (int) length,
				previewHeight / 2 - (int) length / 2 + (int) length);
		Dlog.e("mAreaRect.width() " + mAreaRect.width() + ", mAreaRect.height() " + mAreaRect.height());

		qrLib.initialize(mAreaRect.left, mAreaRect.top, mAreaRect.width(), mAreaRect.height(), previewWidth, previewHeight);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		IS_RUNNING = false;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		IS_RUNNING = true;
	}

	@Override
	protected Void doInBackground(byte[]... params) {
		// A task that is cancelled, or whose IS_RUNNING was cleared, returns before touching qrLib
		// or frame.
		if (isCancelled() || !IS_RUNNING) {
			IS_RUNNING = false;
			return null;
		}
		SQRReadResult tSQRReadResult = qrLib.readSQR(params[0], frame.getNativeObjAddr());
		Dlog.e("***** QR Data = " + tSQRReadResult.getResultData());
		Dlog.e("***** STATE = " + tSQRReadResult.getReadState());
		Dlog.e("***** RETAILER_CHECK = " + IS_RETAILER_CHECK);

		if (tSQRReadResult.getDoRead() == true) {
			Dlog.e("##Engine STATE = " + tSQRReadResult.getReadState() + "  Retailer CHECK = " + IS_RETAILER_CHECK + "##");

			// Secret-QR handling also covers state 18 in retailer mode; any other read goes to the
			// plain-QR branch, which passes getResultData instead of the secret data.
			if (tSQRReadResult.getSecretQR() || (tSQRReadResult.getReadState() == 18 && IS_RETAILER_CHECK)) {
				Dlog.e("***IN the Genuine***");

				// States 21 and up release frame first and, when the activity's checkFail returns
				// true, send the secret data to NOTSQR_ReadSuccess with true; state 21 also shows
				// a message from a string resource.
				if (tSQRReadResult.getReadState() >= 21) {
					if (frame != null)
						frame.release();

					if (tSQRReadResult.getReadState() == 21) {
						((SQR_ReaderMainActivity) activity).showToast(activity.getString(2131427506));
					}

					if (((SQR_ReaderMainActivity) activity).checkFail()) {
						Dlog.e("FAIL: SERVER GO");

						Mat thumbnail_frame = new Mat();
						Mat original_frame = new Mat();
						Rect rectROI = getThumbnailRect(tSQRReadResult.getTagGuideInfo());
						qrLib.makeThumbNailImage(params[0], thumbnail_frame.getNativeObjAddr(), original_frame.getNativeObjAddr(), rectROI.left, rectROI.top, rectROI.width(), rectROI.height());

						if (thumbnail_frame.rows() > 0 && original_frame.rows() > 0) {
							((SQR_ReaderMainActivity) activity).NOTSQR_ReadSuccess(true, thumbnail_frame.clone(), original_frame.clone(), tSQRReadResult.getResultSecretData(),
									tSQRReadResult.getThreshold());
						}
						thumbnail_frame.release();
						original_frame.release();
					}
				}
				// Only states 0 and 18 reach retailer reporting or serial OCR; other secret states
				// below 21 produce no callback.
				if (tSQRReadResult.getReadState() == 0 || tSQRReadResult.getReadState() == 18) {
					Dlog.e("***IN the GOOD STATE***");

					if (IS_RETAILER_CHECK) {
						Dlog.e("***IN RETAILER_CHECK ***");
						if (INOUT_TRACK_CHECK.equals("TRACKING")) {
							((SQR_ReaderMainActivity) activity).ReadSuccess_Tracking(tSQRReadResult, USER_ID);
						} else {
							((SQR_ReaderMainActivity) activity).ReadSuccess(tSQRReadResult, USER_ID);
						}

					} else {
						String valueOfSerial = "";
						TessResultData tessResultData = null;

						// OCR the frame returned by the reader to get the serial text
						if (frame.rows() > 0 && tessApi != null) {
							bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
							Utils.matToBitmap(frame, bitmap);
							tessApi.setImage(bitmap);
							tessApi.getUTF8Text();
							ResultIterator resultIterator = tessApi.getResultIterator();
							tessResultData = resultIterator.getResultData(4);

							resultIterator.delete();
						}

						if (tessResultData != null) {
							// A serial is kept only if its score check passes; otherwise
							// valueOfSerial stays empty and flag stays false.
							if (tessResultData.checkScore()) {
								valueOfSerial = tessResultData.getReadData();
							}
						}

						if (frame != null)
							frame.release(); // Must be release this frame Mat after get result of tessResultData.

						// The serial is accepted when qrLib's length for it matches the version: 6
						// for SQR_VER_1, and 5 for SQR_VER_2, SQR_VER_3 and SQR_VER_6; any other
						// version leaves flag false.
						int sqrLength = qrLib.getLength(valueOfSerial);
						boolean flag = false;

						Dlog.e("tSQRReadResult.getSqrVerionNum() : " + tSQRReadResult.getSqrVerionNum());

						if (valueOfSerial.length() > 0) {
							switch (tSQRReadResult.getSqrVerionNum()) {
								case SQRReadResult.SQR_VER_1:
									flag = (sqrLength == 6 ? true : false);
									break;
								case SQRReadResult.SQR_VER_2:
								case SQRReadResult.SQR_VER_3:
								case SQRReadResult.SQR_VER_6: {
									flag = (sqrLength == 5 ? true : false);
									break;
								}
							}
						}

						// The crops are cloned for the activity because both Mats are released
						// right after the call.
						if (flag) {
							Mat thumbnail_frame = new Mat();
							Mat original_frame = new Mat();
							Rect rectROI = getThumbnailRect(tSQRReadResult.getTagGuideInfo());
							qrLib.makeThumbNailImage(params[0], thumbnail_frame.getNativeObjAddr(), original_frame.getNativeObjAddr(), rectROI.left, rectROI.top, rectROI.width(), rectROI.height());

							tSQRReadResult.setResultSerial(valueOfSerial);
							if (thumbnail_frame.rows() > 0 && original_frame.rows() > 0) {
								((SQR_ReaderMainActivity) activity).ReadSuccess(thumbnail_frame.clone(), original_frame.clone(), bitmap, tSQRReadResult, tSQRReadResult.getThreshold());
							}

							thumbnail_frame.release();
							original_frame.release();
						}

						else {
							// A rejected serial still reports through NOTSQR_ReadSuccess when
							// checkFail returns true.
							if (((SQR_ReaderMainActivity) activity).checkFail()) {
								Dlog.e("FAIL: SERVER GO");

								Mat thumbnail_frame = new Mat();
								Mat original_frame = new Mat();
								Rect rectROI = getThumbnailRect(tSQRReadResult.getTagGuideInfo());
								qrLib.makeThumbNailImage(params[0], thumbnail_frame.getNativeObjAddr(), original_frame.getNativeObjAddr(), rectROI.left, rectROI.top, rectROI.width(), rectROI.height());

								if (thumbnail_frame.rows() > 0 && original_frame.rows() > 0) {
									((SQR_ReaderMainActivity) activity).NOTSQR_ReadSuccess(true, thumbnail_frame.clone(), original_frame.clone(), tSQRReadResult.getResultSecretData(),
											tSQRReadResult.getThreshold());
								}
								thumbnail_frame.release();
								original_frame.release();
							}
						}
					}

				}
			} else {
				// Not a secret QR: hand over the plain QR data
				Mat thumbnail_frame = new Mat();
				Mat original_frame = new Mat();
				Rect rectROI = getThumbnailRect(tSQRReadResult.getTagGuideInfo());
				qrLib.makeThumbNailImage(params[0], thumbnail_frame.getNativeObjAddr(), original_frame.getNativeObjAddr(), rectROI.left, rectROI.top, rectROI.width(), rectROI.height());

				if (thumbnail_frame.rows() > 0 && original_frame.rows() > 0) {
					((SQR_ReaderMainActivity) activity).NOTSQR_ReadSuccess(false, thumbnail_frame.clone(), original_frame.clone(), tSQRReadResult.getResultData(),
							tSQRReadResult.getThreshold());
				}

				thumbnail_frame.release();
				original_frame.release();
			}

		} else {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Cleanup ends and drops the OCR engine and releases frame, so this instance cannot decode
		// again; an AsyncTask can only be executed once anyway.
		IS_RUNNING = false;

		if (tessApi != null) {
			tessApi.clear();
			tessApi.end();
		}
		tessApi = null;
		frame.release();

		try {
			finalize();
			System.gc();
			System.runFinalization();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	// Bounding box of the finder patterns, widened by 30 px on each side where it stays inside the preview
	private Rect getThumbnailRect(FinderInfo[] list) {
		// -1 marks an unset bound, so a finder exactly at -1 counts as unset; an empty list leaves
		// all four at -1 and yields the rect -1, -1, 29, 29.
		float tempLeft = -1.0f;
		float tempTop = -1.0f;
		float tempRight = -1.0f;
		float tempBottom = -1.0f;
		for (FinderInfo finderInfo : list) {
			if ((tempLeft == -1.0f) || (tempLeft > finderInfo.x)) {
				tempLeft = finderInfo.x;
			}
			if ((tempTop == -1.0f) || (tempTop > finderInfo.y)) {
				tempTop = finderInfo.y;
			}
			if ((tempRight == -1.0f) || (tempRight < finderInfo.x)) {
				tempRight = finderInfo.x;
			}
			if ((tempBottom == -1.0f) || (tempBottom < finderInfo.y)) {
				tempBottom = finderInfo.y;
			}
		}
		RectF srcROI = new RectF(tempLeft, tempTop, tempRight, tempBottom);

		// Example: finders at (100, 200), (400, 200) and (100, 500) give 70, 170, 430, 530.
		int crop_left = (int) (srcROI.left - 30f);
		int crop_top = (int) (srcROI.top - 30f);
		int crop_right = (int) (srcROI.right + 30f);
		int crop_bottom = (int) (srcROI.bottom + 30f);

		Dlog.e("crop_left : " + crop_left + ", crop_top : " + crop_top + ", crop_right : " + crop_right + ", crop_bottom : " + crop_bottom);

		// An edge that leaves the preview gets its 30 px padding taken back rather than being
		// clamped, e.g. a left finder at x = 10 gives -20, which becomes 10, not 0.
		if (crop_left < 0) {
			crop_left += 30;
		}

		if (crop_top < 0) {
			crop_top += 30;
		}

		if (crop_right > previewWidth) {
			crop_right -= 30;
		}

		if (crop_bottom > previewHeight) {
			crop_bottom -= 30;
		}

		return new Rect(crop_left, crop_top, crop_right, crop_bottom);
	}
}
