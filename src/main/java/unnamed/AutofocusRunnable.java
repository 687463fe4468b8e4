package unnamed;

import com.welvinor.brandsaferq.ui.SQR_ReaderMainActivity;

final class AutofocusRunnable implements Runnable {
	AutofocusRunnable (AutofocusHandler aHandler) { this.handler = aHandler; }
	
	@Override
	public final void run() {
		// Drops any pending autofocus message so only one stays queued, then rearms it 5000 ms
		// later.
		SQR_ReaderMainActivity.getAutofocusHandler(handler.activity).removeMessages(0);
		// When the preview is null, autofocus is skipped, but the message still rearms.
		if (SQR_ReaderMainActivity.getCameraPreview(handler.activity) != null) {
			SQR_ReaderMainActivity.getCameraPreview(handler.activity).startAutofocus();
		}
		SQR_ReaderMainActivity.getAutofocusHandler(handler.activity).sendEmptyMessageDelayed(0, 5000L);		
	} final AutofocusHandler handler;
}
