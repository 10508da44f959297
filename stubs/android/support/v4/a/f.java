// Stand-in for the support library's CursorLoader (obfuscated name android.support.v4.a.f): the
// framework CursorLoader, which reloads when its URI is notified.
package android.support.v4.a;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;

public class f extends CursorLoader implements m {
    public f(Context context, Uri uri, String[] projection, String selection,
             String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
