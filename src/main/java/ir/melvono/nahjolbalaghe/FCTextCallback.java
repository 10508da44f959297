package ir.melvono.nahjolbalaghe;

/**
 * The result is cast to String, and nothing is done with it.
 */
class FCTextCallback implements com.a.a.u {
	final FCActivity activity;

	FCTextCallback(FCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Object result) {
		handleText((String) result);
	}

	public void handleText(String result) {
	}
};
