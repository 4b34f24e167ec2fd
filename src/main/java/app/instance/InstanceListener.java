package app.instance;

import com.zennetec.sdk.auth.InstanceSwitchReason;

import io.reactivex.rxjava3.core.Completable;

import app.access.AccessState;
import app.auth3.TokenType;
import app.core2.AppComponent;

/**
 * Told about each step of a switch from one instance (environment) to another: the preparation,
 * its start, and whether it completed or failed. restoreState hands over the access state and the
 * token type the new component starts with.
 */
public interface InstanceListener {
    Completable prepareSwitch(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason);

    void onSwitchStart(AppComponent appComponent);

    void onSwitchComplete(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason);

    void onSwitchFailed(AppComponent appComponent, InstanceSwitchReason instanceSwitchReason);

    void restoreState(AppComponent appComponent, AccessState accessState, TokenType tokenType);
}
