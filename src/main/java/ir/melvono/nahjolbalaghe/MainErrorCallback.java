/*
 * Error listener for MainActivity's status report; a failed request is ignored and nothing is
 * saved.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorCallback implements Response.ErrorListener {
	final MainActivity activity;

	MainErrorCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
