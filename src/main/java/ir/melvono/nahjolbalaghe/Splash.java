package ir.melvono.nahjolbalaghe;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown over MainActivity at start; SplashTimer closes it.
 */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTimer(this, 2000, 1000).start();
	}
}
