// Stand-in for the support library's ActionBarActivity (obfuscated name android.support.v7.a.g):
// the framework Activity, with the action bar and fragment manager it hands out.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.p;

public class g extends Activity {

    // action bar
    public a g() {
        return new a(getActionBar());
    }

    // fragment manager
    public p e() {
        return new p(getFragmentManager());
    }

    // invalidate options menu
    public void c() {
        invalidateOptionsMenu();
    }
}
