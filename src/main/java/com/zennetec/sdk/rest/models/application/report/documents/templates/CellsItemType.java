package com.zennetec.sdk.rest.models.application.report.documents.templates;

/**
 * The kind of a cells item, from its "Type" string, with the class it is read into. An ACTION item
 * is a row that stands for an action rather than a record.
 */
public enum CellsItemType {
    BASIC("Basic", SGVItem.class),
    ACTION("Action", SGVItem.class);

    private final String value;
    private final Class<? extends CellsItem> classOf;

    CellsItemType(String value, Class<? extends CellsItem> classOf) {
        this.value = value;
        this.classOf = classOf;
    }

    /**
     * Matches the wire value or the constant name, whatever the case; anything else, null
     * included, gives BASIC.
     */
    public static CellsItemType parse(String type) {
        for (CellsItemType itemType : values()) {
            if (itemType.value.equalsIgnoreCase(type) || itemType.name().equalsIgnoreCase(type)) {
                return itemType;
            }
        }
        return BASIC;
    }

    public Class<? extends CellsItem> getClassOf() {
        return classOf;
    }
}
