/*
 * Finishes the given FCActivity when its OK button is clicked.
 */
package ir.melvono.nahjolbalaghe;

import android.view.View;

class FCCloseListener implements View.OnClickListener {
	final FCActivity activity;

	FCCloseListener(FCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
