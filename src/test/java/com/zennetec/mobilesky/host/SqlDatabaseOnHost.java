package com.zennetec.mobilesky.host;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennetec.storage.SqlDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Host stand-in for the script storage's SQLCipher connection (SQLCipher's native library exists
 * only for Android's ABIs): the named database opens on Robolectric's own SQLite, unencrypted, and
 * runs the SQL it is given, as SqlDatabase does on a device.
 */
@Implements(SqlDatabase.class)
public class SqlDatabaseOnHost {
    private SQLiteDatabase database;
    private File file;

    @Implementation
    protected synchronized void connect(String name, int version) {
        if (database != null) database.close();
        file = RuntimeEnvironment.getApplication().getDatabasePath(name);
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    @Implementation
    protected synchronized boolean deleteDatabase() {
        SQLiteDatabase open = require();
        database = null;
        open.close();
        return SQLiteDatabase.deleteDatabase(file);
    }

    @Implementation
    protected void execute(String sql) {
        require().execSQL(sql);
    }

    @Implementation
    protected Cursor query(String sql) {
        return require().rawQuery(sql, new String[0]);
    }

    private synchronized SQLiteDatabase require() {
        if (database == null) throw new SqlDatabase.NotConnectedException();
        return database;
    }
}
