package ir.melvono.nahjolbalaghe;

import com.a.a.z;

/**
 * Errors from the crash report are dropped without notice.
 */
class FCErrorCallback implements com.a.a.t {
	final FCActivity activity;

	FCErrorCallback(FCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(z error) {
	}
};
