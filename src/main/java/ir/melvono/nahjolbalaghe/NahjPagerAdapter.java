package ir.melvono.nahjolbalaghe;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

public class NahjPagerAdapter extends FragmentStatePagerAdapter {


    public NahjPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // position of the given page; -2 (POSITION_NONE) drops it
    @Override
    public int getItemPosition(Object object)
    {
        // A fragment keeps the position it was built with, so a non-negative value is reported
        // unchanged and the page stays in place.
        int index = ((NahjDetailFragment) object).getPosition();
        if (index < 0)
            return POSITION_NONE;
        else
            return index;
    }

    // page fragment for a position
    @Override
    public Fragment getItem(int position) {
        NahjDetailFragment fragment = new NahjDetailFragment();
        fragment.setPosition(position);
        return fragment;
    }

    // page count
    @Override
    public int getCount() {
        // Each position up to this count indexes NahjDetail.items, so the count must not exceed
        // that list's size.
        return NahjDetail.totalItems;
    }



}
