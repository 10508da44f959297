/*
 * Shows the error text passed in the errortxt extra and sends it as a crash report through
 * AppHelper, with FCTextCallback and FCErrorCallback as the response listeners. The OK button
 * closes the screen through FCCloseListener.
 */
package ir.melvono.nahjolbalaghe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;

import ir.melvono.nahjolbalaghe.tools.AppHelper;

public class FCActivity extends Activity {
	TextView messageView;
	String errorText = "";
	Response.Listener<String> textCallback = new FCTextCallback(this);
	Response.ErrorListener errorCallback = new FCErrorCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fc);
		messageView = (TextView) findViewById(R.id.textView1);
		((Button) findViewById(R.id.btnok)).setOnClickListener(new FCCloseListener(this));
		Bundle extras = getIntent().getExtras();
		// Without extras errorText stays empty, and that empty text is still shown and reported.
		if (extras != null)
			errorText = extras.getString("errortxt");

		messageView.setText(errorText);
		AppHelper.sendCrashReport(getBaseContext(), textCallback,
				errorCallback, errorText);
	}
}
