/*
 * Header model that adds an action model, read from the JSON key "Action", to the fields Header
 * provides, and is parcelled through Parceler.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActionHeader extends Header {
    @SerializedName("Action")
    ActionModel actionModel;

    public ActionHeader() {

    }

    /**
     * Passes only the given header's itemView and cells to the superclass constructor; actionModel
     * stays null.
     */
    public ActionHeader(Header header) {
        super(header.itemView, header.cells);
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    /**
     * Requires the exact same class, equal Header state and equal action models, so an
     * ActionHeader is not equal to a plain Header even when their shared fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ActionHeader that = (ActionHeader) o;
        return Objects.equals(actionModel, that.actionModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), actionModel);
    }
}
