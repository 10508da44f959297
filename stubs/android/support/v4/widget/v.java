// Stand-in for the support library's SimpleCursorAdapter.ViewBinder (obfuscated name
// android.support.v4.widget.v).
package android.support.v4.widget;

import android.database.Cursor;
import android.view.View;

public interface v {
    // set view value
    boolean a(View view, Cursor cursor, int columnIndex);
}
