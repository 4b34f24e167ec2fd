/*
 * Adds a file's content type, name, size and URL to the base activity, with helpers that classify
 * the file as image or video from its content type string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AttachmentActivityModel extends ActivityModel {
    @SerializedName("ContentType")
    String contentType;

    @SerializedName("FileName")
    String fileName;

    @SerializedName("FileSize")
    int fileSize;

    @SerializedName("AttachmentURL")
    UrlModel url;

    public String getContentType() {
        return contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * Get the URL of the attachment
     * @return the attachment URL, or an empty one when none is set.
     */
    public UrlModel getUrl() {
        // Each call with no URL set builds a fresh UrlModel, so changes made to that object are
        // not stored on the model.
        return url == null ? new UrlModel() : url;
    }

    public boolean isImage() {
        // Matches by substring and is case-sensitive: "image/png" counts, "Image/PNG" does not.
        // The isEmpty check rules out null before contains is called.
        return !TextUtils.isEmpty(contentType) && contentType.contains("image");
    }

    public boolean isVideo() {
        // Same test for video, for example "video/mp4". A type containing both words reports true
        // for both checks.
        return !TextUtils.isEmpty(contentType) && contentType.contains("video");
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(UrlModel url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        // The base hash is chained in, so the inherited fields and the offline flag count as well.
        return Objects.hash(super.hashCode(), contentType, fileName, fileSize, url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The base comparison runs only after the class check, so the cast below always applies to
        // the same class.
        if (!super.equals(obj)) {
            return false;
        }

        AttachmentActivityModel that = (AttachmentActivityModel) obj;
        return fileSize == that.fileSize &&
                Objects.equals(contentType, that.contentType) &&
                Objects.equals(fileName, that.fileName) &&
                Objects.equals(url, that.url);
    }
}
