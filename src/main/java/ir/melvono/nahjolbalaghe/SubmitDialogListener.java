/*
 * Handles the button of the validation error dialog: it reaches SendBugs through the submit
 * listener and finishes it only when closeOnSuccess is true, otherwise just letting the dialog
 * close.
 */
package ir.melvono.nahjolbalaghe;

import android.content.DialogInterface;

class SubmitDialogListener implements DialogInterface.OnClickListener {
    final SendSubmitListener submitListener;

    SubmitDialogListener(SendSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.submitListener.sendBugs.closeOnSuccess) {
            this.submitListener.sendBugs.finish();
        }
    }
}
