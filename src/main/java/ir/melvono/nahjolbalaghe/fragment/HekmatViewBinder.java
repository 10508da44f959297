/*
 * Styles each bound list row with the font file and size held in Config, reloading preferences
 * into Config before every bind.
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.tools.AppHelper;
import ir.melvono.nahjolbalaghe.tools.Config;

class HekmatViewBinder
        implements SimpleCursorAdapter.ViewBinder
{
    final HekmatFragment fragment;

    HekmatViewBinder(final HekmatFragment hekmatFragment)
    {
        super();
        fragment = hekmatFragment;
    }

    @Override
    public boolean setViewValue(final View view, final Cursor cursor, final int column)
    {
        // Preferences are reloaded on every bind, so a settings change shows as soon as rows are
        // rebound.
        AppHelper.loadPreferences(fragment.getActivity());
        final TextView itemText = (TextView) view.findViewById(android.R.id.text1);
        final Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(), Config.fontName);
        // fontSize is held as a string; a non-numeric value throws NumberFormatException.
        itemText.setTextSize(Integer.parseInt(Config.fontSize));
        itemText.setTypeface(font);
        // Returning false leaves the adapter to set the text itself after the styling applied
        // here.
        return false;
    }
}
