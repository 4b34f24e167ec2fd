/*
 * Models a template embedded in a report document; Gson fills it from the JSON keys named on its
 * fields and Parceler parcels it. The template can come from two places: the template held
 * directly, or the template of an attached full document. The document's template takes precedence
 * once updateDocument sets a document and gives way again after clearDocument. Equality and
 * hashing cover all eight fields, including the mutable document.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class EmbeddedTemplate {
    /**
     * Both the parcel form and Gson's default enum mapping use these constant names, so renaming
     * one changes which input is accepted.
     */
    public enum FetchType {
        NotRequired,
        Background,
        OnDemand
    }
    @SerializedName("Id")
    String id;
    @SerializedName("Ordinal")
    int ordinal;
    @SerializedName("Template")
    TemplateModel template;
    @SerializedName("FetchType")
    FetchType fetchType;
    @SerializedName("Redirection")
    Redirection redirection;
    @SerializedName("FormSegment")
    FormSegmentItem formSegment;
    @SerializedName("Document")
    FullDocumentNetworkModel document;
    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;

    public FetchType getFetchType() {
        return fetchType;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public FormSegmentItem getFormSegment() {
        return formSegment;
    }

    public FullDocumentNetworkModel getDocument() {
        return document;
    }

    /**
     * From this call on, getTemplate returns the new document's template instead of the stored
     * one.
     */
    public void updateDocument(FullDocumentNetworkModel documentToUpdate) {
        document = documentToUpdate;
    }

    public void clearDocument() {
        document = null;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getId() {
        return id;
    }

    public int getOrdinal() {
        return ordinal;
    }

    /**
     * Example: with a document attached, the document's template is returned even when template is
     * non-null; after clearDocument the stored template is returned, which may be null.
     */
    public TemplateModel getTemplate() {
        if (document!= null) {
            return document.getTemplate();
        } else {
            return template;
        }
    }

    /**
     * Because document takes part in equality and hashing, calling updateDocument or clearDocument
     * on an instance held in a hash-based set or map changes its hash code while it is stored
     * there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmbeddedTemplate that = (EmbeddedTemplate) o;
        return Objects.equals(id, that.id) && ordinal == that.ordinal && Objects.equals(template, that.template)
                && fetchType == that.fetchType && Objects.equals(redirection, that.redirection)
                && Objects.equals(formSegment, that.formSegment) && Objects.equals(document, that.document)
                && Objects.equals(appScopeInfo, that.appScopeInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, template, ordinal, fetchType, redirection, formSegment, document, appScopeInfo);
    }
}
