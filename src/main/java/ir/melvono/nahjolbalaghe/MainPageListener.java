package ir.melvono.nahjolbalaghe;

import android.support.v4.view.ViewPager;
import android.support.v7.a.a;

/**
 * Passes each swiped page position to the action bar, mirroring the tab handler in MainActivity.
 */
class MainPageListener extends ViewPager.SimpleOnPageChangeListener {
	final MainActivity activity;
	private final a actionBar;

	MainPageListener(MainActivity activity, final a actionBar) {
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(final int position) {
		actionBar
				.a(position);
	}
};
