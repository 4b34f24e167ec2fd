/*
 * Declares callbacks for moving from one AppComponent to another, with an InstanceSwitchReason
 * passed on completion, on failure and while preparing. prepareSwitch returns a Completable, so
 * that work may finish asynchronously.
 */
package app.account;

import app.core2.AppComponent;
import app.auth3.TokenType;
import app.access.AccessState;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import io.reactivex.rxjava3.core.Completable;

public interface InstanceSwitchListener {

    void onSwitchStart(AppComponent oldAccount);

    void onSwitchComplete(AppComponent newAccount, InstanceSwitchReason reason);

    void onSwitchFailed(AppComponent oldAccount, InstanceSwitchReason reason);

    Completable prepareSwitch(AppComponent currentAccount, InstanceSwitchReason reason);

    void restoreState(AppComponent account, AccessState previousAccessState, TokenType mobileAuthSubtype);
}
