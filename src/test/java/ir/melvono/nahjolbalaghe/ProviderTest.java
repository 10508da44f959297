/*
 * Checks NahjolBalagheContentProvider through the content resolver. It covers row counts and
 * lookup by id on nahjUri, adding, listing and deleting favourites on favUri, the joined view on
 * favViewUri, and the id returned by an insert. It also checks the IllegalArgumentException for
 * unsupported URI and operation pairs, and that the database file is copied once and then kept.
 */
package ir.melvono.nahjolbalaghe;

import static ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider.favDelUri;
import static ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider.favUri;
import static ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider.favViewUri;
import static ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider.nahjUri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;

public class ProviderTest extends AppTest {
    final ContentResolver resolver = context.getContentResolver();

    static String first(Cursor cursor, int column) {
        try {
            // "none" marks an empty cursor, so it can be told apart from a row whose column is
            // null.
            return cursor.moveToFirst() ? cursor.getString(column) : "none";
        } finally {
            cursor.close();
        }
    }

    static ContentValues item(String id) {
        ContentValues values = new ContentValues();
        values.put("item", id);
        return values;
    }

    @Test
    public void publicUrisAnswerAsTheCodeSays() {
        // There are 800 rows: 241 sermons, 79 letters and 480 sayings.
        assertEquals("800", first(resolver.query(nahjUri, new String[] {"count(*)"}, null, null, null), 0));
        // Appending an id to nahjUri selects that one row; 242 is the first letter, right after
        // the 241 sermons.
        assertEquals("نامه‌ي 1", first(resolver.query(Uri.withAppendedPath(nahjUri, "242"),
                new String[] {"name"}, null, null, null), 0));
        resolver.insert(favUri, item("242"));
        String[] projection = {"nahj._id", "item"};
        assertEquals("242", first(resolver.query(favViewUri, projection, "nahj._id=242", null, null), 1));
        // Row 243 exists but is not a favourite, so the view still returns a row for it, with a
        // null item.
        assertNull(first(resolver.query(favViewUri, projection, "nahj._id=243", null, null), 1));
        // Querying favUri returns the joined name of each favourite's row.
        assertEquals("نامه‌ي 1", first(resolver.query(favUri, new String[] {"name"}, null, null, null), 0));
        resolver.delete(favUri, "fav.item=?", new String[] {"242"});
        // After the delete, no favourite rows are left.
        assertEquals("none", first(resolver.query(favUri, null, null, null, null), 0));
        ContentValues row = new ContentValues();
        row.put("name", "حكمت 481");
        // The inserted row takes the next id, 801, and the returned URI carries it.
        assertEquals("nahjolbalaghe/801", resolver.insert(nahjUri, row).toString());

        // favDelUri answers no query, nahjUri allows no delete and favViewUri allows no insert.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(favDelUri, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(nahjUri, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(favViewUri, row));
    }

    @Test
    public void databaseIsCopiedOnFirstStartAndKeptOnTheNext() {
        // No database file exists before the provider first opens it.
        assertFalse(context.getDatabasePath("nahj.db").exists());
        resolver.insert(favUri, item("7"));
        // A second provider instance still sees the favourite, so the copy was not repeated over
        // the existing file.
        ContentProvider next = Robolectric.buildContentProvider(NahjolBalagheContentProvider.class).create().get();
        assertEquals("7", first(next.query(favUri, new String[] {"item"}, null, null, null), 0));
    }
}
