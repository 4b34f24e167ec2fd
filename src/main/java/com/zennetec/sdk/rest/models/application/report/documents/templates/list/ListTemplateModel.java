/*
 * Holds a list template, built on SGVTemplateModel typed to SGVGroup of ListTemplateItem, plus a
 * header group, a footer and the showSingleGroupTitle flag, each mapped from its JSON key by Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * ListTemplateModel$$Parcelable calls the implicit no-argument constructor and assigns these
 * fields directly, so a no-argument constructor must remain.
 */
@Parcel
public class ListTemplateModel extends SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem> {
    @SerializedName("ShowSingleGroupTitle")
    boolean showSingleGroupTitle;

    /**
     * headerGroup and footer are public as well as exposed through getters, so callers can replace
     * them directly.
     */
    @SerializedName("HeaderGroup")
    public SGVGroup<ListTemplateItem> headerGroup;

    @SerializedName("Footer")
    public Footer footer;

    public Footer getFooter() {
        return footer;
    }

    public SGVGroup<ListTemplateItem> getHeaderGroup() {
        return headerGroup;
    }

    public boolean shouldShowSingleGroupTitle() {
        return showSingleGroupTitle;
    }

    /**
     * Requires the exact same class and equal base-class state, then compares the flag and the two
     * nested objects. The flag is boxed and compared with equals, which gives the same result as
     * comparing the two booleans.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ListTemplateModel that = (ListTemplateModel) o;
        return Boolean.valueOf(showSingleGroupTitle).equals(that.showSingleGroupTitle) &&
               Objects.equals(headerGroup, that.headerGroup) &&
               Objects.equals(footer, that.footer);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals together with super.hashCode, so equal models hash alike.
        return Objects.hash(super.hashCode(), showSingleGroupTitle, headerGroup, footer);
    }
}
