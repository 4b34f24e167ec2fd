/*
 * Holds the search-template fields on top of the base template: footer, subtitle, search
 * redirection, icon list and search field id. Gson maps each field from the JSON key named in
 * @SerializedName, and SearchTemplateModel$$Parcelable copies the package-private fields directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * The parcel wrapper calls the implicit no-argument constructor, so any added constructor must be
 * accompanied by one without arguments.
 */
@Parcel
public class SearchTemplateModel extends BaseTemplateModel {
    @SerializedName("Footer")
    String footer;

    @SerializedName("SearchRedirection")
    Redirection searchRedirection;

    @SerializedName("Subtitle")
    String subtitle;

    @SerializedName("Icons")
    List<AlpNavigationModel> icons;

    @SerializedName("SearchFieldId")
    String searchFieldId;

    public String getFooter() {
        return footer;
    }

    public List<AlpNavigationModel> getIcons() {
        return icons;
    }

    public String getSearchFieldId() {
        return searchFieldId;
    }

    public Redirection getSearchRedirection() {
        return searchRedirection;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * A search template counts as non-empty whatever its fields hold.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Requires the exact same class and equal base-class state, then compares the five search
     * fields null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchTemplateModel that = (SearchTemplateModel) o;
        return Objects.equals(searchRedirection, that.searchRedirection) &&
               Objects.equals(subtitle, that.subtitle) &&
               Objects.equals(footer, that.footer) &&
               Objects.equals(icons, that.icons) &&
               Objects.equals(searchFieldId, that.searchFieldId);
    }

    @Override
    public int hashCode() {
        // Combines super.hashCode with the same five fields that equals compares, so equal models
        // hash alike.
        return Objects.hash(super.hashCode(), searchRedirection, subtitle, footer, icons, searchFieldId);
    }
}
