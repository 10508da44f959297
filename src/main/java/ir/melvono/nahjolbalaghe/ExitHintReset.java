/*
 * Clears MainActivity's exitPending, so the next back press warns instead of exiting.
 */
package ir.melvono.nahjolbalaghe;

class ExitHintReset implements Runnable {
	final MainActivity activity;

	ExitHintReset(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}
};
