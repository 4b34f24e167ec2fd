/*
 * Extends the list template with the data a map view needs. It holds which cell of each item feeds
 * a card's title, subtitle, info and tag, and whether the map or the list is shown first. Gson
 * fills the fields from the JSON keys named in SerializedName, and Parceler moves them through a
 * Parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class MapTemplateModel extends ListTemplateModel {

    private static final String LIST = "list";
    private static final String MAP = "map";

    @SerializedName("ViewMappings")
    ViewMappings viewMappings;

    /**
     * Starts as "map", so a model whose JSON omits this key shows the map first. Reading from a
     * parcel overwrites it with whatever was written, including null.
     */
    @SerializedName("DefaultViewType")
    String defaultView = MAP;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        MapTemplateModel model = (MapTemplateModel) o;
        return Objects.equals(viewMappings, model.viewMappings) && Objects.equals(defaultView, model.defaultView);
    }

    public String getDefaultView() {
        return defaultView;
    }

    public ViewMappings getViewMappings() {
        return viewMappings;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), viewMappings, defaultView);
    }

    @Override
    public boolean isEmpty() {
        // Reports empty when there are no groups at all or when the items returned by getItems are
        // empty.
        return groups == null || getItems().isEmpty();
    }

    public boolean isMapDefaultView() {
        return defaultView.equals(MAP);
    }

    @Parcel
    public static class ViewMappings {

        @SerializedName("Title")
        String title;

        @SerializedName("SubTitle")
        String subTitle;

        @SerializedName("Info")
        String info;

        @SerializedName("Tag")
        String tag;

        public String getInfoCellID() {
            return info;
        }

        public String getSubTitleCellID() {
            return subTitle;
        }

        public String getTagCellID() {
            return tag;
        }

        public String getTitleCellID() {
            return title;
        }
    }
}
