package com.zennetec.mobilesky.ui.offline;

import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

/**
 * Outcome of an offline outbox sync: its code, with the alerts the server returned (ALERT) or the
 * failure of the request (REQUEST_FAILED).
 */
public class SyncResult {

    public enum SyncResultCode {
        SUCCESS,
        ALERT,
        ERROR,
        REQUEST_FAILED
    }

    public final SyncResultCode code;
    @Nullable public final List<AlertModel> alerts;
    @Nullable public final Throwable throwable;

    public SyncResult(SyncResultCode code) {
        this(code, null, null);
    }

    public SyncResult(SyncResultCode code, @Nullable List<AlertModel> alerts) {
        this(code, alerts, null);
    }

    public SyncResult(SyncResultCode code, @Nullable Throwable throwable) {
        this(code, null, throwable);
    }

    private SyncResult(SyncResultCode code, @Nullable List<AlertModel> alerts, @Nullable Throwable throwable) {
        this.code = code;
        this.alerts = alerts;
        this.throwable = throwable;
    }
}
