/*
 * Holds one header decoration: action buttons, style overrides, an ItemView with its cells, and
 * raw JSON scratchpad and record. Gson maps these fields from the JSON names in the annotations.
 * Header$$Parcelable parcels the Header by reading and writing these package-private fields
 * directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Header implements SGVDecorationItem {
    /**
     * Buttons and overrides start as empty lists for Headers built by a constructor, but a parcel
     * read sets them to null when the written list was null.
     */
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons = new ArrayList<>();
    @SerializedName("UIElements")
    List<OverrideStyle> overrideStyle = new ArrayList<>();
    @SerializedName("ItemView")
    ItemView itemView;
    @SerializedName("ItemViewCells")
    List<Cell> cells;

    @SerializedName("Scratchpad")
    JsonElement scratchpad;

    @SerializedName("Record")
    JsonElement record;

    public Header() {
    }

    /**
     * Leaves buttons and overrideStyle as empty lists, and scratchpad and record as null.
     */
    public Header(ItemView itemView, List<Cell> cells) {
        this.itemView = itemView;
        this.cells = cells;
    }

    /**
     * Compares only buttons, itemView, cells and overrideStyle, so scratchpad and record play no
     * part; hashCode uses the same four fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Header)) return false;
        Header header = (Header) o;
        return Objects.equals(buttons, header.buttons) &&
                Objects.equals(itemView, header.itemView) &&
                Objects.equals(cells, header.cells) &&
                Objects.equals(overrideStyle, header.overrideStyle);
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    @Override
    public List<Cell> getCells() {
        return cells;
    }

    public ItemView getItemView() {
        return itemView;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyle;
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttons,
                itemView,
                cells,
                overrideStyle);
    }

    /**
     * Empty means no ItemView, regardless of buttons, cells or styles.
     */
    public boolean isEmpty() {
        return itemView == null;
    }

    /**
     * Returns true as soon as one cell reports an offline change; null or empty cells give false.
     */
    public boolean isModifiedOffline() {
        if (cells == null) return false;

        for (Cell cell : cells) {
            if (cell.isModifiedOffline()) return true;
        }

        return false;
    }
}
