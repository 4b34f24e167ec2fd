/*
 * Adapts the callbacks stored on an ObservableBuilder into an ObservableListener so an Observable2
 * can notify them. Each event method reads the matching callback from the owner at the moment the
 * event fires and skips the event when that callback is null. Otherwise it runs the callback
 * directly on the calling thread, or posts it to the owner's Android Handler when one is set.
 * Because the builder's fields are read live rather than copied, changes made to the builder after
 * subscribing still affect this listener.
 */
package com.zennetec.analytics.internal.utils.observables;

final class DispatchingListener implements ObservableListener {

    /**
     * The builder whose callback fields, handler and tag are read on every event; only the
     * reference is kept.
     */
    final ObservableBuilder owner;

    DispatchingListener(ObservableBuilder builder) {
        this.owner = builder;
    }

    @Override
    public void onSubscribe(Observable2 observable, Object value) {
        if (owner.onSubscribe == null) {
            return;
        } else if (owner.handler != null) {
            // When posted, the callback runs on the Handler's thread after this method has already
            // returned.
            owner.handler.post(() -> {
                notifyOnSubscribe(value);
            });
        } else {
            notifyOnSubscribe(value);
        }
    }

    @Override
    public void onUnchanged(Observable2 observable, Object prevValue, Object value) {
        if (owner.onUnchanged == null) {
            return;
        } else if (owner.handler != null) {
            owner.handler.post(() -> {
                notifyUnchanged(prevValue, value);
            });
        } else {
            notifyUnchanged(prevValue, value);
        }
    }

    @Override
    public void onValue(Observable2 observable, Object value) {
        if (owner.onValue == null) {
            return;
        } else if (owner.handler != null) {
            owner.handler.post(() -> {
                notifyValue(value);
            });
        } else {
            notifyValue(value);
        }
    }

    @Override
    public void onChanged(Observable2 observable, Object prevValue, Object value) {
        if (owner.onChanged == null) {
            return;
        } else if (owner.handler != null) {
            owner.handler.post(() -> {
                notifyChanged(prevValue, value);
            });
        } else {
            notifyChanged(prevValue, value);
        }
    }

    @Override
    public void onUnsubscribe(Observable2 observable, Object value) {
        if (owner.onUnsubscribe == null) {
            return;
        } else if (owner.handler != null) {
            owner.handler.post(() -> {
                notifyOnUnsubscribe(value);
            });
        } else {
            notifyOnUnsubscribe(value);
        }
    }

    @Override
    public Object getTag() {
        // Listeners made from the same builder share this tag, so Observable2.removeListenersByTag
        // can remove them together.
        return owner.tag;
    }

    private void notifyOnSubscribe(Object value) {
        owner.onSubscribe.accept(value);
    }

    private void notifyUnchanged(Object prevValue, Object value) {
        owner.onUnchanged.accept(prevValue, value);
    }

    private void notifyValue(Object value) {
        owner.onValue.accept(value);
    }

    private void notifyChanged(Object prevValue, Object value) {
        owner.onChanged.accept(prevValue, value);
    }

    private void notifyOnUnsubscribe(Object value) {
        owner.onUnsubscribe.accept(value);
    }
}
