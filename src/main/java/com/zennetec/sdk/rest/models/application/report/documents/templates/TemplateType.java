/*
 * Each constant pairs a layout type with the model class used for that layout, and `getClassOf`
 * returns it. Gson reads the constant from the JSON string given in `@SerializedName`, so that
 * string, not the Java constant name, is what appears on the wire.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

/**
 * DTO enum for identifying the type of layout
 *
 */
public enum TemplateType {
    UNKNOWN(BaseTemplateModel.class),
    /**
     * `MASTER_DETAILS` and `LIST` both map to `ListTemplateModel`, so `getClassOf` alone cannot
     * tell these two layouts apart.
     */
    @SerializedName(value = "MasterDetail")
    MASTER_DETAILS(ListTemplateModel.class),
    @SerializedName(value = "ActivityStream")
    ACTIVITY_STREAM(ActivityStreamTemplateModel.class),
    @SerializedName(value = "Cells")
    CELLS(CellsTemplateModel.class),
    @SerializedName(value = "Redirections")
    REDIRECTIONS(RedirectionsTemplateModel.class),
    @SerializedName(value = "Map")
    MAP(MapTemplateModel.class),
    @SerializedName(value = "CustomMap")
    CUSTOM_MAP(CustomMapTemplateModel.class),
    /**
     * The JSON value is "Browser" while the constant is `URL`. Renaming either one changes what
     * Gson accepts.
     */
    @SerializedName(value = "Browser")
    URL(UrlTemplateModel.class),
    @SerializedName(value = "Calendar")
    CALENDAR(CalendarTemplateModel.class),
    @SerializedName(value = "Calendar2")
    CALENDAR2(CalendarV2TemplateModel.class),
    @SerializedName(value = "List")
    LIST(ListTemplateModel.class),
    @SerializedName(value = "Search")
    SEARCH(SearchTemplateModel.class),
    @SerializedName(value = "Form")
    FORM(FormScreenTemplateModel.class),
    @SerializedName(value = "Chart")
    CHART(ChartTemplateModel.class),
    @SerializedName(value = "Parameter")
    PARAMETER(ParameterTemplateModel.class),
    @SerializedName(value = "DataVisualization")
    DATA_VISUALIZATION(DataVisualizationTemplateModel.class),
    @SerializedName(value = "Sections")
    ITEM_SECTIONS(ItemSectionsTemplateModel.class);

    /**
     * Set once by the constructor and read through `getClassOf`. No setter is shown.
     */
    private Class<? extends BaseTemplateModel> classOf;

    TemplateType(Class<? extends BaseTemplateModel> classOf) {
        this.classOf = classOf;
    }

    /**
     * Returns the model class bound to this constant; for example, `CHART.getClassOf()` returns
     * `ChartTemplateModel.class`.
     */
    public Class<? extends BaseTemplateModel> getClassOf() {
        return classOf;
    }
}
