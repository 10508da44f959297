/*
 * Exposes the app's SQLite tables "nahj" and "fav" through content URIs. A static UriMatcher maps
 * each URI to an integer code, and query, insert and delete all switch on that code. Queries build
 * single-table reads or joins between the two tables. Writes notify observers of the URI they were
 * made through, so cursors registered on that same URI reload. The DatabaseHelper is created in
 * onCreate and must exist before any other call reaches it.
 */
package ir.melvono.nahjolbalaghe.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import ir.melvono.nahjolbalaghe.database.DatabaseHelper;

public class NahjolBalagheContentProvider extends ContentProvider
{
    /**
     * Public URIs used by clients; each path is registered in the static block with its match
     * code.
     */
    public static final Uri nahjUri = Uri.parse("content://ir.melvono.nahjolbalaghe.contentprovider/nahjolbalaghe");
    public static final Uri favUri = Uri.parse("content://ir.melvono.nahjolbalaghe.contentprovider/fave");
    public static final Uri favDelUri = Uri.parse("content://ir.melvono.nahjolbalaghe.contentprovider/faveDel");
    public static final Uri favViewUri = Uri.parse("content://ir.melvono.nahjolbalaghe.contentprovider/faveView");

    /**
     * Built once in the static block; the codes are 10 for the list, 11 for a single row, 20 for
     * favorites, 21 for the favorites view and 22 for favorites delete.
     */
    private static final UriMatcher uriMatcher;

    private DatabaseHelper dbHelper;

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs)
    {
        // Only code 20 deletes rows; every other code, including -1 for an unmatched URI, falls to
        // the exception.
        final int type = uriMatcher.match(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (type) {
            case 20:
                final int deletedRows = db.delete("fav", selection, selectionArgs);
                // Notifies the same URI that was deleted through, so a cursor registered on favUri
                // is re-queried.
                getContext().getContentResolver().notifyChange(uri, null);
                return deletedRows;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public String getType(final Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values)
    {
        final int type = uriMatcher.match(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        long insertId;
        switch (type) {
            // Code 10 writes to nahj and code 20 to fav; the values are passed in as given, and a
            // failed insert yields -1 as the id.
            case 10:
                insertId = db.insert("nahj", null, values);
                break;
            case 20:
                insertId = db.insert("fav", null, values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.parse("nahjolbalaghe/"+insertId);    }

    @Override
    public boolean onCreate()
    {
        dbHelper = new DatabaseHelper(getContext());
        try
        {
            dbHelper.prepareDatabase();
        }
        catch (Exception ex)
        {

        }
        return false;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder)
    {
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case 10:
                queryBuilder.setTables("nahj");
                break;
            case 11:
                queryBuilder.setTables("nahj");
                // The "#" pattern matches only numeric segments, so the last segment here is a
                // number. For example, .../nahjolbalaghe/42 gives the condition _id=42, which is
                // ANDed with any selection the caller passes.
                queryBuilder.appendWhere(new StringBuilder("_id=").append(uri.getLastPathSegment()).toString());
                break;
            case 20:
                // Favorites first: one row per fav entry, joined to its nahj row through fav's
                // item column; the nahj columns are null when no row matches.
                queryBuilder.setTables("fav LEFT JOIN nahj ON nahj._id=item");
                break;
            case 21:
                // Every nahj row, with the fav columns filled only where a favorite points at it.
                queryBuilder.setTables("nahj LEFT JOIN fav ON nahj._id=item");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the query URI, so a notifyChange on that URI from insert or delete
        // makes loaders reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs)
    {
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    static
    {
        // -1 is the code returned for the root and for any URI that matches no pattern.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI("ir.melvono.nahjolbalaghe.contentprovider", "nahjolbalaghe", 10);
        uriMatcher.addURI("ir.melvono.nahjolbalaghe.contentprovider", "fave", 20);
        uriMatcher.addURI("ir.melvono.nahjolbalaghe.contentprovider", "faveView", 21);
        uriMatcher.addURI("ir.melvono.nahjolbalaghe.contentprovider", "faveDel", 22);
        uriMatcher.addURI("ir.melvono.nahjolbalaghe.contentprovider", "nahjolbalaghe/#", 11);
    }
}
