/*
 * Finishes the SendBugs activity when any button of the dialog it is attached to is pressed; which
 * button it was is ignored.
 */
package ir.melvono.nahjolbalaghe;

import android.content.DialogInterface;

class SendDialogCloseListener implements DialogInterface.OnClickListener {
    final SendBugs sendBugs;

    SendDialogCloseListener(SendBugs sendBugs) {
        this.sendBugs = sendBugs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sendBugs.finish();
    }
}
