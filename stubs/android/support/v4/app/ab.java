// Stand-in for the support library's FragmentTransaction (obfuscated name android.support.v4.app.ab):
// holds the framework transaction handed to a tab listener.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ab {
    final FragmentTransaction transaction;

    public ab(FragmentTransaction transaction) {
        this.transaction = transaction;
    }
}
