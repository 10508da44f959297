package ir.melvono.nahjolbalaghe;

import com.a.a.z;

/**
 * Errors from the status report are ignored.
 */
class MainErrorCallback implements com.a.a.t {
	final MainActivity activity;

	MainErrorCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(z error) {
	}
}
