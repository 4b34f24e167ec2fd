/*
 * Sets ProgressFragment's two package fields, the offline mode manager and the theme colours
 * LiveData. Both must be set before onCreateView runs, because it reads them.
 */
package offline2;

import androidx.lifecycle.LiveData;

import app.res.OfflineModeManager;
import app.state.ThemeColors;

import app.config.FieldInjector;

public final class ProgressFragmentInjector implements FieldInjector<ProgressFragment> {

    public static void injectDownloadState(ProgressFragment instance, OfflineModeManager downloadState) {
        instance.downloadState = downloadState;
    }

    public static void injectProgressState(ProgressFragment instance,
            LiveData<ThemeColors> progressState) {
        instance.progressState = progressState;
    }
}
