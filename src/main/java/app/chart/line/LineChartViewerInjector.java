package app.chart.line;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;

import dagger.MembersInjector;

/**
 * Sets the theme colors LiveData straight into the view's field, which must stay non-private.
 */
public final class LineChartViewerInjector implements MembersInjector<LineChartViewerView> {
    public static void injectData(LineChartViewerView lineChartViewerView, LiveData<ThemeColors> liveData) {
        lineChartViewerView.themeColorsLiveData = liveData;
    }
}
