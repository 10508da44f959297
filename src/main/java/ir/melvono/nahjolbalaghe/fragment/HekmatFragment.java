/*
 * Lists the nahj rows of one type, taken from the "groupid" argument, ordered by cid and styled by
 * HekmatViewBinder. The type the loader used is copied into loadedGroupId. The click listener
 * sends that type, together with the tapped position, to the detail screen. On resume, the shared
 * Config.initialized flag triggers one rebind, so changed display settings take effect.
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

import ir.melvono.nahjolbalaghe.R;
import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;
import ir.melvono.nahjolbalaghe.tools.Config;

public class HekmatFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    SimpleCursorAdapter adapter;

    /**
     * The type requested in the arguments; loadedGroupId holds the type of the rows actually
     * shown.
     */
    public int groupId;
    public int loadedGroupId;
    ListView listView;



    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args)
    {
        loadedGroupId = groupId;
        final String[] projections = {"_id", "name"};
        // The selection is type=? with the group id as its argument. For example, groupid 3 gives
        // the rows whose type is 3, sorted by cid.
        return new CursorLoader(getActivity(), NahjolBalagheContentProvider.nahjUri, projections, "type=?", new String[]{String.valueOf(groupId)}, "cid");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_hekmat, container, false);
        final Bundle args = getArguments();
        // getArguments must carry "groupid": with no arguments this dereferences null, and a
        // missing key gives 0.
        groupId = args.getInt("groupid");
        // A loader kept across a rotation is reconnected without the create method, so the
        // recreated fragment records its type here too.
        loadedGroupId = groupId;
        getLoaderManager().initLoader(0, null, this);
        listView = (ListView) rootView.findViewById(R.id.listView_hekmat);
        adapter = new SimpleCursorAdapter(getActivity(), R.layout.simple_list_item_1, null, new String[]{"name"}, new int[]{android.R.id.text1}, 0);
        adapter.setViewBinder(new HekmatViewBinder(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HekmatItemClickListener(this));
        return rootView;
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader)
    {
        // Drops the old cursor so the adapter keeps no reference to it once the loader resets.
        adapter.swapCursor(null);
    }

    public void swapCursor(final Loader<Cursor> loader, final Cursor data)
    {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data)
    {
        swapCursor(loader, data);
    }

    @Override
    public void onResume()
    {
        // The flag is read and cleared here, so each time it is set the list is rebound only once.
        if (Config.initialized)
        {
            // Rebinding the rows runs HekmatViewBinder again, which reapplies the current font
            // name and size.
            adapter.notifyDataSetChanged();
            Config.initialized = false;
        }
        super.onResume();
    }
}
