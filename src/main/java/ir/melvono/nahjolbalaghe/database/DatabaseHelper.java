/*
 * Installs a prebuilt SQLite database from the app's assets as the app's database file. The
 * constructor must run first, since it sets the shared path. prepareDatabase copies the asset in
 * on first run. If the file exists but the "NewDB" preference is still "0", it replaces the file
 * through onUpgrade. Either way it then sets the preference to "1", which stops later calls from
 * replacing the file. onCreate builds no tables because the schema arrives with the copied file.
 */
package ir.melvono.nahjolbalaghe.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.melvono.nahjolbalaghe.tools.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * copyDatabase and databaseExists both build the file path from the context's database
     * directory plus databaseName.
     */
    private static String databasePath;
    private static String databaseName = "nahj.db";
    static SQLiteDatabase database;
    public Context context;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        this.context = context;
        // The path is static, so every helper shares the one set by the most recent construction.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";

    }

    // copies the bundled database from assets over the app's database file
    private void copyDatabase() throws IOException {
        InputStream fileInput = context.getAssets().open(databaseName);
        OutputStream output = new FileOutputStream(databasePath + databaseName);
        // Copies in 1 KB chunks; read returns -1 at end of stream, which the count <= 0 test
        // treats as done.
        byte[] buffer = new byte[1024];
        while(true) {
            int count = fileInput.read(buffer);
            if (count <= 0) {
                output.flush();
                output.close();
                fileInput.close();
                return;
            } else {
                output.write(buffer, 0, count);
            }
        }
    }

    public void prepareDatabase() throws IOException {
        if (databaseExists()) {
            // A non-numeric stored value makes Integer.valueOf throw NumberFormatException out of
            // this method.
            int appDbVersion    = Integer.valueOf(PreferenceHelper.getString(this.context, "NewDB", "0")).intValue();
            int currentVersion  = 1;

            if (appDbVersion == 0) {
                // onUpgrade ignores the connection and both version numbers and simply replaces
                // the file from assets.
                onUpgrade(database, currentVersion, 2);
                PreferenceHelper.putString(this.context, "NewDB", "1");
            }
        } else {
            // Opening the database first makes the target directory exist before copyDatabase
            // overwrites the file; the connection is closed so the next open sees the copy.
            getWritableDatabase();
            close();
            copyDatabase();
            PreferenceHelper.putString(this.context, "NewDB", "1");
        }
    }

    public boolean databaseExists() {
        return new File(databasePath + databaseName).exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            new File(databasePath + databaseName).delete();
            copyDatabase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public synchronized void close() {
        // Closes the static connection only when one has been assigned, then the helper's own.
        if(database != null)
            database.close();

        super.close();
    }
}
