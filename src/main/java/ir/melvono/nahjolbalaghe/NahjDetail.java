/*
 * Pages through sayings loaded from the content provider, one Saying per row in a static items
 * list. onCreate resets that state and calls readIntentExtras, which starts loader 0.
 * onLoadFinished then clears the list, and populateItems refills it and installs a new
 * NahjPagerAdapter at startPosition. The menu shows, toggles and shares the current row, and
 * FaveDtail and SearchDetail override the query, the row mapping and the extras.
 */
package ir.melvono.nahjolbalaghe;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;
import ir.melvono.nahjolbalaghe.model.Saying;
import ir.melvono.nahjolbalaghe.tools.AppHelper;
import ir.melvono.nahjolbalaghe.tools.Config;
import ir.melvono.nahjolbalaghe.tools.FontChecker;

import java.util.ArrayList;
import java.util.List;

public class NahjDetail extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	protected NahjPagerAdapter pagerAdapter;
	protected static ViewPager pager;
	protected static int totalItems;
	protected int startPosition;
	protected int itemId;
	protected static int contentType;
	/**
	 * Raw-typed and static, so each read casts to Saying; onCreate replaces it with a new list.
	 */
	protected static List items = new ArrayList();
	/**
	 * Note and tag of the current row; when they are equal, the favourite icon is shown as
	 * important.
	 */
	protected static String currentItemId;
	protected static String currentFavId;
	protected static boolean rtl;
	protected static int sayingNumber;
	Saying currentItem;
	private static MenuItem favMenuItem;
	protected static boolean loaded = false;

	/**
	 * getFontScale picks the shared text: 1 shares getText (facontent), 2 getSubject (arcontent)
	 * and 3 getSource (encontent). Any other value shares only the app name line.
	 */
	private Intent buildShareIntent() {
		Intent shareIntent = null;

		String shareText = "";

		switch (((Saying) items.get(pager.getCurrentItem())).getFontScale()) {
		case 1:
			shareText = ((Saying) items.get(pager.getCurrentItem())).getText();
			break;
		case 2:
			shareText = ((Saying) items.get(pager.getCurrentItem()))
					.getSubject();
			break;
		case 3:
			shareText = ((Saying) items.get(pager.getCurrentItem())).getSource();
			break;
		}

		shareText = this.getResources().getString(R.string.app_name) + "\n"
				+ shareText;
		shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				this.getResources().getString(R.string.app_name));
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

		return shareIntent;
	}

	/**
	 * A positive itemId loads every favViewUri row in nahj._id order and reuses itemId as the
	 * start page index. Otherwise only rows whose type equals contentType load, in cid order.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int type, Bundle args) {
		String[] projection = { "nahj._id", "name", "type", "facontent",
				"arcontent", "encontent", "item" };
		Loader<Cursor> cursorLoader = null;
		if (itemId > 0) {
			cursorLoader = new CursorLoader(this,
					NahjolBalagheContentProvider.favViewUri, projection, null,
					null, "nahj._id");
			startPosition = itemId;
		} else {
			cursorLoader = new CursorLoader(this,
					NahjolBalagheContentProvider.favViewUri, projection,
					"type=?", new String[] { String.valueOf(contentType) },
					"cid");
		}
		return cursorLoader;
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	/**
	 * Note takes _id, tag takes item and number takes type, and the favourite toggle treats a null
	 * tag as not a favourite. A null cursor leaves the list empty, yet the adapter is still
	 * rebuilt.
	 */
	public void populateItems(Loader<Cursor> loader, Cursor cursor) {
		if (cursor != null) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				currentItem = new Saying();
				currentItem.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("name")));

				currentItem.setSubject(cursor.getString(cursor
						.getColumnIndexOrThrow("arcontent")));

				currentItem.setText(cursor.getString(cursor
						.getColumnIndexOrThrow("facontent")));

				currentItem.setNote(cursor.getString(cursor
						.getColumnIndexOrThrow("_id")));

				currentItem.setSource(cursor.getString(cursor
						.getColumnIndexOrThrow("encontent")));

				currentItem.setTag(cursor.getString(cursor
						.getColumnIndexOrThrow("item")));

				currentItem.setNumber(cursor.getInt(cursor
						.getColumnIndexOrThrow("type")));

				items.add(currentItem);
				cursor.moveToNext();
			}
		}
		// The cursor stays open: its loader owns it and may deliver it again.
		// totalItems is set before the adapter is created, keeping the count and the list in step.
		totalItems = items.size();
		pagerAdapter = new NahjPagerAdapter(this.getFragmentManager());

		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(startPosition);

		this.invalidateOptionsMenu();
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// A restarted loader delivers every row again, so the list is rebuilt, not appended to.
		items.clear();
		populateItems(loader, data);
	}

	/**
	 * Without extras nothing loads. Missing int keys read as 0, so a missing id selects the type
	 * query.
	 */
	protected void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			contentType = extras.getInt("type");
			startPosition = extras.getInt("pos");
			itemId = extras.getInt("id");
			this.getLoaderManager().initLoader(0, null, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.loadPreferences(getBaseContext());
		rtl = FontChecker.isStartAligned();
		if (Config.nightMode)
			setTheme(R.style.Theme_AppCompat);
		else
			setTheme(R.style.Theme_AppCompat_Light);

		setContentView(R.layout.fragment_pager);
		try {
			// Static fields keep values from an earlier instance, so they are reset before the
			// loader refills items.
			items = new ArrayList();
			pagerAdapter = null;
			pager = null;
			totalItems = 0;
			startPosition = 0;
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		getActionBar().setDisplayHomeAsUpEnabled(true);

		pager = (ViewPager) findViewById(R.id.pager);

		pager.setOnPageChangeListener(new NahjDetailPageListener(this));

		readIntentExtras();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.detail, menu);

		favMenuItem = menu.findItem(R.id.action_fav);

		MenuItem searchMenuItem = menu.findItem(R.id.action_search);
		searchMenuItem.setVisible(false);

		// With no rows yet, the icon keeps its menu default, and populateItems invalidates the
		// menu once rows arrive. A null tag also keeps the default.
		if (items.size() > 0) {
			currentItemId = ((Saying) items.get(pager.getCurrentItem())).getNote();
			currentFavId = ((Saying) items.get(pager.getCurrentItem())).getTag();

			if (currentFavId != null) {
				if (currentFavId.equals(currentItemId))
					favMenuItem.setIcon(getResources().getDrawable(
							R.drawable.ic_action_important));
				else
					favMenuItem.setIcon(getResources().getDrawable(
							R.drawable.ic_action_not_important));
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		case R.id.action_share:
			startActivity(buildShareIntent());
			break;
		case R.id.action_fav:

			// A null tag inserts a fav row whose item is the note and copies the note into the
			// tag. Otherwise fav rows with that item are deleted and the tag is cleared. The list
			// is edited in place, not reloaded, so the rebuilt menu shows the new icon at once.
			currentFavId = ((Saying) items.get(pager.getCurrentItem())).getTag();
			ContentValues values = new ContentValues();
			values.put("item", ((Saying) items.get(pager.getCurrentItem())).getNote());

			if (currentFavId == null) {
				getContentResolver().insert(
						NahjolBalagheContentProvider.favUri, values);
				((Saying) items.get(pager.getCurrentItem())).setTag(((Saying) items
						.get(pager.getCurrentItem())).getNote());
			} else {
				getContentResolver()
						.delete(NahjolBalagheContentProvider.favUri,
								"fav.item=?",
								new String[] { String
										.valueOf(((Saying) items.get(pager
												.getCurrentItem())).getNote()) });
				((Saying) items.get(pager.getCurrentItem())).setTag(null);
			}

			this.invalidateOptionsMenu();

			break;
		}
		// Every case falls through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs when the pager shows another row, so the options menu shows that row's favourite icon.
	 */
	public void onPageChanged() {
		this.invalidateOptionsMenu();
	}

	@Override
	protected void onResume() {
		System.out.println(Config.initialized);
		// When Config.initialized is set, preferences reload and the loader restarts, so
		// onLoadFinished rebuilds the list.
		if (Config.initialized) {
			AppHelper.loadPreferences(getBaseContext());
			System.out.println("Change !");
			this.getLoaderManager().restartLoader(0, null, this);
		}
		super.onResume();
	}

}
