// Stand-in for the support library's ViewPager (android.support.v4.view.ViewPager, named in the
// layouts): shows the adapter's page fragment for the current item inside this view, keeps the
// pages within the offscreen limit added but hidden, tells the listener when the current item
// changes, and moves one page on a horizontal fling.
package android.support.v4.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final SparseArray<Fragment> pages = new SparseArray<Fragment>();
    private final GestureDetector gestureDetector;
    private FragmentPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY))
                    return false;
                // A horizontal fling moves exactly one page at once. The library ViewPager pages
                // by dragging with a settling scroll and reports onPageScrolled and
                // onPageScrollStateChanged, which are never called here.
                setCurrentItem(velocityX < 0 ? currentItem + 1 : currentItem - 1);
                return true;
            }
        });
    }

    public void setAdapter(FragmentPagerAdapter newAdapter) {
        if (adapter != null) {
            FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
            for (int i = 0; i < pages.size(); i++)
                transaction.remove(pages.valueAt(i));
            transaction.commitAllowingStateLoss();
            pages.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        populate();
    }

    public void setCurrentItem(int item) {
        if (adapter != null)
            item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem)
            return;
        currentItem = item;
        populate();
        if (listener != null)
            listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is kept as given, so zero keeps only the current page; the library ViewPager
        // raises any limit below one to one.
        offscreenPageLimit = limit;
        populate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || handled;
    }

    private void populate() {
        if (adapter == null)
            return;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - currentItem) > offscreenPageLimit) {
                // Out-of-range pages are removed here, while the library FragmentPagerAdapter only
                // detaches them and keeps the instance.
                transaction.remove(pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int position = Math.max(0, currentItem - offscreenPageLimit); position <= last; position++) {
            Fragment page = pages.get(position);
            if (page == null) {
                page = adapter.getItem(position);
                pages.put(position, page);
                transaction.add(getId(), page);
            }
            if (position == currentItem)
                transaction.show(page);
            else
                transaction.hide(page);
        }
        transaction.commitAllowingStateLoss();
    }
}
