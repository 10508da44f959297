// Stand-in for the support library's FragmentManager (obfuscated name android.support.v4.app.p):
// holds the activity's framework FragmentManager for the pager adapters.
package android.support.v4.app;

import android.app.FragmentManager;

public class p {
    final FragmentManager fragmentManager;

    public p(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
