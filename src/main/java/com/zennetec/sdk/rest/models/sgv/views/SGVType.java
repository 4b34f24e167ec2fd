package com.zennetec.sdk.rest.models.sgv.views;

/**
 * The server-driven view types, each with its "Type" name in the JSON and the class it is read into.
 * A button's "RenderType" can name a more specific type (SELECT_ONE, MENU_BUTTON, SOURCES).
 */
public enum SGVType {
    VIEW("View", SGVModel.class),
    TEXT("Text", TextSGVModel.class),
    EXPANDABLE_TEXT("ExpandableText", ExpandableTextSGVModel.class),
    HTML_TEXT("HtmlText", HtmlTextSGVModel.class),
    IMAGE("Image", ImageSGVModel.class),
    BUTTON("Button", ButtonSGVModel.class),
    SELECT_ONE("SelectOne", SelectOneSGVModel.class),
    MENU_BUTTON("MenuButton", MenuButtonSGVModel.class),
    SOURCES("Sources", SourcesSgvModel.class),
    LINEAR_LAYOUT("ViewGroup", LinearLayoutSGVModel.class),
    BACKGROUND_COLOR("BackgroundColor", BackgroundColorSGVModel.class),
    MEDIA_IMAGE("MediaImage", CampaignImageSGVModel.class),
    MEDIA_VIDEO("MediaVideo", CampaignVideoSGVModel.class),
    VIDEO("Video", VideoSGVModel.class),
    VIDEO_PREVIEW("VideoPreview", VideoPreviewSGVModel.class);

    private final String name;
    private final Class<? extends SGVModel> classOf;

    SGVType(String name, Class<? extends SGVModel> classOf) {
        this.name = name;
        this.classOf = classOf;
    }

    public String getName() {
        return name;
    }

    public Class<? extends SGVModel> getClassOf() {
        return classOf;
    }

    /**
     * The type named {@code name} (JSON name or constant name, case ignored); for a button, the type
     * its {@code renderType} names when there is one. An unknown or null name gives VIEW.
     */
    public static SGVType parse(String name, String renderType) {
        SGVType type = find(name);
        if (type == BUTTON && renderType != null) {
            SGVType rendered = find(renderType);
            if (rendered == SELECT_ONE || rendered == MENU_BUTTON || rendered == SOURCES) {
                return rendered;
            }
        }
        return type != null ? type : VIEW;
    }

    private static SGVType find(String name) {
        if (name != null) {
            for (SGVType type : values()) {
                if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return null;
    }
}
