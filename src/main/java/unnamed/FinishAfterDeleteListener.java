/*
 * Button listener for the post-delete message popup. It finishes the detail screen, reached
 * through the delete listener's parent.
 */
package unnamed;

import android.view.View;

final class FinishAfterDeleteListener implements View.OnClickListener {

	final DeleteHistoryConfirmListener parent;

	FinishAfterDeleteListener(DeleteHistoryConfirmListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		parent.parent.activity.finish();
	}

}
