package ir.melvono.nahjolbalaghe;

import android.support.v4.app.Fragment;
import android.support.v4.app.x;

public class NahjPagerAdapter extends x {


    public NahjPagerAdapter(android.support.v4.app.p supportFragmentManager) {
        super(supportFragmentManager);
    }

    // position of the given page; -2 (POSITION_NONE) drops it
    @Override
    public int a(Object object)
    {
        // A fragment keeps the position it was built with, so a non-negative value is reported
        // unchanged and the page stays in place.
        int index = ((NahjDetailFragment) object).getPosition();
        if (index < 0)
            return -2;
        else
            return index;
    }

    // page fragment for a position
    @Override
    public Fragment a(int position) {
        NahjDetailFragment fragment = new NahjDetailFragment();
        fragment.setPosition(position);
        return fragment;
    }

    // page count
    @Override
    public int b() {
        // Each position up to this count indexes NahjDetail.items, so the count must not exceed
        // that list's size.
        return NahjDetail.totalItems;
    }



}
