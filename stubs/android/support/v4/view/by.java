// Stand-in for the support library's ViewPager.OnPageChangeListener (obfuscated name
// android.support.v4.view.by).
package android.support.v4.view;

public interface by {
    // page selected
    void a(int position);

    // page scrolled
    void a(int position, float positionOffset, int positionOffsetPixels);

    // scroll state changed
    void b(int state);
}
