package app.di2;

import app.core2.ServiceNowManager;
import dagger.internal.Factory;

public final class PermissionProvider {
    /**
     * Returns the primitive result of AppModule.isFeatureEnabled for the given ServiceNowManager.
     */
    public static boolean providePermission(AppModule appModule, ServiceNowManager sessionManager) {
        return appModule.isFeatureEnabled(sessionManager);
    }
}
