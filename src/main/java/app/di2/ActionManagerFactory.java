package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.utils.ActionManager;

public final class ActionManagerFactory {
    /**
     * The activity must be passed in by the caller, and the result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ActionManager provideActionManager(SingleTabActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModuleFactories.ActionManagerProvider.provideActionManager(activity)
        );
    }
}
