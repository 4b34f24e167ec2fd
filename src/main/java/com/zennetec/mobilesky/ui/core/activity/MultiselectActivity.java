package com.zennetec.mobilesky.ui.core.activity;

import androidx.databinding.ObservableBoolean;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Multi-select screen, injected through MultiselectSubcomponent; its layout is bound by
 * MultiselectScreenBinding. Nothing in the app starts it.
 */
public class MultiselectActivity extends DaggerAppCompatActivity {

    /**
     * Screen state the binding observes: selection mode shows the action and submit buttons,
     * loading shows the subtitle.
     */
    public static class MultiselectState {
        public final ObservableBoolean isSelectionMode = new ObservableBoolean();
        public final ObservableBoolean isLoading = new ObservableBoolean();
    }
}
