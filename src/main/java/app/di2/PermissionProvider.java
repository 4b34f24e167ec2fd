package app.di2;

import core.SessionManager;
import dagger.internal.Factory;

public final class PermissionProvider {
    /**
     * Returns the primitive result of AppModule.isFeatureEnabled for the given SessionManager.
     */
    public static boolean providePermission(AppModule appModule, SessionManager sessionManager) {
        return appModule.isFeatureEnabled(sessionManager);
    }
}
