// Stand-in for the support library's ActionBar.Tab (obfuscated name android.support.v7.a.e):
// wraps a framework ActionBar.Tab.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.app.ab;

public class e {
    final ActionBar.Tab tab;

    e(ActionBar.Tab tab) {
        this.tab = tab;
    }

    // position
    public int a() {
        return tab.getPosition();
    }

    // text
    public e a(CharSequence text) {
        tab.setText(text);
        return this;
    }

    // tab listener
    public e a(final f listener) {
        tab.setTabListener(new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab selected, FragmentTransaction transaction) {
                listener.a(e.this, new ab(transaction));
            }

            @Override
            public void onTabUnselected(ActionBar.Tab unselected, FragmentTransaction transaction) {
                listener.b(e.this, new ab(transaction));
            }

            @Override
            public void onTabReselected(ActionBar.Tab reselected, FragmentTransaction transaction) {
                listener.c(e.this, new ab(transaction));
            }
        });
        return this;
    }
}
