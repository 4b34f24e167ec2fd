/*
 * Base model for a report document item that holds an id, a type string, a list of cells and a
 * restricted-access flag. Its fields are filled from JSON by the serialized names and passed
 * between Android components through the nested converter. Subclasses supply the embedded form and
 * templates, and getType turns the raw type string into a CellsItemType. The converter writes that
 * type ahead of the wrapped item so the reader can pick the class loader before reading it.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;

import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import org.parceler.ParcelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

import app.upload2.Identifiable;

import com.google.gson.annotations.SerializedName;

public abstract class CellsItem implements Identifiable, SGVDecorationItem {
    public static final String KEY_TYPE = "Type";

    @SerializedName("Id")
    String id;
    @SerializedName(KEY_TYPE)
    String type;
    @SerializedName("Cells")
    List<Cell> cells;
    boolean restrictedAccess;

    public CellsItem() {

    }

    /**
     * Copies field by field, but the cells list is the same instance rather than a copy, so a
     * change to one item's list shows in the other.
     */
    protected CellsItem(CellsItem other) {
        this.id = other.id;
        this.type = other.type;
        this.cells = other.cells;
        this.restrictedAccess = other.restrictedAccess;
    }

    /**
     * Returns the embedded template of the report document item.
     */
    public abstract TemplateModel getEmbeddedForm();

    public abstract List<EmbeddedTemplate> getEmbeddedTemplates();

    @Override
    public String getId() {
        return id;
    }

    public CellsItemType getType() {
        return CellsItemType.parse(this.type);
    }

    @Override
    public List<Cell> getCells() {
        // A null list yields a fresh empty list on each call, so anything added to the returned
        // list is not kept.
        return cells == null ? new ArrayList<>() : cells;
    }

    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRestrictedAccess() {
        return restrictedAccess;
    }

    public void setRestrictedAccess(boolean restrictedAccess) {
        this.restrictedAccess = restrictedAccess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CellsItem items = (CellsItem) o;
        return Objects.equals(id, items.id) && Objects.equals(type, items.type) && Objects
                .equals(cells, items.cells) && Boolean.valueOf(restrictedAccess).equals(Boolean.valueOf(items.restrictedAccess));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, cells, restrictedAccess);
    }

    public static class Converter implements ParcelConverter<CellsItem> {
        @Override
        public void toParcel(CellsItem input, Parcel parcel) {
            parcel.writeString(input.type);
            // The type string goes first because fromParcel needs it before it can read the
            // wrapped item.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public CellsItem fromParcel(Parcel parcel) {
            CellsItemType type = CellsItemType.parse(parcel.readString());
            // Uses the class loader of the class mapped from the type, so the wrapped parcelable
            // can be rebuilt as the concrete subclass.
            return Parcels.unwrap(parcel.readParcelable(type.getClassOf().getClassLoader()));
        }
    }
}
