/*
 * Holds an icon on top of the base Cell: equality and hash combine Cell's own with the icon
 * resource, and the cell counts as empty only when that resource is null.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.zennetec.sdk.rest.models.general.IconResource;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class IconCell extends Cell {

    /**
     * An icon.
     */
    @SerializedName("IconResource")
    IconResource iconResource;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // Base Cell fields are compared first, so two icon cells match only if both those fields
        // and the icon resource agree.
        if (!super.equals(obj)) return false;
        IconCell iconCell = (IconCell) obj;
        return Objects.equals(iconResource, iconCell.iconResource);
    }

    @Override
    public CellType getType() {
        return CellType.ICON;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), iconResource);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on whether an icon resource is present.
        return iconResource == null;
    }
}
