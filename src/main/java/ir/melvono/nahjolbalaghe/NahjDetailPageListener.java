/*
 * Forwards each ViewPager page selection to NahjDetail.onPageChanged without the selected index;
 * the scroll progress and scroll state callbacks do nothing.
 */
package ir.melvono.nahjolbalaghe;

import android.support.v4.view.ViewPager;

class NahjDetailPageListener implements ViewPager.OnPageChangeListener {
    final NahjDetail detail;

    NahjDetailPageListener(NahjDetail detail) {
        this.detail = detail;
    }

    // page selected
    @Override
    public void onPageSelected(int position) {
        detail.onPageChanged();
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
