/*
 * Styles each search result row with the configured font and size before SimpleCursorAdapter's
 * normal binding fills in the text.
 */
package ir.melvono.nahjolbalaghe;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.tools.AppHelper;
import ir.melvono.nahjolbalaghe.tools.Config;

class SearchViewBinder implements SimpleCursorAdapter.ViewBinder {
    final SearchAcitivty activity;

    SearchViewBinder(SearchAcitivty activity) {
        this.activity = activity;
    }

    // styles the row text; returns false so the default binding still runs
    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Preferences are reloaded on every bind, so Config.fontName and Config.fontSize reflect
        // the latest saved settings; the typeface is likewise built from assets again for each
        // call.
        AppHelper.loadPreferences(this.activity.getBaseContext());

        TextView textView       = (TextView) view.findViewById(android.R.id.text1);
        Typeface typeface       = Typeface.createFromAsset(this.activity.getBaseContext().getAssets(), Config.fontName);

        textView.setTextSize(Integer.parseInt(Config.fontSize));
        textView.setTypeface(typeface);
        return false;
    }
}
