package app.di2;

import app.core2.ServiceNowManager;

public final class StringFactory2 {
    /**
     * Only the static method exists, and the region is returned without
     * Preconditions.checkNotNullFromProvides.
     */
    public static String provideString(AppModule component, ServiceNowManager serviceNowManager) {
        String result = component.getRegion(serviceNowManager);
        return result;
    }
}
