// Stand-in: the base of the support library's fragment pager adapters (v, x), read by the ViewPager
// stand-in. Pages are fragments added to the activity's framework FragmentManager.
package android.support.v4.app;

public abstract class PagerAdapter {
    public final android.app.FragmentManager fragmentManager;

    PagerAdapter(p manager) {
        fragmentManager = manager.fragmentManager;
    }

    // page fragment for a position
    public abstract Fragment a(int position);

    // page count
    public abstract int b();

    // page title
    public CharSequence c(int position) {
        return null;
    }

    // item position: -1 unchanged, -2 dropped
    public int a(Object object) {
        return -1;
    }
}
