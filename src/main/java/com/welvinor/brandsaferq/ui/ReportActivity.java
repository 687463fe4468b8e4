/*
 * Runs a product report form: on start it opens ReportPreviewPictureActivity for a picture, and
 * once a picture result comes back it loads common codes from the server. The user then fills in
 * email, contact, purchase place and optional content. validateAndFill copies the checked fields
 * into a shared ReportRequestData, and submitReport sends that data with the picture through
 * ReportRequest once network and GPS checks pass. Listener, callback and handler classes are built
 * with this activity and reach its private state only through the static accessors taking the
 * activity. The hidden temp picture folder on external storage is removed when the activity is
 * destroyed.
 */
package com.welvinor.brandsaferq.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.request.GetCommonCodeRequest;
import com.welvinor.brandsaferq.https.request.ReportRequest;
import com.welvinor.brandsaferq.https.request.data.GetCommonCodeRequestData;
import com.welvinor.brandsaferq.https.request.data.ReportRequestData;
import com.welvinor.brandsaferq.https.response.GetCommonCodeResponseData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;
import com.welvinor.brandsaferq.utill.Dlog;
import com.welvinor.brandsaferq.utill.LocationState;
import com.welvinor.brandsaferq.utill.NetworkState;
import com.sellalix.sejcustomui.AndroidBug5497Workaround;
import com.sellalix.sejcustomui.ShowMsgPopup;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;

import unnamed.CommonCodeResponseCallback;
import unnamed.ContactTypeCheckedListener;
import unnamed.ReportCancelClickListener;
import unnamed.ReportClickListener;
import unnamed.ReportCodeHandler;
import unnamed.ReportEditorActionListener;
import unnamed.ReportResponseCallback;
import unnamed.ReportTypeCheckedListener;
import unnamed.ReportToastRunnable;

/**
 * Each static accessor takes the activity as its first argument and reads or writes one private
 * field, so outside classes change form state only through these methods.
 */
public class ReportActivity extends BaseActivity {

	/**
	 * Request code for the picture screen: goReportPreviewPictureActivity starts with it, and
	 * onActivityResult handles only this code, ignoring any other.
	 */
	protected static final int REQUEST_REPORT_TAKE_PICTURE = 2000;

	public static final int HAVE_PRODUCT_OK = 2100;		// 제품이 있습니다.
	/**
	 * A picture screen result other than RESULT_OK turns both this value and HAVE_PRODUCT_NONE
	 * into HAVE_PRODUCT_NONE.
	 */
	public static final int HAVE_PRODUCT_FIRST_TRT_NONE = 2200;
	public static final int HAVE_PRODUCT_NONE = 2300;
	/**
	 * Read from the HAVE_PRODUCT extra, which defaults to HAVE_PRODUCT_OK, and sent back to the
	 * picture screen on every launch.
	 */
	private int haveProduct = HAVE_PRODUCT_OK;
	/**
	 * -1 marks a new report whose image URL comes from the REPORT_DATA_TIMEOUT extra; any other
	 * value is a history row id read by loadHistory.
	 */
	private long reportDataIndex = -1;
	/** 보고자 정보 및 유통 경로 등의 값 */
	private ReportRequestData reportData;

	/** 단말 키보드 관리 매니저 */
	private InputMethodManager inputMethodManager;

	// 이미지 보여주기용 뷰
	private ImageView previewImage;

	// view
	private LinearLayout loadingLayout;
	private LinearLayout attachLayout;
	private LinearLayout attachOptionLayout;
	private LinearLayout photoLayout;
	private LinearLayout sendLayout;
	private LinearLayout codeLayout;
	private LinearLayout channelLayout;
	private LinearLayout placeLayout;
	private EditText emailEdit;
	private EditText contactEdit;
	private RadioGroup purchaseTypeGroup;
	private RadioGroup contactTypeGroup;
	private EditText contentEdit;
	private Button submitButton;
	private TextView codeStateText;
	private TextView codeChannelText;

