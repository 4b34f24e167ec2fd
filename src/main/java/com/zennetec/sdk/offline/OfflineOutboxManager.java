/*
 * Merges two sources of pending offline work into one list sorted by date: write-back actions from
 * OfflineActionController and attachment items from PendingAttachmentRepository. A
 * MediatorLiveData listens to each repository's LiveData. Each emission replaces that source's
 * cached copy and rebuilds the merged list, and count follows the list size. The other methods
 * send deletes, clears, counts and sync to the owning repository; they skip a null repository,
 * except countPending and syncAll, which need both.
 */
package com.zennetec.sdk.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import offline.OfflineActionController;
import offline.PendingAttachmentRepository;

import app.offline2.Item;
import app.offline2.OfflineWriteBackAction;

public class OfflineOutboxManager {
    private final PendingAttachmentRepository localRepository;
    private final OfflineActionController remoteRepository;
    /**
     * MediatorLiveData observes its sources only while it has an active observer, so the merged
     * list is rebuilt only then.
     */
    private final MediatorLiveData<List<OutboxItem>> items = new MediatorLiveData<>();
    /**
     * The constructor always replaces this with a size mapping of items, so observers never get
     * this initial object.
     */
    private LiveData<Integer> count = new MutableLiveData<>(0);
    private ArrayList<OfflineWriteBackAction> remoteItems = new ArrayList<>();
    private ArrayList<Item> localItems = new ArrayList<>();
    private List<AlertModel> alerts;

    public OfflineOutboxManager(OfflineActionController wide, PendingAttachmentRepository localActionService) {
        this.remoteRepository = wide;
        this.localRepository = localActionService;
        this.observeSources();
    }

    private void observeSources() {
        if (remoteRepository != null) {
            LiveData<List<OfflineWriteBackAction>> remoteSource = remoteRepository.observePendingRecords();
            items.addSource(remoteSource, this::onRemoteItemsChanged);
        }
        if (localRepository != null) {
            LiveData<List<Item>> localSource = localRepository.observeRecords();
            items.addSource(localSource, this::onLocalItemsChanged);
        }
        // Emits the size each time items emits; for example, 2 remote actions and 3 local items
        // give 5.
        count = Transformations.map(items, List::size);
    }

    private void onRemoteItemsChanged(List<OfflineWriteBackAction> list) {
        // The list is copied so later changes to the repository's list leave the cache unchanged;
        // null removes this source's entries from the merged list.
        if(list != null){
            remoteItems = new ArrayList<>(list);
        } else {
            remoteItems.clear();
        }
        refreshItems();
    }

    private void onLocalItemsChanged(List<Item> list) {
        if(list != null){
            localItems = new ArrayList<>(list);
        } else {
            localItems.clear();
        }
        refreshItems();
    }

    private void refreshItems() {
        // Both element types are OutboxItem here; the result is sorted oldest first by createdAt,
        // so getCreatedAt must not return null or the comparison throws.
        ArrayList<OutboxItem> list = new ArrayList<>(remoteItems);
        list.addAll(localItems);
        Collections.sort(list, (o1, o2) -> compareByDate(o1, o2));
        // setValue must run on the main thread; MediatorLiveData delivers source changes there.
        items.setValue(list);
    }

    /**
     * Clears both stores; the merged list updates when their LiveData emits.
     */
    public void refreshAll() {
        if (remoteRepository != null) {
            remoteRepository.clearWriteBackActions();
        }
        if (localRepository != null) {
            localRepository.clearRecords();
        }
    }

    public void deleteItem(OutboxItem outboxItem) {
        if (outboxItem == null) return;
        OutboxItem.Id id = outboxItem.getId();
        // Id.type selects the owner: for a remote action setMaxRetries is called with the id, and
        // a local item is deleted by id; other types are ignored.
        if (id.type.equals(OfflineWriteBackAction.class)) {
            if(remoteRepository != null){
                remoteRepository.setMaxRetries(id.id);
            }
        } else if (id.type.equals(Item.class)) {
            if(localRepository != null){
                localRepository.deleteRecord(id.id);
            }
        }
    }

    public List<AlertModel> getAlerts() {
        return alerts;
    }

    public io.reactivex.rxjava3.core.Single<Integer> countPending() {
        // With either repository missing, this reports 0 instead of a partial count.
        if (remoteRepository == null || localRepository == null) {
            return io.reactivex.rxjava3.core.Single.just(0);
        }
        // zip waits for both counts; for example, 4 pending actions and 1 record give 5.
        return io.reactivex.rxjava3.core.Single.zip(remoteRepository.countPendingActions(), localRepository.countRecords(),
                (c1, c2) -> addCounts(c1, c2)
        );
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    /**
     * Only cached remote actions are searched, so local items are never matched; returns null if
     * nothing has this id.
     */
    public OutboxItem findItemById(int itemId) {
        for (OfflineWriteBackAction d: remoteItems) {
            if(itemId == d.getId().id) return d;
        }
        return null;
    }

    public LiveData<List<OutboxItem>> getItems() {
        return items;
    }

    public void setAlerts(List<AlertModel> alerts) {
        this.alerts = alerts;
    }

    public io.reactivex.rxjava3.core.Completable syncAll() {
        // Fails at once instead of syncing only one side.
        if(remoteRepository == null || localRepository == null){
            return io.reactivex.rxjava3.core.Completable.error(new Throwable("Repositories null! Something is wrong with the environment"));
        }
        // The local clear starts only after clearDocuments completes; if the first step errors,
        // the second does not run.
        return remoteRepository.clearDocuments().andThen(localRepository.clearRecordsAsync());
    }

    private static Integer addCounts(Integer c1, Integer c2) {
        return c1 + c2;
    }

    private static int compareByDate(OutboxItem o1, OutboxItem o2) {
        return o1.getCreatedAt().compareTo(o2.getCreatedAt());
    }
}
