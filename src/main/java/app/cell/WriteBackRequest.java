package app.cell;

import android.os.Bundle;

import com.zennetec.mobilesky.utils.ActionManager;

/**
 * Immutable pairing of a write-back action with its extra data, held until the action is carried
 * out.
 */
class WriteBackRequest {
    private final ActionManager.WriteBackAction action;
    private final Bundle bundle;

    /**
     * Both values are stored as given; nothing here checks them for null.
     */
    WriteBackRequest(ActionManager.WriteBackAction action, Bundle bundle) {
        this.action = action;
        this.bundle = bundle;
    }

    /**
     * Action to be performed, when the action is triggered.
     */
    public ActionManager.WriteBackAction getAction() {
        return action;
    }

    /**
     * Additional data bundled with the action, when triggered.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
