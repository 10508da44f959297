/*
 * Keeps the action bar tab in step with the pager: when a swipe selects a page, the tab at the
 * same position is selected.
 */
package ir.melvono.nahjolbalaghe;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class MainPageListener extends ViewPager.SimpleOnPageChangeListener {
	final MainActivity activity;
	private final ActionBar actionBar;

	MainPageListener(MainActivity activity, final ActionBar actionBar) {
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(final int position) {
		actionBar
				.setSelectedNavigationItem(position);
	}
};
