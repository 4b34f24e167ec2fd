/*
 * Merges five callback interfaces into one and gives every inherited method an empty or neutral
 * default. An implementer can therefore override only the callbacks it cares about and still
 * satisfy all five contracts.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;

import com.zennetec.sdk.auth.InstanceSwitchReason;

import io.reactivex.rxjava3.core.Completable;

import app.access.AccessState;

import app.auth3.TokenType;

import app.instance.InstanceListener;

public interface InstanceSwitchListener extends InstanceListener, FlagListener, DeepLinkHandler, AppComponentListener, Listener {
    @Override
    default boolean canHandle(Uri uri, Context context) {
        // Returning false means a listener that does not override this never claims a deep link.
        return false;
    }

    @Override
    default void onComponentCreated(AppComponent appComponent) {
    }

    @Override
    default void onSwitchStart(AppComponent appComponent) {
    }

    @Override
    default void onEvent() {
    }

    @Override
    default void onSwitchComplete(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason) {
    }

    @Override
    default Completable prepareSwitch(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason) {
        // The Completable is already complete, so a listener with nothing to prepare adds no wait
        // for anything subscribing to it.
        return Completable.complete();
    }

    @Override
    default void onFlagChanged(boolean z) {
    }

    @Override
    default void restoreState(AppComponent appComponent, AccessState accessState, TokenType tokenType) {
    }

    @Override
    default void onSwitchFailed(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason) {
    }
}
