// Stand-in for the support library's SimpleCursorAdapter (obfuscated name
// android.support.v4.widget.t): the framework SimpleCursorAdapter.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

public class t extends SimpleCursorAdapter {
    public t(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    // swap cursor
    public Cursor b(Cursor cursor) {
        return swapCursor(cursor);
    }

    // view binder
    public void a(final v binder) {
        setViewBinder(new ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                return binder.a(view, cursor, columnIndex);
            }
        });
    }
}
