// Stand-in for the support library's FragmentPagerAdapter (obfuscated name android.support.v4.app.v).
package android.support.v4.app;

public abstract class v extends PagerAdapter {
    public v(p manager) {
        super(manager);
    }
}
