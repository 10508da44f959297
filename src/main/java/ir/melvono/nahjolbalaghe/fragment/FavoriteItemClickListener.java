/*
 * Opens the favorite detail screen for a tapped favorites row, passing only the row position as
 * "pos".
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ir.melvono.nahjolbalaghe.FaveDtail;

class FavoriteItemClickListener
        implements AdapterView.OnItemClickListener
{

    final FavoritesFragment fragment;


    FavoriteItemClickListener(final FavoritesFragment favoritesFragment)
    {

        fragment = favoritesFragment;

    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int pos, final long id)
    {

        final Intent detailIntent = new Intent(fragment.getActivity(), FaveDtail.class);

        // The position follows the list's order, which is newest favorite first because the loader
        // sorts by fav._id descending; the row id is not passed.
        detailIntent.putExtra("pos", pos);

        fragment.startActivity(detailIntent);

    }
}
