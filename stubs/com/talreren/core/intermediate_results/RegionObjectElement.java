// Stand-in for the capture SDK's RegionObjectElement: a located region, with the element it was derived from.
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;

public abstract class RegionObjectElement {
    private final Quadrilateral location;
    private final RegionObjectElement referencedElement;
    private final int referencedItemIndex;

    protected RegionObjectElement(Quadrilateral location, RegionObjectElement referencedElement, int referencedItemIndex) {
        this.location = location;
        this.referencedElement = referencedElement;
        this.referencedItemIndex = referencedItemIndex;
    }

    public Quadrilateral getLocation() { return location; }
    public RegionObjectElement getReferencedElement() { return referencedElement; }
    public int getReferencedItemIndex() { return referencedItemIndex; }
}
