package ir.melvono.nahjolbalaghe;

import android.support.v4.view.by;

/**
 * Forwards page selection to NahjDetail; scroll offsets and scroll-state changes are ignored.
 */
class NahjDetailPageListener implements by {
    final NahjDetail detail;

    NahjDetailPageListener(NahjDetail detail) {
        this.detail = detail;
    }

    // page selected
    @Override
    public void a(int position) {
        // Runs on every page selection, including returning to a page already seen.
        detail.onPageChanged();
    }

    // page scrolled
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    // scroll state changed
    @Override
    public void b(int state) {

    }
}
