package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

/**
 * Image report parameter: the images picked or drawn, each stored in the file vault under its
 * file key.
 */
@Parcel
public class ImageParamValue extends ParamValue<ArrayList<ImageParamValue.ImageData>> {

    ImageParamValue() {
    }

    public ImageParamValue(String id) {
        super(id);
        this.value = new ArrayList<>();
    }

    private ImageParamValue(ImageParamValue paramValue) {
        super(paramValue);
        if (paramValue.value != null) {
            this.value = new ArrayList<>(paramValue.value);
        }
    }

    /**
     * The live list of images; a value without one gets an empty list here.
     */
    public List<ImageData> getImageData() {
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    public void addImageData(ImageData imageData) {
        getImageData().add(imageData);
    }

    public void setImagesData(ArrayList<ImageData> imagesData) {
        this.value = imagesData;
    }

    @Override
    public ImageParamValue clone() {
        return new ImageParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.IMAGE;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (value != null) {
            for (ImageData imageData : value) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(imageData.fileKey);
            }
        }
        return builder.toString();
    }

    /**
     * One image: the vault key of its file, its MIME type and an id of its own, so two picks of
     * the same file stay two entries.
     */
    @Parcel
    public static class ImageData {

        String fileKey;

        String contentType;

        String uniqueId;

        ImageData() {
        }

        public ImageData(String fileKey, String contentType) {
            this.fileKey = fileKey;
            this.contentType = contentType;
            this.uniqueId = UUID.randomUUID().toString();
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getContentType() {
            return contentType;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }
}
