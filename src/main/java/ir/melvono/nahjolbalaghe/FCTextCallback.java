/*
 * Success listener for FCActivity's crash report: onResponse passes the response body to
 * handleText.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;

/**
 * Nothing is done with the response text.
 */
class FCTextCallback implements Response.Listener<String> {
	final FCActivity activity;

	FCTextCallback(FCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		handleText(result);
	}

	public void handleText(String result) {
	}
};
