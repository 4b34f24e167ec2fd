/*
 * Callback interface that reports six kinds of action on an EnvironmentModel: selection, deletion,
 * edit, addition, sharing and removal; only selection carries the extra forceReset flag.
 */
package app.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

public interface EnvironmentActionListener {
    void onEnvironmentSelected(EnvironmentModel environmentModel, boolean forceReset);

    void onEnvironmentDeleted(EnvironmentModel environmentModel);

    void onEnvironmentEdited(EnvironmentModel environmentModel);

    void onEnvironmentAdded(EnvironmentModel environmentModel);

    void onEnvironmentShared(EnvironmentModel environmentModel);

    void onEnvironmentRemoved(EnvironmentModel environmentModel);
}
