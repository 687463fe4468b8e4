/*
 * Signs a retailer in with an ID and password and can remember both on the device. onCreate reads
 * the remember flag, ID and password from the private appData preferences. When the flag is set,
 * it fills both fields and ticks the check box. requestRetailerLogin builds a
 * RetailerIdRequestData and sends a RetailerIdRequest with the device language and a callback.
 * saveLoginData writes the check box state and the trimmed fields back. Static accessors let
 * helper classes outside this one reach the toast, the response data and the server message
 * display.
 */
package com.welvinor.brandsaferq.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.request.RetailerIdRequest;
import com.welvinor.brandsaferq.https.request.data.RetailerIdRequestData;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.https.response.RetailerIdResponseData;
import com.welvinor.brandsaferq.utill.AppPreferenceManager;

import unnamed.RetailerLoginCancelListener;
import unnamed.RetailerLoginClickListener;
import unnamed.RetailerLoginResponseCallback;
import unnamed.RetailerLoginToastRunnable;

public class RetailerLoginActivity extends BaseActivity
{
    private String savedId;
    private String savedPassword;
    private boolean loginBusy = false;
    private boolean loginPending = false;
    /**
     * Loaded from SAVE_LOGIN_DATA; when true, the saved ID and password are shown at start.
     */
    private boolean rememberLogin;

    /**
     * A single Toast slot, read and replaced through getToast and setToast.
     */
    private Toast toast;
    /**
     * Filled in requestRetailerLogin with the push token, ID and password.
     */
    private RetailerIdRequestData requestData;
    /**
     * Holds the last response stored through setResponseData.
     */
    private RetailerIdResponseData responseData;

    //components
    private EditText idEdit;
    private EditText passwordEdit;
    private CheckBox saveLoginCheckBox;
    private Button loginButton;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_login);

        requestData = new RetailerIdRequestData();

        // The window is stretched to full size and pans when the soft keyboard opens, so the
        // focused field stays in view.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initTitlebar();
        // MODE_PRIVATE limits the appData file to this app; saveLoginData writes the same three
        // keys.
        preferences = getSharedPreferences("appData", MODE_PRIVATE);
        rememberLogin = preferences.getBoolean("SAVE_LOGIN_DATA", false);
        savedId = preferences.getString("ID", "");
        savedPassword = preferences.getString("PASSWORD", "");

        idEdit = (EditText) findViewById(R.id.et_login_input_ID);
        passwordEdit = (EditText) findViewById(R.id.et_login_input_PW);
        loginButton = (Button) findViewById(R.id.btn_login_login);
        saveLoginCheckBox = (CheckBox) findViewById(R.id.cb_login_save_input_infos);

        idEdit.getText().toString();
        passwordEdit.getText().toString();
        // Missing keys give false and empty strings, so a first launch shows empty fields and an
        // unticked box.
        if ( rememberLogin )
        {
            idEdit.setText(savedId);
            passwordEdit.setText(savedPassword);
            saveLoginCheckBox.setChecked(rememberLogin);
        }
        // The login button's clicks go to RetailerLoginClickListener, which receives this
        // activity.
        RetailerLoginClickListener retailerLoginClickListener = new RetailerLoginClickListener(this);
        loginButton.setOnClickListener(retailerLoginClickListener);
    }

    public void initTitlebar()
    {
        RelativeLayout _mainLayout = (RelativeLayout) this.findViewById(R.id.title_relativeLayout);
        _mainLayout.setBackgroundColor(getResources().getColor(R.color.main_bg));


        TextView mTxtTitleText = (TextView) this.findViewById(R.id.top_bar_center_text);
        mTxtTitleText.setText("");

        ImageButton mBtnLeft = (ImageButton) findViewById(R.id.top_bar_left_btn);
        ImageButton mBtnRight = (ImageButton) findViewById(R.id.top_bar_right_btn);
        mBtnRight.setVisibility(View.INVISIBLE);

        mBtnLeft.setImageResource(R.drawable.topbar_title_btn_cancel_selector);
        mBtnLeft.setOnClickListener(new RetailerLoginCancelListener(this));
    }

    /**
     * Posting to the UI thread lets callers on any thread show a message.
     */
    public void showToast(String msg)
    {
        this.runOnUiThread(new RetailerLoginToastRunnable(this, msg));
    }

    /**
     * The flag is stored whatever its value, and the ID and password are trimmed, so " shop1 " is
     * saved as "shop1". apply writes asynchronously without blocking the UI thread.
     */
    public static void saveLoginData(RetailerLoginActivity _act)
    {
        SharedPreferences.Editor editor = _act.preferences.edit();

        editor.putBoolean("SAVE_LOGIN_DATA", _act.saveLoginCheckBox.isChecked());
        editor.putString("ID", _act.idEdit.getText().toString().trim());
        editor.putString("PASSWORD", _act.passwordEdit.getText().toString().trim());

        editor.apply();
    }

    public static void requestRetailerLogin(RetailerLoginActivity _act)
    {
        // The fields are bound again to the current views before they are read.
        _act.idEdit = (EditText) _act.findViewById(R.id.et_login_input_ID);
        _act.passwordEdit = (EditText) _act.findViewById(R.id.et_login_input_PW);
        _act.loginButton = (Button) _act.findViewById(R.id.btn_login_login);

        // ID and password are read untrimmed here, unlike in saveLoginData.
        String id = _act.idEdit.getText().toString();
        String pwd = _act.passwordEdit.getText().toString();

        // Ready param of Request!!!
        _act.requestData.setDevicePushToken(AppPreferenceManager.getUniquePushtokenValue(_act));
        _act.requestData.setM_Id(id);
        _act.requestData.setM_Pass(_act.passwordEdit.getText().toString());

        // Retailer Login Request
        RetailerIdRequestData requestData = new RetailerIdRequestData(_act, id, pwd);
        // New Request
        new RetailerIdRequest(_act, requestData, _act.getResources().getConfiguration().locale.getLanguage(), new RetailerLoginResponseCallback(_act, requestData)).requestHttp();
    }

    /**
     * Both helpers call BaseActivity's showServerMsg and differ only in the boolean: true here,
     * false in showServerMsgKeep.
     */
    public static void showServerMsgClose(RetailerLoginActivity _act, ResultValue resultValue)
    {
        _act.showServerMsg(resultValue, true);
    }

    public static void showServerMsgKeep(RetailerLoginActivity _act, ResultValue resultValue)
    {
        _act.showServerMsg(resultValue, false);
    }

    public static Toast getToast(RetailerLoginActivity _act)
    {
        return _act.toast;
    }

    /**
     * Returns the stored toast so a caller can assign it and use it in one expression.
     */
    public static Toast setToast(RetailerLoginActivity _act, Toast _toast)
    {
        return _act.toast = _toast;
    }

    /**
     * Returns the stored value so a caller can assign it and use it in one expression.
     */
    public static RetailerIdResponseData setResponseData(RetailerLoginActivity _act, RetailerIdResponseData _responseData)
    {
        return _act.responseData = _responseData;
    }

    public static RetailerIdResponseData getResponseData(RetailerLoginActivity _act)
    {
        return _act.responseData;
    }
}
