/*
 * Holds an action and the id of an attachment field. Gson fills them from the Action and
 * AttachmentIdFieldId keys, and Remove$$Parcelable copies them into parcels.
 */
package com.zennetec.sdk.rest.models.general;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Remove {
    @SerializedName("Action")
    public ActionModel action;
    @SerializedName("AttachmentIdFieldId")
    public String attachmentIdFieldId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Remove remove = (Remove) obj;
        // equals and hashCode use the same two fields, so equal objects hash alike.
        return Objects.equals(action, remove.action) && Objects.equals(attachmentIdFieldId, remove.attachmentIdFieldId);
    }

    public ActionModel getAction() {
        return action;
    }

    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, attachmentIdFieldId);
    }

    public void setAction(ActionModel action) {
        this.action = action;
    }
}
