/*
 * Search results screen. The query from an ACTION_SEARCH intent drives loader 0, which matches
 * names containing the query in nahjUri and passes the cursor to a SimpleCursorAdapter on the
 * list. A not-found text shows when nothing matches. Row views go through SearchViewBinder, and
 * taps go through SearchItemClickListener.
 */
package ir.melvono.nahjolbalaghe;

import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;

public class SearchAcitivty extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	SimpleCursorAdapter resultAdapter;
	ListView resultList;
	TextView noDataView;
	/**
	 * Stays empty for intents that are not searches, and the pattern "%%" then matches every
	 * non-null name.
	 */
	String query = "";

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// map Persian yeh and kaf to their Arabic forms
		query = query.replaceAll("\u06cc", "\u064a");
		query = query.replaceAll("\u06a9", "\u0643");
		
		String[] projection = { "_id", "name" };
		// The query is wrapped in % on both sides for a substring match, so "ab" becomes "%ab%".
		// It is passed as a bound selection argument, so quotes in it don't alter the SQL.
		return new CursorLoader(this,
				NahjolBalagheContentProvider.nahjUri, projection,
				"name LIKE ?", new String[] { "%" + query + "%" }, "cid");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

		// Drops the adapter's cursor so the list stops using the one the loader is about to
		// release.
		resultAdapter.swapCursor(null);
	}

	public void showResults(Loader<Cursor> loader, Cursor cursor) {
		resultAdapter.swapCursor(cursor);

		// An empty result shows the not-found text; otherwise the text is hidden but keeps its
		// space, since it is INVISIBLE rather than GONE.
		if (resultAdapter.getCount() <= 0) {
			noDataView.setVisibility(View.VISIBLE);
			noDataView.setText(getResources().getString(R.string.notFound));
		} else
			noDataView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		showResults(loader, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.fragment_hekmat);

		Intent intent = getIntent();
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			query = intent.getStringExtra(SearchManager.QUERY);
		}

		// The load is only started here. Its results arrive through onLoadFinished, which needs
		// resultAdapter and noDataView as set below.
		this.getLoaderManager().initLoader(0, null, this);
		resultList = (ListView) findViewById(R.id.listView_hekmat);
		noDataView = (TextView) findViewById(R.id.NoData);
		resultAdapter = new SimpleCursorAdapter(this,
				R.layout.simple_list_item_1, null, new String[] { "name" },
				new int[] { android.R.id.text1 }, 0);

		resultAdapter.setViewBinder(new SearchViewBinder(this));

		resultList.setAdapter(resultAdapter);

		resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
