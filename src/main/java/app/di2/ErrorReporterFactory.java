/*
 * Supplies a ChartLabelFormatter that the module makes through createChartLabelFormatter, needing
 * nothing but the module.
 */
package app.di2;

import app.chart.summary.ChartLabelFormatter;

public final class ErrorReporterFactory implements dagger.internal.Factory<ChartLabelFormatter> {
    private final AppModule component;

    public ErrorReporterFactory(AppModule component) {
        this.component = component;
    }

    public static ErrorReporterFactory create(AppModule component) {
        return new ErrorReporterFactory(component);
    }

    /**
     * A null formatter throws NullPointerException.
     */
    public static ChartLabelFormatter provideErrorReporter(AppModule component) {
        // Takes no inputs, and the result goes through Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createChartLabelFormatter());
    }

    @Override
    public ChartLabelFormatter get() {
        // Each get() calls the module again, so this factory keeps no formatter between calls.
        return provideErrorReporter(component);
    }
}
