package com.zennetec.sdk.rest.models.sgv.cells;

/**
 * The cell types, each with its "Type" value in the server's JSON and the class it is read into.
 */
public enum CellType {
    TEXT("Text", TextCell.class),
    DATE("Date", DateCell.class),
    INTEGER("Integer", IntegerCell.class),
    DECIMAL("Decimal", DecimalCell.class),
    BOOLEAN("Boolean", BooleanCell.class),
    IMAGE("Image", ImageCell.class),
    ICON("Icon", IconCell.class),
    BUTTON("Button", ButtonCell.class),
    ATTACHMENT("Attachment", AttachmentCell.class),
    MEDIA("Media", MediaCell.class),
    MEDIA_PDF("MediaPdf", PdfMediaCell.class),
    WORKFLOW("Workflow", WorkflowCell.class),
    CHECKLIST("Checklist", ChecklistCell.class),
    SPANNABLE_RATING("SpannableRating", RatingCell.class),
    SELECT_RATING("SelectRating", RatingCell.class);

    private final String value;
    private final Class<? extends Cell> classOf;

    CellType(String value, Class<? extends Cell> classOf) {
        this.value = value;
        this.classOf = classOf;
    }

    public String getValue() {
        return value;
    }

    public Class<? extends Cell> getClassOf() {
        return classOf;
    }

    /**
     * The type whose JSON value or constant name matches {@code value} (ignoring case); an unknown
     * or null value is read as TEXT.
     */
    public static CellType parse(String value) {
        if (value != null) {
            for (CellType type : values()) {
                if (type.value.equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return TEXT;
    }
}
