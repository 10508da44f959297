// Stand-in for the support library's FragmentStatePagerAdapter for framework fragments: here the
// same as the FragmentPagerAdapter stand-in.
package android.support.v13.app;

import android.app.FragmentManager;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
