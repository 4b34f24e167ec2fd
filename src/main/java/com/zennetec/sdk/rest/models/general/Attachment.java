/*
 * Models a file attachment received as JSON through Gson and passed between components with
 * Parceler. It adds file name, size, content type, upload and download URLs and edit/remove
 * permissions to what BaseActionModel holds. Equality and hashing combine these fields with the
 * superclass result, and isVideo and isImage classify the file by its content type string.
 */
package com.zennetec.sdk.rest.models.general;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Attachment extends BaseActionModel {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Attachment)) return false;
        // Inherited fields are compared by BaseActionModel.equals, matching the super.hashCode
        // term in hashCode.
        if (!super.equals(o)) return false;
        Attachment that = (Attachment) o;
        return fileSize == that.fileSize &&
                isAllowRemove == that.isAllowRemove &&
                isAllowEdit == that.isAllowEdit &&
                Objects.equals(contentType, that.contentType) &&
                Objects.equals(fileName, that.fileName) &&
                Objects.equals(downloadUrl, that.downloadUrl) &&
                Objects.equals(uploadUrl, that.uploadUrl);
    }

    public String getContentType() {
        return contentType;
    }

    public UrlModel getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public UrlModel getUploadUrl() {
        return uploadUrl;
    }

    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    public boolean isAllowRemove() {
        return isAllowRemove;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
    }

    @Override
    public boolean isEmpty() {
        // Always false for an attachment, whatever its fields hold.
        return false;
    }

    public boolean isVideo() {
        // Case-sensitive substring test: "video/mp4" gives true, while a null or empty type or
        // "Video/MP4" gives false.
        return !TextUtils.isEmpty(contentType) && contentType.contains("video");
    }

    public boolean isImage() {
        return !TextUtils.isEmpty(contentType) && contentType.contains("image");
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contentType, fileName, fileSize, downloadUrl, uploadUrl, isAllowRemove, isAllowEdit);
    }

    /*
     * Fields
     */

    @SerializedName("ContentType")
    String contentType;

    @SerializedName("FileName")
    String fileName;

    @SerializedName("FileSize")
    int fileSize;

    @SerializedName("AttachmentURL")
    UrlModel downloadUrl;

    @SerializedName("AttachmentUploadURL")
    UrlModel uploadUrl;

    /**
     * Both permissions start true, so an Attachment built through its no-arg constructor allows
     * edit and remove unless the JSON or parcel sets them false.
     */
    @SerializedName("CanEdit")
    boolean isAllowEdit = true;

    @SerializedName("CanRemove")
    boolean isAllowRemove = true;

    /**
     * Being transient, this flag is skipped by Gson and is not carried by the parcel wrapper;
     * equals and hashCode also leave it out.
     */
    transient boolean isEncrypted = false;
}
