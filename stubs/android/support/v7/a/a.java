// Stand-in for the support library's ActionBar (obfuscated name android.support.v7.a.a): hands the
// calls on to the framework ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // navigation mode
    public void b(int mode) {
        actionBar.setNavigationMode(mode);
    }

    // new tab
    public e b() {
        return new e(actionBar.newTab());
    }

    // add tab
    public void a(e tab) {
        actionBar.addTab(tab.tab);
    }

    // select tab
    public void a(int position) {
        actionBar.setSelectedNavigationItem(position);
    }

    // home as up
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
