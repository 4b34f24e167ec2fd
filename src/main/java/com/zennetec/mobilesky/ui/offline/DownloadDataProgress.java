package com.zennetec.mobilesky.ui.offline;

import android.view.View;

import androidx.databinding.ObservableInt;

/**
 * Progress of an offline data download as its indicator shows it.
 */
public final class DownloadDataProgress {

    private DownloadDataProgress() {
    }

    /**
     * Visibility of the indicator's two icons and its progress bar, each a View visibility
     * constant; the bound views follow every change. A new state shows only the primary icon.
     */
    public static class ViewState {
        public final ObservableInt primaryIconVisibility = new ObservableInt(View.VISIBLE);
        public final ObservableInt secondaryIconVisibility = new ObservableInt(View.GONE);
        public final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    }
}
