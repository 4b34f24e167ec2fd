/*
 * Maps MIME type strings to a coarse file category using a fixed table filled once when the enum
 * initializes. Any type not in the table, including null, maps to OTHER.
 */
package app.upload2;

import java.util.HashMap;
import java.util.Map;

public enum MimeCategory {

    WORD,
    EXCEL,
    POWER_POINT,
    PDF,
    MP4,
    JPEG,
    OTHER;

    /**
     * Keys match exactly and case-sensitively, so "Application/PDF" or a type with parameters such
     * as "image/jpeg; q=1" falls to OTHER.
     */
    private static final Map<String, MimeCategory> mimeTypes = new HashMap<>();

    static {
        // Word covers the .doc type plus the OpenXML document and template types and their
        // macro-enabled variants.
        mimeTypes.put("application/msword", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", WORD);
        mimeTypes.put("application/vnd.ms-word.document.macroEnabled.12", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", WORD);
        mimeTypes.put("application/vnd.ms-word.template.macroEnabled.12", WORD);
        // Excel likewise includes the binary-sheet and add-in macro-enabled types.
        mimeTypes.put("application/vnd.ms-excel", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.template.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.addin.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.binary.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-powerpoint", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.template", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.addin.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.presentation.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.template.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.slideshow.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/pdf", PDF);
        mimeTypes.put("video/mp4", MP4);
        // QuickTime video is grouped under MP4, so callers treat .mov files the same as MP4.
        mimeTypes.put("video/quicktime", MP4);
        // JPEG is the only image type with its own category; PNG, GIF and other images map to
        // OTHER.
        mimeTypes.put("image/jpeg", JPEG);
    }

    public static MimeCategory fromMimeType(String mimeType) {
        MimeCategory result = mimeTypes.get(mimeType);
        return result == null ? OTHER : result;
    }

}
