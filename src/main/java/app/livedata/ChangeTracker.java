package app.livedata;

import androidx.lifecycle.LifecycleOwner;

import events.Signal;

/**
 * A one-shot signal without a payload: each markChanged (or trigger) is delivered once to the
 * observer, as SingleEventLiveData2 does for values.
 */
public class ChangeTracker extends SingleEventLiveData2<Signal> {

    /** Posts the signal; safe from any thread. */
    public void markChanged() {
        postValue(Signal.INSTANCE);
    }

    public void trigger() {
        markChanged();
    }

    /** Runs the callback for each delivered signal while the owner is active. */
    public void observeEvent(LifecycleOwner owner, Runnable callback) {
        observe(owner, signal -> callback.run());
    }
}
