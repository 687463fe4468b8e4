/*
 * Handler that starts a new thread running AutofocusRunnable for each message. That runnable
 * triggers camera autofocus and sends message 0 again after 5000 ms, which forms a repeating loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

public final class AutofocusHandler extends Handler{
	public AutofocusHandler (SQR_ReaderMainActivity aActivity) { this.activity = aActivity; } final SQR_ReaderMainActivity activity;
	
	@Override
	public final void handleMessage(Message msg)
	  {
	    super.handleMessage(msg);
	    new Thread(new AutofocusRunnable(this)).start();
	  }
}
