/*
 * Supplies MainActivity's five pages and their titles. Positions 0 to 2 are HekmatFragment
 * instances that differ only in their groupid argument, position 3 is BookFragment and position 4
 * is FavoritesFragment.
 */
package ir.melvono.nahjolbalaghe;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import ir.melvono.nahjolbalaghe.fragment.BookFragment;
import ir.melvono.nahjolbalaghe.fragment.FavoritesFragment;
import ir.melvono.nahjolbalaghe.fragment.HekmatFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;
	
	public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// All three fragments are built on every call, though only the one for the requested
		// position is returned.
		HekmatFragment fragment = new HekmatFragment();
		BookFragment bookFragment = new BookFragment();
		FavoritesFragment favoriteFragment = new FavoritesFragment();
		Bundle args = new Bundle();
		
		// Position 1 takes groupid 4 and position 2 takes groupid 3, so groupid is not position
		// plus one.
		switch (position) {
		case 0:
			args.putInt("groupid", 1);
			fragment.setArguments(args);
			return fragment;
		case 1:
			args.putInt("groupid", 4);
			fragment.setArguments(args);
			return fragment;
		case 2:
			args.putInt("groupid", 3);
			fragment.setArguments(args);
			return fragment;
		case 3:
			return bookFragment;
		case 4:
			return favoriteFragment;
			
		}
		// Positions outside 0 to 4 get null; getCount keeps the pager within that range.
		return null;		
	}

	@Override
	public int getCount() {
		return 5;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
		case 0:
			title = activity.getString(R.string.title_khotbeh);
			break;
		case 1:
			title = activity.getString(R.string.title_hekmat);
			break;
		case 2:
			title = activity.getString(R.string.title_nameha);
			break;
		case 3:
			title = activity.getString(R.string.app_name);
			break;
		case 4:
			title = activity.getString(R.string.title_BookMark);
			break;
		}

		return title;
	}

}
