package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Link;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Action that opens a link. Gson fills it from the "Link" key.
 */
@Parcel
public class LinkActionModel extends BaseActionModel {
    @SerializedName("Link")
    Link link;

    public Link getLink() {
        return link;
    }

    /**
     * Empty when there is no link or it has no URL.
     */
    @Override
    public boolean isEmpty() {
        return link == null || link.getUrl() == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Fields from the base class must also match. Equality also requires the exact same class,
        // not just a subclass.
        if (!super.equals(o)) {
            return false;
        }
        LinkActionModel model = (LinkActionModel) o;
        return Objects.equals(link, model.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), link);
    }
}
