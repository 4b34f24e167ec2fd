/*
 * Predetected region that also records a mode name; the location, transformed region and reference
 * index go to RegionObjectElement.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;

public class PredetectedRegionElement extends RegionObjectElement{

    /**
     * Stored as passed, and may be null.
     */
    private String modeName;

    protected PredetectedRegionElement(Quadrilateral location, RegionObjectElement transformedRegion, int referenceRegionIndex, String modeName) {
        super(location, transformedRegion, referenceRegionIndex);
        this.modeName = modeName;
    }

    public String getModeName() {
        return modeName;
    }
}
