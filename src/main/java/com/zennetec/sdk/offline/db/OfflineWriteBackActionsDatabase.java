/*
 * Room database type that exposes the DAO for stored write-back actions.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.RoomDatabase;

import app.offline.OfflineWriteBackDao;

public abstract class OfflineWriteBackActionsDatabase extends RoomDatabase {

    public abstract OfflineWriteBackDao getOfflineWriteBackDao();
}
