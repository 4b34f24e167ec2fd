/*
 * Ties an ActionModel to two field ids, one for the attachment id and one for the file name,
 * filled by Gson from the keys Action, AttachmentIdFieldId and FileNameFieldId. Equality and
 * hashing use all three values, and the getClass check means a subclass instance never equals an
 * Edit.
 */
package com.zennetec.sdk.rest.models.general;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Edit {

    @SerializedName("Action")
    public ActionModel action;

    @SerializedName("FileNameFieldId")
    public String fileNameFieldId;

    @SerializedName("AttachmentIdFieldId")
    public String attachmentIdFieldId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Edit edit = (Edit) o;
        // The action is compared with ActionModel.equals, so two edits holding distinct but equal
        // actions are equal.
        return Objects.equals(action, edit.action) &&
                Objects.equals(fileNameFieldId, edit.fileNameFieldId) &&
                Objects.equals(attachmentIdFieldId, edit.attachmentIdFieldId);
    }

    public ActionModel getAction() {
        return action;
    }

    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }

    public String getFileNameFieldId() {
        return fileNameFieldId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, fileNameFieldId, attachmentIdFieldId);
    }

    public void setAction(ActionModel action) {

        this.action = action;
    }
}
