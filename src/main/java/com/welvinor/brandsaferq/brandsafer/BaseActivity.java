/*
 * Activity base class whose dialog helpers wrap each request in a runnable posted with
 * runOnUiThread, so subclasses can call them from background threads. showMsgDialogforServer
 * builds no dialog: it only returns the server's result message.
 */
package com.welvinor.brandsaferq.brandsafer;

import android.app.Activity;
import android.content.DialogInterface;

import com.welvinor.brandsaferq.https.response.ResultValue;

import unnamed.ConfirmExitRunnable;
import unnamed.ExitDialogRunnable;
import unnamed.ServerDialogRunnable;
import unnamed.ServerMessageDialogRunnable;

public class BaseActivity extends Activity {

    protected void showNetworkCheck () {
        runOnUiThread(new ExitDialogRunnable(this));
    }

    protected void showGPSCheck () {
        runOnUiThread(new ConfirmExitRunnable(this));
    }

    /**
     * The finish flag is handed to the runnable together with the result.
     */
    protected void showServerMsg (ResultValue rVal, boolean finish) {
        runOnUiThread(new ServerMessageDialogRunnable(this, rVal, finish));
    }

    /**
     * Same as the two-argument overload, but also passes the listener that handles the dialog's
     * button clicks.
     */
    protected void showServerMsg (ResultValue rVal, boolean finish, DialogInterface.OnClickListener alertClickListener) {
        runOnUiThread(new ServerDialogRunnable(this, rVal, finish, alertClickListener));
    }

    /* server message return */
    public static String showMsgDialogforServer(String language, ResultValue rVal) {
        // The result depends only on rVal; the language argument does not change it.
        return rVal.getResultMsg();
    }

}
