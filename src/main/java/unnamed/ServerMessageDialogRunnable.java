/*
 * Shows a non-cancelable dialog with the localized server message or a fallback string, and builds
 * its own buttons in both modes. When the code is RET_MSG_HIGHER_VERSION_EXIST, the positive
 * button opens the store page. The button then calls finishAffinity in showUpdate mode
 * (UpdateClickListener) or finish on this activity alone otherwise (UpdateFinishClickListener).
 * For that same code, a negative button is added that likewise closes the affinity's activities
 * with showUpdate, or only this activity without it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welvinor.brandsaferq.brandsafer.BaseActivity;
import com.welvinor.brandsaferq.https.response.ResultValue;
import com.welvinor.brandsaferq.staticfield._RSESULT_CODE;

public final class ServerMessageDialogRunnable implements Runnable
{
    final BaseActivity activity;
    final ResultValue resultValue;
    final boolean showUpdate;
    
    public ServerMessageDialogRunnable(final BaseActivity activity, final ResultValue resultValue, final boolean showUpdate) {
        this.activity = activity;
        this.resultValue = resultValue;
        this.showUpdate = showUpdate;
    }
    
    @Override
    public final void run() {
        final AlertDialog create = new AlertDialog.Builder(this.activity).create();
        // The language code comes from the activity's current configuration locale, for example
        // "en"; a null or all-whitespace result falls back to the fixed string.
        final String showMsgDialogforServer = BaseActivity.showMsgDialogforServer(this.activity.getResources().getConfiguration().locale.getLanguage(), this.resultValue);
        if (showMsgDialogforServer == null || showMsgDialogforServer.trim().isEmpty()) {
            create.setMessage(this.activity.getString(2131427376));
        }
        else {
            create.setMessage(showMsgDialogforServer);
        }
        create.setCancelable(false);
        if (this.showUpdate) {
            create.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(2131427368), new UpdateClickListener(this));
            if (this.resultValue.getResultCode() == _RSESULT_CODE.RET_MSG_HIGHER_VERSION_EXIST) {
                create.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(2131427365), new ServerMessageFinishAffinityListener(this));
            }
        }
        else {
            create.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(2131427368), new UpdateFinishClickListener(this));
            if (this.resultValue.getResultCode() == _RSESULT_CODE.RET_MSG_HIGHER_VERSION_EXIST) {
                create.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(2131427365), new ServerMessageFinishListener(this));
            }
        }
        create.show();
    }
}
