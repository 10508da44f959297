/*
 * Screen for sending a message. It holds the name and message fields, wires the cancel and send
 * buttons to SendCloseListener and SendSubmitListener, and keeps a progress dialog and the Volley
 * success and error listeners for the request. showAlert shows a one-button dialog whose button is
 * handled by SendDialogCloseListener.
 */
package ir.melvono.nahjolbalaghe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import com.android.volley.Response;

import ir.melvono.nahjolbalaghe.tools.CrashReporter;

public class SendBugs extends Activity {
	EditText nameEdit, messageEdit;
	ProgressDialog progressDialog;
	boolean closeOnSuccess = false;
	Response.Listener<String> successCallback = new SendSuccessListener(this);
	Response.ErrorListener errorCallback = new SendErrorListener(this);

	void showAlert(String heading, String text) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(heading);
		alertDialog.setMessage(text);
		alertDialog.setButton(
				AlertDialog.BUTTON_POSITIVE,
				this.getResources().getString(R.string.accept),
				new SendDialogCloseListener(this));
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs CrashReporter as the uncaught-exception handler for every thread that has none
		// of its own, from this screen onward.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
		setContentView(R.layout.activity_sendbugs);
		nameEdit = (EditText) findViewById(R.id.EdtName);
		messageEdit = (EditText) findViewById(R.id.EdtTxT);
		findViewById(R.id.btnCancel).setOnClickListener(
				new SendCloseListener(this));
		findViewById(R.id.btnSend).setOnClickListener(
				new SendSubmitListener(this));
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
