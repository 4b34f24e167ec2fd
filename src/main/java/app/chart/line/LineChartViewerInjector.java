/*
 * Fills the themeColorsLiveData field of a LineChartViewerView with a LiveData of ThemeColors.
 * create wraps a provider. On every call, injectMembers asks that provider for a value and hands
 * it to the static injectData. injectData can also be called directly with a LiveData the caller
 * already has.
 */
package app.chart.line;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;

import dagger.MembersInjector;

public final class LineChartViewerInjector implements MembersInjector<LineChartViewerView> {
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

    public LineChartViewerInjector(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
        this.liveDataProvider = liveDataProvider;
    }

    public static MembersInjector<LineChartViewerView> create(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
        return new LineChartViewerInjector(liveDataProvider);
    }

    @Override
    public void injectMembers(LineChartViewerView instance) {
        injectData(instance, liveDataProvider.get());
    }

    public static void injectData(LineChartViewerView lineChartViewerView, LiveData<ThemeColors> liveData) {
        // Plain field assignment, so a later injection replaces any earlier value.
        lineChartViewerView.themeColorsLiveData = liveData;
    }
}
