/*
 * Opens the detail screen for a tapped row. It passes the type the list was loaded with as "type"
 * and the row's position within that type's cid-ordered list as "pos".
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ir.melvono.nahjolbalaghe.NahjDetail;

class HekmatItemClickListener
        implements AdapterView.OnItemClickListener
{
    final HekmatFragment fragment;

    HekmatItemClickListener(final HekmatFragment hekmatFragment)
    {
        super();
        fragment = hekmatFragment;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        final Intent detailIntent = new Intent(fragment.getActivity(), NahjDetail.class);
        // Uses loadedGroupId rather than groupId so the type matches the rows on screen.
        detailIntent.putExtra("type", fragment.loadedGroupId);
        detailIntent.putExtra("pos", position);
        fragment.startActivity(detailIntent);
    }
}
