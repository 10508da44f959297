/*
 * Closes the SendBugs activity when the view this is attached to is clicked.
 */
package ir.melvono.nahjolbalaghe;

import android.view.View;

class SendCloseListener implements View.OnClickListener {
    final SendBugs sendBugs;

    SendCloseListener(SendBugs sendBugs) {
        this.sendBugs = sendBugs;
    }

    @Override
    public void onClick(View view) {
        sendBugs.finish();
    }
}
