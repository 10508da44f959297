// Stand-in for the support library's FragmentStatePagerAdapter (obfuscated name
// android.support.v4.app.x).
package android.support.v4.app;

public abstract class x extends PagerAdapter {
    public x(p manager) {
        super(manager);
    }
}
