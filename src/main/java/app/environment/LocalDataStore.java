/*
 * Declares storage operations for environment records. Reads return entities, lists, LiveData or
 * single string values by environment id, and writes save, update, insert, remove or clear
 * records. Subclasses implement all of them. The two concrete methods are built only on listAll()
 * and count().
 */
package app.environment;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class LocalDataStore {
    // region Reads

    public abstract EnvironmentEntity findByKey(String identifier);

    public abstract EnvironmentEntity findById(String environmentId);

    public abstract LiveData<List<EnvironmentEntity>> observeAll();

    public abstract List<EnvironmentEntity> listPending();

    public abstract List<EnvironmentEntity> listAll();

    public abstract int count();

    public abstract String readValue(String environmentId);

    public abstract String readDefault(String environmentId);

    public abstract String readTitle(String environmentId);

    // endregion

    // region Writes

    public abstract void save(String environmentId, boolean activateImmediately, boolean force,
                              String mandatoryPages);

    public abstract void update(String environmentId, String title);

    public abstract void remove(String environmentId, String title);

    public abstract void put(String environmentId, String title);

    public abstract long insertRecord(EnvironmentEntity entity);

    public abstract void clear();

    // endregion

    public abstract int size();

    /**
     * The highest insert order among the stored environments, or -1 when there are none.
     */
    public int getLastPosition() {
        // Starting at -1 makes an empty list return -1. For insert orders 0, 3 and 2, the loop
        // yields 3.
        int last = -1;
        for (EnvironmentEntity entity : listAll()) {
            last = Math.max(last, entity.getInsertOrder());
        }
        return last;
    }

    public boolean isEmpty() {
        // Uses count(), not size(). A count of 0 gives true, and any positive count gives false.
        return count() < 1;
    }
}
