/*
 * Template model whose content is a list of Redirections; that list is added to the
 * BaseTemplateModel fields in the emptiness check, equality and hashing.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RedirectionsTemplateModel extends BaseTemplateModel {
    @SerializedName("ContentRedirections")
    List<Redirection> contentRedirections;

    @Override
    public boolean isEmpty() {
        // A null list and an empty list both count as empty.
        return null == contentRedirections || contentRedirections.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class fields are compared first, so models with equal redirections but different
        // inherited fields are unequal.
        if (!super.equals(o)) return false;
        RedirectionsTemplateModel that = (RedirectionsTemplateModel) o;
        return Objects.equals(contentRedirections, that.contentRedirections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contentRedirections);
    }

    public List<Redirection> getContentRedirections() {
        return contentRedirections;
    }
}
