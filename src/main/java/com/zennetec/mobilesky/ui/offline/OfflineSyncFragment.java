/*
 * Abstract base for the offline sync dialogs, together with the callback contract a sync view
 * implements for progress, results, alerts, retry, cancel and dismissal.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.BaseAlertDialogFragment;
import app.livedata.SingleEventLiveData2;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

/**
 * Base dialog fragment for offline sync; retains its instance and declares the sync view callbacks.
 */
public abstract class OfflineSyncFragment extends BaseAlertDialogFragment {

    /**
     * Package-private, so only classes in this package can subclass it; retaining the instance
     * keeps the fragment object across activity recreation.
     */
    OfflineSyncFragment() {
        setRetainInstance(true);
    }

    public interface OfflineSyncView{
        void showProgress(AppCompatActivity activity);
        void showResult(AppCompatActivity activity, SyncResult result);

        void setSyncing(boolean value);

        SingleEventLiveData2<SyncResult> getSyncStatus();
        void retry();

        void hideProgress();

        void onCancel();

        void showAlerts(AppCompatActivity activity, List<AlertModel> alerts);
        void onDismissed();
    }
}
