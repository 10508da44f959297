package ir.melvono.nahjolbalaghe;

import android.app.Activity;

/**
 * Base of the screens that use the action bar, the fragment manager and the loader manager.
 */
public class BaseActivity extends Activity {
}
