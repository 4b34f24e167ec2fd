/*
 * Receives the five events an Observable2 sends, each with the source observable, and exposes a
 * tag used to remove listeners as a group.
 */
package com.zennetec.analytics.internal.utils.observables;

public interface ObservableListener<T> {
    void onSubscribe(Observable2<T> observable, T value);
    void onUnchanged(Observable2<T> observable, T prevValue, T value);
    void onValue(Observable2<T> observable, T value);
    void onChanged(Observable2<T> observable, T prevValue, T value);
    void onUnsubscribe(Observable2<T>  observable, T value);
    Object getTag();
}
