/*
 * Maps the section at a list position to the integer view type that SectionAdapter uses both to
 * create and to bind holders. The result depends on the section's type and its loading flag, the
 * placeholder flag, and the offline state from the injected manager. For charts it also depends on
 * whether the device is a tablet. Loading sections become SHIMMER unless placeholders are enabled,
 * and loading charts and visualizations keep their real type while offline. Out-of-range positions
 * and section types without a case yield -1.
 */
package app.carousel;

import android.content.Context;

import app.res.OfflineModeManager;
import app.util.KeyboardUtils2;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import java.util.List;

public class SectionViewTypeResolver {
    /**
     * Each code must be unique, because SectionAdapter switches on these values in both
     * onCreateViewHolder and onBindViewHolder.
     */
    static final int ITEM_VERTICAL        = 4;
    static final int ITEM_HORIZONTAL      = 5;
    static final int CARD                 = 1;
    static final int CHART_VERTICAL_COL   = 9;
    static final int CHART_SINGLE_COL     = 8;
    static final int CARD_SLIDE_VERTICAL  = 11;
    static final int CARD_SLIDE_HORIZONTAL = 12;
    static final int SHIMMER              = 6;
    static final int MEDIA                = 7;

    static final int NAVIGATION_ICON_CONDENSED     = 16;
    static final int NAVIGATION_IMAGE_CONDENSED    = 19;
    static final int NAVIGATION_BASIC_CONDENSED    = 22;
    static final int NAVIGATION_ICON_NO_CARDSTYLE  = 17;
    static final int NAVIGATION_IMAGE_NO_CARDSTYLE = 20;
    static final int NAVIGATION_BASIC_NO_CARDSTYLE = 23;
    static final int NAVIGATION_ICON_TILE          = 18;
    static final int NAVIGATION_IMAGE_TILE         = 21;
    static final int NAVIGATION_BASIC_TILE         = 24;

    static final int CHART_HORIZONTAL  = 10;


    static final int DATA_VISUALIZATION_HORIZONTAL  = 25;
    static final int DATA_VISUALIZATION_VERTICAL    = 26;
    static final int VISUALIZATION_SECTION    = 27;

    /**
     * Queried on each lookup, so the same list can resolve to different types as the offline state
     * changes.
     */
    OfflineModeManager deviceInfo;

    public SectionViewTypeResolver(OfflineModeManager deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Order matters. A tablet TimeSeries chart becomes a grid even when horizontal; otherwise
     * horizontal charts scroll sideways; the rest use a grid for Bar, Pie and TimeSeries and a
     * single column for other report types. Example: a horizontal Pie gives CHART_HORIZONTAL, a
     * vertical Pie gives CHART_VERTICAL_COL.
     */
    private int chartViewType(AlpChartSectionModel section, Context context) {

        if (KeyboardUtils2.isTablet(context) && section.getChartReportType() == ReportType.TimeSeries) {
            return CHART_VERTICAL_COL;
        }

        if (section.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {
            return CHART_HORIZONTAL;
        }

        switch (section.getChartReportType()) {
            case Bar:
            case Pie:
            case TimeSeries:
                return CHART_VERTICAL_COL;
            default:
                return CHART_SINGLE_COL;
        }
    }

    /**
     * Sections that are not single-score map to DATA_VISUALIZATION_HORIZONTAL whatever their
     * orientation; only single-score sections split on orientation.
     */
    private int visualizationViewType(AlpVisualizationSectionModel section) {

        if(!section.isSingleScoreSection()){
            return DATA_VISUALIZATION_HORIZONTAL;
        } else if(section.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {
            return VISUALIZATION_SECTION;
        }
        return DATA_VISUALIZATION_VERTICAL;
    }

    public int getViewType(int i, List<AlpSectionModel> sections, boolean placeholderEnabled, Context context) {
        // -1 means no valid type; SectionAdapter's getSpacingType and isCarouselAt rely on it for
        // the index just past the last section.
        if (i == -1 || i >= sections.size()) {
            return -1;
        }
        AlpSectionModel section = sections.get(i);

        switch (section.getType()) {
            case CARD:
                return CARD;

            case CHART:
                // A loading chart shows the placeholder only when online with placeholders off;
                // offline, it keeps its chart type.
                if (section.isLoading() && !deviceInfo.isOffline() && !placeholderEnabled) {
                    return SHIMMER;
                }
                return chartViewType((AlpChartSectionModel) section, context);

            case ICON:
            case NAVIGATION:
                AlpNavigationSectionModel navigationModel = (AlpNavigationSectionModel) section;
                if (navigationModel.getOrientation() == SectionOrientation.HORIZONTAL) {
                    // Horizontal orientation uses the condensed style
                    switch (navigationModel.getDisplayType()) {
                        case BASIC:
                            return NAVIGATION_BASIC_CONDENSED;
                        case IMAGE:
                            return NAVIGATION_IMAGE_CONDENSED;
                        case ICON:
                            return NAVIGATION_ICON_CONDENSED;
                    }
                } else if (navigationModel.isTiles()) {
                    switch (navigationModel.getDisplayType()) {
                        case BASIC:
                            return NAVIGATION_BASIC_TILE;
                        case IMAGE:
                            return NAVIGATION_IMAGE_TILE;
                        case ICON:
                            return NAVIGATION_ICON_TILE;
                    }
                } else {
                    switch (navigationModel.getDisplayType()) {
                        case BASIC:
                            return NAVIGATION_BASIC_NO_CARDSTYLE;
                        case IMAGE:
                            return NAVIGATION_IMAGE_NO_CARDSTYLE;
                        case ICON:
                            return NAVIGATION_ICON_NO_CARDSTYLE;
                    }
                }
                // Unmatched navigation display types fall through to the item handling

            case ITEM:
                AlpItemSectionModel itemModel = (AlpItemSectionModel) section;
                // Unlike charts, item sections show the placeholder while loading even when
                // offline.
                if (itemModel.isLoading() && !placeholderEnabled) {
                    return SHIMMER;
                }

                // Any orientation other than VERTICAL gives ITEM_HORIZONTAL.
                if (itemModel.getOrientation() == SectionOrientation.VERTICAL) {
                    return ITEM_VERTICAL;
                }

                return ITEM_HORIZONTAL;

            case MEDIA:
                return MEDIA;

            case CONTENT:
                AlpCarouselSectionModel carouselSection = (AlpCarouselSectionModel) section;
                if (carouselSection.isLoading() && !placeholderEnabled) {
                    return SHIMMER;
                }
                // Sections flagged with a big height map to CARD_SLIDE_HORIZONTAL, all others to
                // CARD_SLIDE_VERTICAL.
                return carouselSection.isSectionHeightBig() ? CARD_SLIDE_HORIZONTAL : CARD_SLIDE_VERTICAL;
            case DATA_VISUALIZATION:
                // Same placeholder rule as charts: offline, a loading visualization keeps its real
                // type.
                if (section.isLoading() && !deviceInfo.isOffline() && !placeholderEnabled) {
                    return SHIMMER;
                }
                AlpVisualizationSectionModel visualizationModel = (AlpVisualizationSectionModel) section;
                return visualizationViewType(visualizationModel);
        }
        // Reached by section types without a case; onCreateViewHolder rejects this value.
        return -1;
    }
}
