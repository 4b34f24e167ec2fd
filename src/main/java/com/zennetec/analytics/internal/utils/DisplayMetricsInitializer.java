/*
 * Copies the application's screen density and density DPI into static fields of Clock.
 * setAppContext runs it right after storing the context, so getApplication has a context by then.
 */
package com.zennetec.analytics.internal.utils;

final class DisplayMetricsInitializer extends ErrorHandlingTask {
    @Override
    public void doWork() {
        Clock.density = AppContextHolder.getApplication().getResources().getDisplayMetrics().density;
        Clock.densityDpi =
                AppContextHolder.getApplication().getResources().getDisplayMetrics().densityDpi;
    }
}
