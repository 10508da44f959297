/*
 * Error listener for FCActivity's crash report request; a failed send is ignored.
 */
package ir.melvono.nahjolbalaghe;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FCErrorCallback implements Response.ErrorListener {
	final FCActivity activity;

	FCErrorCallback(FCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
};
