/*
 * Validates the SendBugs feedback form, then either sends it or shows an error dialog. Valid input
 * goes to AppHelper.sendUserOpinion with the activity's success and error callbacks, and a modal
 * progress dialog is shown that those callbacks later dismiss.
 */
package ir.melvono.nahjolbalaghe;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import ir.melvono.nahjolbalaghe.tools.AppHelper;

class SendSubmitListener implements View.OnClickListener {
    final SendBugs sendBugs;

    SendSubmitListener(SendBugs sendBugs) {
        this.sendBugs = sendBugs;
    }

    @Override
    public void onClick(View view) {
        // Trimming applies only to the check: the name needs at least 3 characters and the message
        // at least 6, so a name like "Al" fails; the untrimmed text is what gets sent.
        if (sendBugs.nameEdit.getText().toString().trim().length() > 2 && sendBugs.messageEdit.getText().toString().trim().length() > 5) {
            AppHelper.sendUserOpinion(sendBugs.getBaseContext(), sendBugs.successCallback, sendBugs.errorCallback, sendBugs.nameEdit.getText().toString(), sendBugs.messageEdit.getText().toString());
            sendBugs.progressDialog = ProgressDialog.show(sendBugs, "\u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a", "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f", true);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(sendBugs).create();
        dialog.setTitle("\u062e\u0637\u0627");
        dialog.setMessage("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0648 \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631\u062c \u0646\u0645\u0627\u06cc\u06cc\u062f");
        // The single button hands off to SubmitDialogListener, which finishes the activity only
        // when closeOnSuccess is set.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u0642\u0628\u0648\u0644", new SubmitDialogListener(this));
        dialog.show();
    }
}
