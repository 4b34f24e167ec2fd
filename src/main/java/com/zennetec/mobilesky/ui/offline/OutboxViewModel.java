package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.OfflineOutboxManager;

import java.util.List;

import offline.OfflineActionController;
import offline.SyncStatus2;

import app.res.OfflineModeManager;

/**
 * Outbox screen state. The CompositeDisposable here is owned by this ViewModel and is disposed in
 * onCleared, together with the injected sync view model.
 */
public class OutboxViewModel extends ViewModel {
    private final OfflineActionController outboxQueue;
    private final OfflineModeManager analytics;
    private final OfflineSyncViewModel stateListener;
    private final OfflineOutboxManager offlineCache;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    OutboxViewModel(OfflineOutboxManager offlineCache,
                            OfflineActionController outboxQueue,
                            OfflineModeManager analytics,
                            OfflineSyncViewModel stateListener) {
        this.outboxQueue = outboxQueue;
        this.offlineCache = offlineCache;
        this.analytics = analytics;
        this.stateListener = stateListener;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stateListener.dispose();
        disposables.dispose();
    }

    public void retryItem(OutboxItem item) {
        // Only items the outbox offers Delete for, pending or in SYNC_ERROR, are acted on. For those,
        // the action is deletion from the outbox manager.
        if (item.getStatus() != SyncStatus2.SYNC_ERROR && !item.isPending()) return;
        if (offlineCache != null) {
            offlineCache.deleteItem(item);
        }
    }

    public LiveData<Integer> getPendingCount() {
        if (offlineCache != null) {
            return offlineCache.getCount();
        }
        // With no manager, these return empty LiveData that never emits.
        return new MediatorLiveData<>();
    }

    public LiveData<List<OutboxItem>> getOutboxItems() {
        if (offlineCache != null) {
            return offlineCache.getItems();
        }
        return new MediatorLiveData<>();
    }

    public void refreshOutbox() {
        if (offlineCache != null) {
            offlineCache.refreshAll();
        }
    }
}
