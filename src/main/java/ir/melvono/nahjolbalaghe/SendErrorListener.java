/*
 * Handles a failed Volley request for SendBugs by dismissing the sending progress dialog and
 * showing an alert with the error title and failed-send message.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendErrorListener implements Response.ErrorListener {
    final SendBugs sendBugs;

    SendErrorListener(SendBugs sendBugs) {
        this.sendBugs = sendBugs;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        sendBugs.progressDialog.dismiss();
        sendBugs.showAlert(sendBugs.getResources().getString(R.string.error), sendBugs.getResources().getString(R.string.failed_Send));
    }
}
