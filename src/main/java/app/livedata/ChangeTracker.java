package app.livedata;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import events.Signal;

/**
 * A one-shot signal without a payload: each markChanged (or trigger) is delivered once to the
 * observer, as SingleEventLiveData2 does for values.
 */
public class ChangeTracker extends SingleEventLiveData2<Signal> {

    private final AtomicBoolean cleared = new AtomicBoolean(false);

    /** Posts the signal; safe from any thread. */
    public void markChanged() {
        cleared.set(false);
        postValue(Signal.INSTANCE);
    }

    /** Drops a signal that has not been delivered yet; the next markChanged is delivered again. */
    public void clear() {
        cleared.set(true);
    }

    public void trigger() {
        markChanged();
    }

    /** Runs the callback for each delivered signal while the owner is active. */
    public void observeEvent(LifecycleOwner owner, Runnable callback) {
        observe(owner, signal -> {
            if (!cleared.get()) {
                callback.run();
            }
        });
    }
}
