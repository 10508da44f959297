/*
 * Variant of NahjDetail that pages through search hits. readIntentExtras takes the word and the
 * start position, and onCreateLoader matches names containing the word in nahjUri, ordered by cid.
 * populateItems then turns each row into a Saying before installing a new pager adapter.
 */
package ir.melvono.nahjolbalaghe;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;
import ir.melvono.nahjolbalaghe.model.Saying;

public class SearchDetail extends NahjDetail {

	String searchWord = "";

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		String[] projection = { "_id", "name", "facontent", "arcontent",
				"encontent" };
		return new CursorLoader(this,
				NahjolBalagheContentProvider.nahjUri, projection,
				"name LIKE ?", new String[] { "%" + searchWord + "%" }, "cid");
	}

	@Override
	public void populateItems(Loader<Cursor> loader, Cursor cursor) {

		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				// Tag and number are not set, because the projection holds no item or type column.
				Saying currentItem = new Saying();

				currentItem.setNote(cursor.getString(cursor
						.getColumnIndexOrThrow("_id")));

				currentItem.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("name")));

				currentItem.setSubject(cursor.getString(cursor
						.getColumnIndexOrThrow("arcontent")));

				currentItem.setText(cursor.getString(cursor
						.getColumnIndexOrThrow("facontent")));

				currentItem.setSource(cursor.getString(cursor
						.getColumnIndexOrThrow("encontent")));

				items.add(currentItem);

				cursor.moveToNext();
			}
		}
		totalItems = items.size();
		pagerAdapter = new NahjPagerAdapter(this.getFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(startPosition);
		this.invalidateOptionsMenu();

	}

	@Override
	protected void readIntentExtras() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing word gives null, which turns the LIKE argument into "%null%".
			searchWord = extras.getString("word");
			startPosition = extras.getInt("pos");
			this.getLoaderManager().initLoader(0, null, this);
		}

	}

}