	private EditText purchasePlaceEdit;
	private EditText offlinePlaceEdit;
	private EditText onlinePlaceEdit;
	private EditText shopPlaceEdit;
	private EditText otherPurchaseEdit;

	private Animation showAnimation;
	private Animation hideAnimation;

	/** 메시지 알림창 */
	private ShowMsgPopup msgPopup;
	private Toast toast;
	/** 공통코드 정보 */
	private GetCommonCodeResponseData commonCodeData;

	/**
	 * Built during field initialisation with this activity, before onCreate has bound any views.
	 */
	public Handler handler = new ReportCodeHandler(this);

	/**
	 * Path of the latest picture from the picture screen; each new one deletes the previous file.
	 * Only this path is attached by submitReport.
	 */
	protected String mImage_path;
	/**
	 * Picture path from a history row; goReportPreviewPictureActivity falls back to it when no new
	 * picture exists, but submitReport never attaches it.
	 */
	protected String mDefault_Image_path;

	/**
	 * Package-visible so showChoiceDialog can check whether a dialog is still open before building
	 * another.
	 */
	AlertDialog alertDialog;

	/**
	 * Value of the CALL extra sent to the picture screen.
	 */
	public static final int CALL_CAMERA_REPORT = 4000;

	/**
	 * Starts at 99; this class only stores it and hands it out through getPendingState and
	 * setPendingState.
	 */
	private int pendingState = 99;
	/**
	 * Starts at 0 and, like pendingState, is only stored here and handed out through its
	 * accessors.
	 */
	private int checkedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);

		// Must run after setContentView, since initTitlebar looks up views from the layout.
		initTitlebar();

		loadingLayout = (LinearLayout) findViewById(R.id.report_loading_layout);
		previewImage = (ImageView) findViewById(R.id.report_select_image);

		attachLayout = (LinearLayout) findViewById(R.id.report_attach_layout);
		emailEdit = (EditText) findViewById(R.id.report_email_edit);
		contactTypeGroup = (RadioGroup) findViewById(R.id.report_contact_type_group);
		contactEdit = (EditText) findViewById(R.id.report_contact_edit);
		purchaseTypeGroup = (RadioGroup) findViewById(R.id.report_purchase_type_group);
		contentEdit = (EditText) findViewById(R.id.report_content_edit);
		submitButton = (Button) findViewById(R.id.report_submit);
		codeLayout = (LinearLayout) findViewById(R.id.report_code_layout);
		channelLayout = (LinearLayout) findViewById(R.id.report_channel_layout);
		placeLayout = (LinearLayout) findViewById(R.id.report_place_layout);
		attachOptionLayout = (LinearLayout) findViewById(R.id.attach_option_layout);
		photoLayout = (LinearLayout) findViewById(R.id.report_photo_layout);

		codeStateText = (TextView) findViewById(R.id.report_code_state);
		sendLayout = (LinearLayout) findViewById(R.id.report_send_layout);
		codeChannelText = (TextView) findViewById(R.id.report_code_channel);
		purchasePlaceEdit = (EditText) findViewById(R.id.report_place_edit);
		offlinePlaceEdit = (EditText) findViewById(R.id.report_off_place_edit);
		onlinePlaceEdit = (EditText) findViewById(R.id.report_on_place_edit);

		shopPlaceEdit = (EditText) findViewById(R.id.report_shop_place_edit);

		otherPurchaseEdit = (EditText) findViewById(R.id.report_other_edit);

		showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_location);
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_location);

		contactEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// With IME_ACTION_NEXT set, the keyboard's action key on the contact field goes to
		// ReportEditorActionListener.
		contactEdit.setOnEditorActionListener(new ReportEditorActionListener(this));

		contactTypeGroup.setOnCheckedChangeListener(new ContactTypeCheckedListener(this));
		purchaseTypeGroup.setOnCheckedChangeListener(new ReportTypeCheckedListener(this));

		// One listener instance serves the attach, photo, send and submit views.
		ReportClickListener reportClickListener = new ReportClickListener(this);
		attachLayout.setOnClickListener(reportClickListener);
		photoLayout.setOnClickListener(reportClickListener);
		sendLayout.setOnClickListener(reportClickListener);
		submitButton.setOnClickListener(reportClickListener);

		haveProduct = getIntent().getIntExtra("HAVE_PRODUCT", ReportActivity.HAVE_PRODUCT_OK);
		reportDataIndex = getIntent().getLongExtra("REPORT_DATA_INDEX", -1);
		// reportData must exist before loadHistory, which writes the image URL into it.
		reportData = new ReportRequestData(ReportActivity.this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		AndroidBug5497Workaround.assistActivity(this);

		Dlog.e("_row_id : " + reportDataIndex);
		// New report: the image URL comes straight from the intent. Saved report: loadHistory
		// fills the URL and the preview image from the database.
		if (reportDataIndex == -1) {
			reportData.setImageUrl(getIntent().getStringExtra("REPORT_DATA_TIMEOUT"));
		} else {
			loadHistory();
		}

		// Opens the picture screen at once, passing HAVE_PRODUCT_OK as the view mode; the image
		// path extra is added only when that value equals
		// ReportPreviewPictureActivity.MODE_PREVIEW.
		goReportPreviewPictureActivity(HAVE_PRODUCT_OK);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// detectLanguage yields only KO, EN or ZH, so each branch below needs only those three
		// codes.
		String tLanguage = detectLanguage();

		// Re-runs on every resume so the contact field's keyboard fits the checked contact type
		// and the current language. Mobile in ZH gets a text keyboard with an English input hint,
		// and a number pad otherwise. SNS gets text for EN and KO and a number pad for ZH.
		switch (contactTypeGroup.getCheckedRadioButtonId()) {
		case R.id.report_mobile:
			if (detectLanguage().equals("ZH")) {
				contactEdit.setHint(R.string.report_change_info_zh);
				contactEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				contactEdit.setPrivateImeOptions("defaultInputmode=english;");
			} else {
				contactEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			break;
		case R.id.report_sns:
			if (tLanguage.equals("EN") || tLanguage.equals("KO")) {
				contactEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			} else if (tLanguage.equals("ZH")) {
				contactEdit.setHint(R.string.report_contact_edit_zh);
				contactEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			break;
		}

		// The in-China purchase option is only made visible here, and only for ZH; nothing in this
		// class hides it again.
		if (tLanguage.equals("ZH")) {
			((RadioButton)findViewById(R.id.report_in_china)).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the soft keyboard of whichever form field has focus before the activity leaves
		// the screen.
		hideKeyboard();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Deletes the hidden .BSS_TEMP folder under external storage together with everything in
		// it, including any picture files it holds.
		deleteRecursively(Environment.getExternalStorageDirectory() + "/" + ".BSS_TEMP");
		hideKeyboard();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String mIssue_Image_path;
		switch (requestCode) {
			case REQUEST_REPORT_TAKE_PICTURE:
				if (resultCode == RESULT_OK) {
					if (data != null){
						// Returning pictures are the point where common codes are first needed;
						// the network request only starts while commonCodeData is still null.
						fetchCommonCodeIfNeeded();
						mIssue_Image_path = data.getStringExtra("READ_VALUE_BITMAP_PATH");
						// A missing or empty path keeps the current picture and preview unchanged.
						if (mIssue_Image_path != null && !mIssue_Image_path.isEmpty()){
							// The old picture file is deleted before being replaced, so only the
							// newest file stays on disk.
							if (mImage_path != null && !mImage_path.isEmpty()){
								File origin = new File(mImage_path);
								if(origin.exists()){
									origin.delete();
								} // if
							}
							mImage_path = mIssue_Image_path;
							BitmapFactory.Options options = new BitmapFactory.Options();
							// Decoded at full size with default options and shown as the preview.
							Bitmap bitmap = BitmapFactory.decodeFile(mImage_path, options);
							previewImage.setImageBitmap(bitmap);
						}
					}
				} else {
					// Picture screen cancelled: in the no-product flow the state settles on
					// HAVE_PRODUCT_NONE. Common codes load only if the screen reported
					// IM_NOT_ATTACH_PRODUCT_PICTURE.
					if (haveProduct == HAVE_PRODUCT_NONE || haveProduct == HAVE_PRODUCT_FIRST_TRT_NONE) {
						haveProduct = HAVE_PRODUCT_NONE;
						if (data != null){
							if (data.getBooleanExtra("IM_NOT_ATTACH_PRODUCT_PICTURE", false)) {
								fetchCommonCodeIfNeeded();
							}
						}
					} else {
						// With no picture taken yet, a cancelled preview closes the report unless
						// the preview asked for a retry. A result with no data asks for nothing.
						if (mImage_path == null || mImage_path.isEmpty()){
							if(data == null || !data.getBooleanExtra("RETRY_TAKEPICTURE",false)){
								finish();
							}
						}else{
							// A picture is already held, so a cancel keeps the form open and keeps
							// that picture.
							if (data != null && data.getBooleanExtra("IM_NOT_ATTACH_PRODUCT_PICTURE", false)) {
								fetchCommonCodeIfNeeded();
							}
						}
					}
				}
				break;
		}
	}

	/**
	 * Sets the title text, hides the right icon and wires the back button to
	 * ReportCancelClickListener.
	 */
	public void initTitlebar() {
		((TextView) findViewById(R.id.titlebar_title_text)).setText(R.string.report_titlebar);
		ImageButton cancelButton = (ImageButton) findViewById(R.id.titlebar_backbutton);
		((ImageButton) findViewById(R.id.titlebar_right_icon)).setVisibility(View.INVISIBLE);
		cancelButton.setImageResource(R.drawable.selector_ic_title_back);
		cancelButton.setOnClickListener(new ReportCancelClickListener(this));
	}

	/**
	 * Reads the history rows for reportDataIndex. Every row overwrites the image URL, default path
	 * and preview, so with several rows the last one wins. A SQLException is only printed, leaving
	 * the form with whatever was set before it.
	 */
	private void loadHistory() {
		HistoryDBAdapter dbAdapter = new HistoryDBAdapter(this);
		try {
			dbAdapter.open();
			Cursor cursor = dbAdapter.fetchHistorys(reportDataIndex);
			if (cursor.moveToFirst()) {
				do {
					reportData.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
					mDefault_Image_path = cursor.getString(cursor.getColumnIndex("image_path"));
					BitmapFactory.Options options = new BitmapFactory.Options();
					Bitmap bitmap = BitmapFactory.decodeFile(mDefault_Image_path, options);
					previewImage.setImageBitmap(bitmap);
				} while (cursor.moveToNext());
			}
			cursor.close();
			dbAdapter.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns true when common codes are already held. Otherwise it shows the loading layout,
	 * starts a request tagged with the locale language such as "ko", and returns false.
	 * commonCodeData is set only through setCommonCodeData, so every call made before that happens
	 * starts another request.
	 */
	private boolean fetchCommonCodeIfNeeded() {
		if (commonCodeData == null) {
			loadingLayout.setVisibility(View.VISIBLE);
			new GetCommonCodeRequest(this, new GetCommonCodeRequestData(this), this.getResources().getConfiguration().locale.getLanguage(), new CommonCodeResponseCallback(ReportActivity.this)).request();
			return false;
		}
		return true;
	}

	/**
	 * Only a focused field's window token is used to close the keyboard; if no listed field has
	 * focus, nothing happens.
	 */
	private void hideKeyboard() {
		if (emailEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
		}

		if (contactEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(contactEdit.getWindowToken(), 0);
		}

		if (contentEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		}

		if (purchasePlaceEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(purchasePlaceEdit.getWindowToken(), 0);
		}

		if (offlinePlaceEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(offlinePlaceEdit.getWindowToken(), 0);
		}

		if (onlinePlaceEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(onlinePlaceEdit.getWindowToken(), 0);
		}

		if (shopPlaceEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(shopPlaceEdit.getWindowToken(), 0);
		}
		if (otherPurchaseEdit.isFocused()) {
			inputMethodManager.hideSoftInputFromWindow(otherPurchaseEdit.getWindowToken(), 0);
		}
	}

	/**
	 * Maps the locale's language code to KO, EN or ZH. For example "ko" gives KO and "zh" gives
	 * ZH, while any other code such as "ja" falls back to EN.
	 */
	private String detectLanguage() {
		String tLanguage = this.getResources().getConfiguration().locale.getLanguage();

		Dlog.e("tLanguage : " + tLanguage);

		if (tLanguage.equals("ko") || tLanguage.equals("ko_KR")) {
			return "KO";
		} else if (tLanguage.equals("en") || tLanguage.equals("en_US")){
			return "EN";
		} else if (tLanguage.equals("zh") || tLanguage.equals("zh_CN")){
			return "ZH";
		} else {
			return "EN";
		}
	}

	/**
	 * Posts the toast to the UI thread, so network callbacks running on other threads can call it.
	 */
	public void showToast(String msg){
		runOnUiThread(new ReportToastRunnable(ReportActivity.this,msg));
	}

	/**
	 * Children are removed before their parent because File.delete does not remove a directory
	 * that still has entries. A missing path gives a null list, and the final delete just returns
	 * false without throwing.
	 */
	private void deleteRecursively(String path) {
		File sourceLocation = new File(path);
		File[] childs = sourceLocation.listFiles();
		if (childs != null && childs.length > 0) {
			for (File child : childs) {
				if (child.isDirectory()) {
					deleteRecursively(child.getAbsolutePath());
				} else {
					child.delete();
				}
			}
		}
		sourceLocation.delete();
	}

	/**
	 * SINGLE_TOP with CLEAR_TOP reuses an existing picture screen on the task stack instead of
	 * stacking a new one. The preview path prefers a non-blank mImage_path and otherwise sends
	 * mDefault_Image_path, which is null for a new report.
	 */
	public void goReportPreviewPictureActivity(int viewState) {
		Intent intent = new Intent(ReportActivity.this, ReportPreviewPictureActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("CALL", CALL_CAMERA_REPORT);
		intent.putExtra("VIEW_MODE", viewState);
		intent.putExtra("HAVE_PRODUCT", haveProduct);
		if (viewState == ReportPreviewPictureActivity.MODE_PREVIEW) {
			if (mImage_path != null && !mImage_path.trim().isEmpty()){
				intent.putExtra("READ_VALUE_BITMAP_PATH", mImage_path);
			} else {
				intent.putExtra("READ_VALUE_BITMAP_PATH", mDefault_Image_path);
			}
		}
		startActivityForResult(intent, REQUEST_REPORT_TAKE_PICTURE);
	}

	/**
	 * Does nothing while a dialog from an earlier call is still showing. A null or empty title
	 * leaves the dialog with no title.
	 */
	public static void showChoiceDialog(ReportActivity activity, String title, CharSequence[] items, DialogInterface.OnClickListener listener){
		if ((activity.alertDialog == null || !activity.alertDialog.isShowing())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			if(title != null && title.length() > 0){
				builder.setTitle(title);
			}

			builder.setItems(items, listener);

			activity.alertDialog = builder.create();
			activity.alertDialog.show();

		}
	}

	public static ShowMsgPopup getMsgPopup(ReportActivity activity) {
		return activity.msgPopup;
	}

	public static int setCheckedIndex(ReportActivity activity, int checkedIndex) {
		return activity.checkedIndex = checkedIndex;
	}

	public static Toast setToast(ReportActivity activity, Toast toast) {
		return activity.toast = toast;
	}

	public static GetCommonCodeResponseData getCommonCodeData(ReportActivity activity) {
		return activity.commonCodeData;
	}

	public static GetCommonCodeResponseData setCommonCodeData(ReportActivity activity, GetCommonCodeResponseData commonCodeData) {
		return activity.commonCodeData = commonCodeData;
	}

	public static ShowMsgPopup setMsgPopup(ReportActivity activity, ShowMsgPopup msgPopup) {
		return activity.msgPopup = msgPopup;
	}

	/**
	 * Shows the server result with the second argument of showServerMsg set to false.
	 */
	public static void showServerMsgPlain(ReportActivity activity,
								   ResultValue resultValue) {
		activity.showServerMsg(resultValue, false);
	}

	public static int getCheckedIndex(ReportActivity activity) {
		return activity.checkedIndex;
	}

	public static int setPendingState(ReportActivity activity, int pendingState) {
		return activity.pendingState = pendingState;
	}

	/**
	 * Same as showServerMsgPlain, but passes true as the second argument of showServerMsg.
	 */
	public static void showServerMsgRetry(ReportActivity activity,
								   ResultValue resultValue) {
		activity.showServerMsg(resultValue, true);
	}


	/**
	 * Returns the live request object, so changes made by callers are what submitReport sends.
	 */
	public static ReportRequestData getReportData(ReportActivity activity) {
		return activity.reportData;
	}

	/**
	 * Passes false to showServerMsg, just like showServerMsgPlain.
	 */
	public static void showServerMsgQuiet(ReportActivity activity,
								   ResultValue resultValue) {
		activity.showServerMsg(resultValue, false);
	}

	public static TextView getCodeStateText(ReportActivity activity) {
		return activity.codeStateText;
	}

	/**
	 * Passes true to showServerMsg, just like showServerMsgRetry.
	 */
	public static void showServerMsgWithRetry(ReportActivity activity,
									   ResultValue resultValue) {
		activity.showServerMsg(resultValue, true);
	}

	public static TextView getCodeChannelText(ReportActivity activity) {
		return activity.codeChannelText;
	}

	public static RadioGroup getPurchaseTypeGroup(ReportActivity activity) {
		return activity.purchaseTypeGroup;
	}

	public static EditText getPurchasePlaceEdit(ReportActivity activity) {
		return activity.purchasePlaceEdit;
	}

	public static EditText getOfflinePlaceEdit(ReportActivity activity) {
		return activity.offlinePlaceEdit;
	}

	public static EditText getShopPlaceEdit(ReportActivity activity) {
		return activity.shopPlaceEdit;
	}

	public static EditText getOtherPurchaseEdit(ReportActivity activity) {
		return activity.otherPurchaseEdit;
	}

	public static String getLanguageCode(ReportActivity activity) {
		return activity.detectLanguage();
	}

	public static EditText getContactEdit(ReportActivity activity) {
		return activity.contactEdit;
	}

	/**
	 * Returns what fetchCommonCodeIfNeeded returns: true when codes are already loaded, false when
	 * a request has just been started.
	 */
	public static boolean ensureCommonCode(ReportActivity activity) {
		return activity.fetchCommonCodeIfNeeded();
	}

	public static LinearLayout getCodeLayout(ReportActivity activity) {
		return activity.codeLayout;
	}

	public static LinearLayout getChannelLayout(ReportActivity activity) {
		return activity.channelLayout;
	}

	public static LinearLayout getPlaceLayout(ReportActivity activity) {
		return activity.placeLayout;
	}

	public static LinearLayout getAttachOptionLayout(ReportActivity activity) {
		return activity.attachOptionLayout;
	}

	public static Animation getHideAnimation(ReportActivity activity) {
		return activity.hideAnimation;
	}

	public static Animation getShowAnimation(ReportActivity activity) {
		return activity.showAnimation;
	}

	public static void closeKeyboard(ReportActivity activity) {
		activity.hideKeyboard();
	}

	public static LinearLayout getLoadingLayout(ReportActivity activity) {
		return activity.loadingLayout;
	}

	public static int getPendingState(ReportActivity activity) {
		return activity.pendingState;
	}

	public static Toast getToast(ReportActivity activity) {
		return activity.toast;
	}

	/**
	 * Resets the code state to null and the state and channel labels to their placeholder strings,
	 * then empties all five place fields. validateAndFill treats a label equal to its placeholder
	 * as not chosen.
	 */
	public static void clearForm(ReportActivity activity) {
		activity.reportData.setCodeState(null);
		activity.codeStateText.setText(R.string.report_code_state);
		activity.codeChannelText.setText(R.string.report_code_channel);
		activity.purchasePlaceEdit.setText("");
		activity.offlinePlaceEdit.setText("");
		activity.onlinePlaceEdit.setText("");
		activity.shopPlaceEdit.setText("");
		activity.otherPurchaseEdit.setText("");
	}

	/**
	 * Checks fields in form order and stops at the first failure: it focuses the field, scrolls to
	 * it, forces the keyboard open, shows a toast and returns false. Fields that pass are written
	 * into reportData along the way, so an email can already be stored when a later contact check
	 * fails.
	 */
	public static boolean validateAndFill(ReportActivity activity) {
		if (activity.emailEdit.getText().toString().trim().length() <= 0) {
			activity.emailEdit.requestFocus();
			((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.emailEdit.getTop());
			((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			activity.showToast(activity.getString(R.string.report_empty_email));
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(activity.emailEdit.getText().toString().trim()).matches()) {
			activity.emailEdit.requestFocus();
			((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.emailEdit.getTop());
			((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			activity.showToast(activity.getString(R.string.report_check_format_email));
			return false;
		} else {
			activity.reportData.setEmail(activity.emailEdit.getText().toString().trim());
		}

		// The stored contact type depends on both the radio choice and the language. Mobile is
		// WECHAT in ZH and CONTACT_NUM otherwise; SNS is LINE in EN, KAKAOTALK in KO and
		// CONTACT_NUM in ZH. With neither radio checked, the contact type is not touched.
		if (activity.contactTypeGroup.getCheckedRadioButtonId() == R.id.report_mobile) {
			if (activity.detectLanguage().equals("ZH")) {
				activity.reportData.setContactType("WECHAT");
			} else {
				activity.reportData.setContactType("CONTACT_NUM");
			}
		} else if (activity.contactTypeGroup.getCheckedRadioButtonId() == R.id.report_sns) {
			String tLanguage = activity.detectLanguage();

			if (tLanguage.equals("EN")) {
				activity.reportData.setContactType("LINE");
			} else if (tLanguage.equals("KO")) {
				activity.reportData.setContactType("KAKAOTALK");
			} else if (tLanguage.equals("ZH")) {
				activity.reportData.setContactType("CONTACT_NUM");
			} else {
				activity.reportData.setContactType("LINE");
			}
		}

		// A contact value is required whatever contact type is checked.
		if (activity.contactEdit.getText().toString().trim().length() <= 0) {
			activity.contactEdit.requestFocus();
			((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.contactEdit.getTop());
			((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			activity.showToast(activity.getString(R.string.report_contact_edit));
			return false;
		} else {
			activity.reportData.setContact(activity.contactEdit.getText().toString().trim());
		}

		// Each purchase type requires its own fields. With no radio checked, or an id not listed
		// here, no purchase place is stored and validation goes on.
		switch (activity.purchaseTypeGroup.getCheckedRadioButtonId()) {
			case R.id.report_offline: //오프라인
				// Offline needs both the offline and the online place field. The offline text
				// becomes the purchase place and the online text is stored separately.
				if (activity.offlinePlaceEdit.getText().toString().trim().length() <= 0) {
					activity.offlinePlaceEdit.requestFocus();
					((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.offlinePlaceEdit.getTop());
					((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					activity.showToast(activity.getString(R.string.report_place_off_edit));
					return false;
				} else if (activity.onlinePlaceEdit.getText().toString().trim().length() <= 0) {
					activity.onlinePlaceEdit.requestFocus();
					((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.onlinePlaceEdit.getTop());
					((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					activity.showToast(activity.getString(R.string.report_place_on_edit));
					return false;
				} else {
					activity.reportData.setPurchasePlace(activity.offlinePlaceEdit.getText().toString().trim());
					if (activity.onlinePlaceEdit.getText().toString().trim().length() > 0) {
						activity.reportData.setOnlinePurchasePlace(activity.onlinePlaceEdit.getText().toString().trim());
					}
				}
				break;
			case R.id.report_in_china:
				if (activity.shopPlaceEdit.getText().toString().trim().length() <= 0) {
					activity.shopPlaceEdit.requestFocus();
					((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.shopPlaceEdit.getTop());
					((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					activity.showToast(activity.getString(R.string.report_in_china_edit));
					return false;
				} else {
					activity.reportData.setPurchasePlace(activity.shopPlaceEdit.getText().toString().trim());
				}
				break;
			case R.id.report_type_other:
				// This branch focuses and scrolls to the other field even when it is already
				// filled in.
				activity.otherPurchaseEdit.requestFocus();
				((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.otherPurchaseEdit.getTop());
				if (activity.otherPurchaseEdit.getText().toString().trim().length() <= 0) {
					activity.otherPurchaseEdit.requestFocus();
					((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);//소프트 키보드 Open!
					activity.showToast(activity.getString(R.string.report_other_edit));
					return false;
				} else {
					activity.reportData.setPurchasePlace(activity.otherPurchaseEdit.getText().toString().trim());
				}
				break;
			case R.id.report_action_circulation: //유통
				// A code state and a code channel both count only when reportData holds a value
				// and the label no longer shows its placeholder; after that the purchase place
				// field must be filled.
				if (activity.reportData.getCodeState() == null || activity.codeStateText.getText().toString().equals(activity.getString(R.string.report_code_state))) {
					activity.showToast(activity.getString(R.string.report_code_state_spinner));
					return false;
				} else if (activity.reportData.getCodeChannel() == null || activity.codeChannelText.getText().toString().equals(activity.getString(R.string.report_code_channel))) {
					activity.showToast(activity.getString(R.string.report_code_channel_spinner));
					return false;
				} else if (activity.purchasePlaceEdit.getText().toString().trim().length() <= 0) {
					activity.purchasePlaceEdit.requestFocus();
					((ScrollView) activity.findViewById(R.id.report_scroll)).scrollTo(0, activity.purchasePlaceEdit.getTop());
					((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					activity.showToast(activity.getString(R.string.report_code_channel_edit));
					return false;
				} else {
					activity.reportData.setPurchasePlace(activity.purchasePlaceEdit.getText().toString().trim());
				}
				break;
		}

		// Content is optional; blank text leaves any value already in reportData unchanged.
		if (activity.contentEdit.getText().toString().trim().length() > 0) {
			activity.reportData.setContent(activity.contentEdit.getText().toString().trim());
		}

		// The keyboard is closed only when every check has passed.
		activity.hideKeyboard();

		return true;
	}

	/**
	 * Does not call validateAndFill, so reportData is sent exactly as it stands. A failed network
	 * check shows the network prompt; a failed GPS check shows the GPS prompt. Otherwise the
	 * loading layout is shown and the request is sent.
	 */
	public static void submitReport(ReportActivity activity){
		if(NetworkState.checkingNetwork(activity)){
			if(LocationState.checkGpsStatus(activity)){
				activity.loadingLayout.setVisibility(View.VISIBLE);
				HashMap<String, Bitmap> picture = new HashMap<String, Bitmap>();
				// Only a newly picked picture is attached, under the key PROD.jpg. Without one,
				// the map sent is empty.
				if (activity.mImage_path != null && activity.mImage_path.trim().length() > 0) {
					Bitmap bm =  BitmapFactory.decodeFile(activity.mImage_path);
					// The request gets a mutable ARGB_8888 copy, which lets the decoded original
					// be recycled right away.
					Bitmap bit = bm.copy(Bitmap.Config.ARGB_8888, true);
					picture.put("PROD.jpg", bit);
					bm.recycle();
				}
				new ReportRequest(activity, activity.reportData, activity.getResources().getConfiguration().locale.getLanguage(), picture, new ReportResponseCallback(activity)).request();
			}else{
				activity.showGPSCheck();
			}
		}else{
			activity.showNetworkCheck();
		}
	}
}
