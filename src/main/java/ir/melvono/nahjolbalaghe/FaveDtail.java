/*
 * Variant of NahjDetail that pages through favourite rows instead of one content type.
 * readIntentExtras reads only the start position and starts loader 0, and onCreateLoader queries
 * favUri. The inherited onLoadFinished clears the shared items list and calls populateItems, which
 * turns each row into a Saying, builds a new NahjPagerAdapter and moves to the start position.
 */
package ir.melvono.nahjolbalaghe;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;
import ir.melvono.nahjolbalaghe.model.Saying;

public class FaveDtail extends NahjDetail {

	/**
	 * Loads favourite rows newest first, as the favourites list shows them. The nahj id is
	 * aliased to NahjID so it does not clash with the favourite's own _id.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		String[] projection = { "fav._id", "nahj._id as NahjID", "name",
				"type", "facontent", "arcontent", "encontent", "item" };
		return new CursorLoader(this,
				NahjolBalagheContentProvider.favUri, projection, null, null,
				"fav._id DESC");
	}

	@Override
	public void populateItems(Loader<Cursor> loader, Cursor cursor) {

		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				Saying currentItem = new Saying();

				// Note holds the nahj id from the NahjID alias, the value that NahjDetail's
				// favourite toggle stores and that the menu compares against the tag.
				currentItem.setNote(cursor.getString(cursor
						.getColumnIndexOrThrow("NahjID")));

				currentItem.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("name")));

				currentItem.setSubject(cursor.getString(cursor
						.getColumnIndexOrThrow("arcontent")));

				currentItem.setText(cursor.getString(cursor
						.getColumnIndexOrThrow("facontent")));

				currentItem.setSource(cursor.getString(cursor
						.getColumnIndexOrThrow("encontent")));

				// Author gets the favourite row's own _id, kept apart from the nahj id held in
				// note.
				currentItem.setAuthor(cursor.getString(cursor
						.getColumnIndexOrThrow("_id")));

				currentItem.setTag(cursor.getString(cursor
						.getColumnIndexOrThrow("item")));

				currentItem.setNumber(cursor.getInt(cursor
						.getColumnIndexOrThrow("type")));

				items.add(currentItem);
				
				cursor.moveToNext();
			}
		}
		cursor.close();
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
			// Without extras no loader starts, so the pager stays empty.
			startPosition = extras.getInt("pos");
			this.getLoaderManager().initLoader(0, null, this);
		}
	}

}
