/*
 * Declares the storage operations for OfflineWriteBackAction rows. Reads and the insert return
 * deferred RxJava or LiveData results that run only when subscribed or observed, while the two
 * deletes are plain methods that block the calling thread.
 */
package app.offline;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import app.offline2.OfflineWriteBackAction;

public abstract class OfflineWriteBackDao {

    public abstract Completable insert(OfflineWriteBackAction offlineWriteBackAction);

    public abstract Single<OfflineWriteBackAction> getById(int offlineWriteBackId);

    public abstract LiveData<List<OfflineWriteBackAction>> observeAll();

    public abstract Single<List<OfflineWriteBackAction>> getAll();

    public abstract Single<Integer> count();

    public abstract void deleteById(int offlineWriteBackId);

    public abstract void deleteAll();

}
