/*
 * An action carrying an `Attachment`, read from the JSON key "Attachment" on top of the base
 * action fields. It counts as empty unless the attachment has an upload URL with a non-empty full
 * URL, and its equality and hash add the attachment to the base comparison.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Attachment;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * DTO for Attachment Action.
 *
 */

@Parcel
public class AttachmentActionModel extends BaseActionModel {

    @SerializedName(value = "Attachment")
    Attachment attachment;

    public Attachment getAttachment() {
        return attachment;
    }

    /**
     * Returns the same value as `getId`, which is an empty string when the id is null.
     */
    public String getActionId() {
        return super.getId();
    }

    @Override
    public boolean isEmpty() {
        // True if the attachment is null, its upload URL is null, or that URL's full string is
        // null or empty. Only a fully populated upload URL makes the action non-empty.
        return attachment == null ||
                attachment.getUploadUrl() == null ||
                TextUtils.isEmpty(attachment.getUploadUrl().getFullUrl());
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the attachment, so models equal under `equals` produce the
        // same hash.
        return Objects.hash(super.hashCode(), attachment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // An exact class match is required here, so an `AttachmentActionModel` never equals a
        // plain `BaseActionModel` through this method.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if( !super.equals(o) ){ return false; }

        AttachmentActionModel that = (AttachmentActionModel) o;
        return Objects.equals(attachment, that.attachment);
    }
}
