/*
 * Shows a non-cancelable dialog for a server result. Its text comes from
 * BaseActivity.showMsgDialogforServer for the activity's locale language, or a fixed fallback
 * string when that is null or blank. With showUpdate set, the positive button goes to
 * ServerUpdateClickListener, which opens the app's store page for RET_MSG_HIGHER_VERSION_EXIST and
 * then calls finishAffinity. For that code a negative button is also added that calls
 * finishAffinity. Without showUpdate, only a positive button is shown, wired to the listener the
 * caller supplied.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;

public final class ServerDialogRunnable implements Runnable
{
    final BaseActivity activity;
    final ResultValue resultValue;
    final boolean showUpdate;
    final DialogInterface.OnClickListener listener;
    
    public ServerDialogRunnable(final BaseActivity activity, final ResultValue resultValue, final boolean showUpdate, final DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.resultValue = resultValue;
        this.showUpdate = showUpdate;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        final AlertDialog create = new AlertDialog.Builder(this.activity).create();
        final String showMsgDialogforServer = BaseActivity.showMsgDialogforServer(this.activity.getResources().getConfiguration().locale.getLanguage(), this.resultValue);
        if (showMsgDialogforServer == null || showMsgDialogforServer.trim().isEmpty()) {
            create.setMessage(this.activity.getString(2131427376));
        }
        else {
            create.setMessage(showMsgDialogforServer);
        }
        create.setCancelable(false);
        if (this.showUpdate) {
            create.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(2131427368), new ServerUpdateClickListener(this));
            // With any other result code, the update-mode dialog keeps only its positive button.
            if (this.resultValue.getResultCode() == _RSESULT_CODE.RET_MSG_HIGHER_VERSION_EXIST) {
                create.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(2131427365), new ServerFinishAffinityListener(this));
            }
        }
        else {
            create.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(2131427368), this.listener);
        }
        create.show();
    }
}
