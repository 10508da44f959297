/*
 * Lists favorites by loading a cursor from favUri through a CursorLoader and binding each row's
 * "name" into a simple list item. The loaded cursor is swapped into the adapter, and an
 * empty-state label is shown when the cursor has no rows. Because the provider ties the cursor to
 * favUri, inserts or deletes through that URI reload the list.
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.R;
import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;

public class FavoritesFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    ListView favoritesList;
    SimpleCursorAdapter favoritesAdapter;
    TextView emptyView;
    View rootView = null;

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args)
    {
        // "fav._id" is qualified because the provider joins fav with nahj and both tables have an
        // _id column; "name" comes from the nahj side.
        final String[] projections = {"fav._id", "name"};
        return new CursorLoader(getActivity(), NahjolBalagheContentProvider.favUri, projections, null, null, "fav._id DESC");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.favorites_fragment, container, false);
        // Uses loader id 0, with this fragment receiving the callbacks.
        getLoaderManager().initLoader(0, null, this);

        favoritesList = (ListView) rootView.findViewById(R.id.listView_fav);

        emptyView = (TextView) rootView.findViewById(R.id.NoData);

        // The adapter starts with no cursor; rows appear once onLoadFinished swaps one in.
        favoritesAdapter = new SimpleCursorAdapter(getActivity(), R.layout.simple_list_item_1, null, new String[]{"name"}, new int[]{android.R.id.text1}, 0);

        favoritesList.setAdapter(favoritesAdapter);

        favoritesList.setOnItemClickListener(new FavoriteItemClickListener(this));

        return rootView;
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader)
    {
    }

    public void updateCursor(final Loader<Cursor> loader, final Cursor cursor)
    {
        favoritesAdapter.swapCursor(cursor);
        // INVISIBLE rather than GONE keeps the label's layout space while the list has rows.
        if (favoritesAdapter.getCount() <= 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data)
    {
        updateCursor(loader, data);
    }
}
