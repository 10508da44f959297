// Stand-in for the support library's ActionBar.TabListener (obfuscated name android.support.v7.a.f).
package android.support.v7.a;

import android.support.v4.app.ab;

public interface f {
    // tab selected
    void a(e tab, ab transaction);

    // tab unselected
    void b(e tab, ab transaction);

    // tab reselected
    void c(e tab, ab transaction);
}
