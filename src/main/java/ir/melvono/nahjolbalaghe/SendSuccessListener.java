/*
 * On a successful Volley response for SendBugs, dismisses the sending progress dialog and shows
 * the success alert; the response body itself is never read.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;

class SendSuccessListener implements Response.Listener<String> {
    final  SendBugs sendBugs;
    SendSuccessListener(SendBugs sendBugs){
        this.sendBugs = sendBugs;
    }

    @Override
    public void onResponse(String response) {
        handleSuccess(response);
    }

    public void handleSuccess(String result) {
        sendBugs.progressDialog.dismiss();
        sendBugs.showAlert(sendBugs.getResources().getString(R.string.SendMessage), sendBugs.getResources().getString(R.string.SuccessFull_Send));
    }
}
