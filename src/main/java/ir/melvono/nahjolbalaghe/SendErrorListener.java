package ir.melvono.nahjolbalaghe;

import com.a.a.z;

class SendErrorListener implements com.a.a.t {
    final SendBugs sendBugs;

    SendErrorListener(SendBugs sendBugs) {
        this.sendBugs = sendBugs;
    }

    @Override
    public void a(z error) {
        // The error object is not read; the user only sees the generic failure message.
        sendBugs.progressDialog.dismiss();
        sendBugs.showAlert(sendBugs.getResources().getString(R.string.error), sendBugs.getResources().getString(R.string.failed_Send));
    }
}
