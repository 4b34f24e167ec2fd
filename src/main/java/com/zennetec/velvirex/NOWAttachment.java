/*
 * Holds attachment metadata read from JSON through Gson's @SerializedName keys and derives a
 * display path, a readable size and a media type from it. getType relies on the three content-type
 * checks, tested from most to least specific. Because the class is Serializable, instances can be
 * put whole into Intent or Bundle extras.
 */
package com.zennetec.velvirex;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NOWAttachment implements Serializable {
    public enum AttachmentType {
        UNKNOWN,
        IMAGE,
        ANIMATED_GIF,
        VIDEO
    }

    @SerializedName("average_image_color")
    private String averageImageColor;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("file_name")
    private String filename;

    @SerializedName("image_height")
    private Integer imageHeight;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("image_width")
    private Integer imageWidth;

    /**
     * Accepts either "path" or "attachment_path" in the JSON; getPath prefers this value.
     */
    @SerializedName(value = "path", alternate = "attachment_path")
    private String path;

    /**
     * Primitive long, so a missing "size_bytes" key leaves 0.
     */
    @SerializedName("size_bytes")
    private long sizeBytes;

    @SerializedName("sys_id")
    private String sysId;

    /**
     * Accepts either "thumb_src" or "thumbnail_path" in the JSON.
     */
    @SerializedName(value = "thumb_src", alternate = "thumbnail_path")
    private String thumbnailPath;

    public String getAverageImageColor() {
        return averageImageColor;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public String getPath() {
        if (!TextUtils.isEmpty(path)) {
            return path;
        }

        // For example, an empty path and sysId "abc" give "abc.iix"; if both are empty the result
        // is null.
        if (!TextUtils.isEmpty(sysId)) {
            return sysId + ".iix";
        }

        return null;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getSizeFormatted(Context context) {
        // Formats sizeBytes with Android's short file-size form for the given Context, so a
        // missing size shows as zero.
        return Formatter.formatShortFileSize(context, getSizeBytes());
    }

    public String getSysId() {
        return sysId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public AttachmentType getType() {
        // The GIF check runs first because "image/gif" also starts with "image" and would
        // otherwise be reported as IMAGE.
        if (isAnimatedGif()) {
            return NOWAttachment.AttachmentType.ANIMATED_GIF;
        }

        if (isImage()) {
            return NOWAttachment.AttachmentType.IMAGE;
        }

        if (isVideo()) {
            return NOWAttachment.AttachmentType.VIDEO;
        }

        return NOWAttachment.AttachmentType.UNKNOWN;
    }

    public boolean isAnimatedGif() {
        // This is an exact match that ignores case, while isImage and isVideo use case-sensitive
        // prefixes, so "IMAGE/GIF" is ANIMATED_GIF but "IMAGE/PNG" is UNKNOWN.
        return contentType != null && contentType.equalsIgnoreCase("image/gif");
    }

    public boolean isImage() {
        return contentType != null && contentType.startsWith("image");
    }

    public boolean isVideo() {
        return contentType != null && contentType.startsWith("video");
    }
}
