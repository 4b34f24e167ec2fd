package com.zennetec.sdk.offline.db;

import androidx.room.RoomDatabase;

import java.util.Set;

/**
 * Room database holding the offline documents, feeds, scripts and attachments of one instance;
 * Room supplies the concrete subclass and its DAO. Schema version 5, reached from version 1 by
 * app.core2.OfflineDatabaseMigrations. A cache load writes its rows as pending (isPending 1)
 * and promotes them over the stored rows once it has finished.
 */
public abstract class OfflineDatabase extends RoomDatabase {

    public abstract OfflineDocumentStore offlineDao();

    /**
     * Deletes the pending rows of every table, so a new cache load starts from the stored data.
     */
    public void clearPendingData() {
        runInTransaction(() -> offlineDao().syncAll());
    }

    /**
     * A reset empties every table of the offline cache; otherwise only the pending rows of an
     * unfinished cache load are dropped.
     */
    public void resetOfflineData(boolean reset) {
        if (reset) {
            clearAllTables();
        } else {
            clearPendingData();
        }
    }

    /**
     * Replaces the stored rows with the pending rows of the finished cache load.
     */
    public void cleanUp() {
        runInTransaction(() -> offlineDao().refreshAll());
    }

    /**
     * Deletes the stored (non-pending) rows of the given ids, whose pending copies from the
     * current load take their place; the pending rows stay.
     */
    public void deleteObsoleteRecords(Set<String> documentIds, Set<String> itemIds) {
        runInTransaction(() -> offlineDao().removeStale(documentIds, itemIds));
    }
}
