// Stand-in for the support library's ActionBarActivity (obfuscated name android.support.v7.a.g):
// the framework Activity, with the action bar it hands out.
package android.support.v7.a;

import android.app.Activity;

public class g extends Activity {

    // action bar
    public a g() {
        return new a(getActionBar());
    }

    // invalidate options menu
    public void c() {
        invalidateOptionsMenu();
    }
}
