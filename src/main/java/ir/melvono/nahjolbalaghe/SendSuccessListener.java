package ir.melvono.nahjolbalaghe;

class SendSuccessListener implements com.a.a.u {
    final  SendBugs sendBugs;
    SendSuccessListener(SendBugs sendBugs){
        this.sendBugs = sendBugs;
    }

    @Override
    public void a(Object response) {
        // The response is cast to String; any other type throws ClassCastException.
        handleSuccess((String) response);
    }

    public void handleSuccess(String result) {
        // Dismisses the progress dialog that SendSubmitListener opens when the opinion is sent.
        sendBugs.progressDialog.dismiss();
        sendBugs.showAlert(sendBugs.getResources().getString(R.string.SendMessage), sendBugs.getResources().getString(R.string.SuccessFull_Send));
    }
}
