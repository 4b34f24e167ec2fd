package com.talreren.core.basic_structures;

/**
 * Base data model class for captured result items.
 * <p>
 * Use {@link #getReferenceItem()} to get the reference item of the current item.
 * <p>
 * Use {@link #getType()} to get the type of the current item.
 *
 * @see CapturedResult
 */
public class CapturedResultItem {
    private int type;

    private CapturedResultItem referenceItem;

    /**
     * With this constructor the type is 0 and the reference item is null.
     */
    public CapturedResultItem() {}

    /**
     * The referenceItem is held as given, with no copy, so an item and the item it references
     * share one instance.
     */
    protected CapturedResultItem(int type,
                                 CapturedResultItem referenceItem) {
        this.type = type;
        this.referenceItem = referenceItem;
    }


    /**
     * Get the reference item.
     *
     * @return The reference item of the current item.
     */
    public CapturedResultItem getReferenceItem() {
        return referenceItem;
    }

    /**
     * Get the type of the item.
     *
     * @return The type of the item.
     */
    public int getType() {
        return type;
    }
}
