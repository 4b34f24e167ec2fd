/*
 * Holds a template made of a list of cells with an optional header and footer, on top of the
 * shared BaseTemplateModel fields. Visibility decides which cells count: getVisibleCells drops
 * null cells and those isCellVisible rejects, and isEmpty is true only when none remain.
 * getTimestamp reports the newest of the model's own timestamp and those of any timestamped cells.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import app.upload2.Timestamped;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CellsTemplateModel extends BaseTemplateModel implements Timestamped {

    @SerializedName("Cells")
    List<Cell> cells;

    @SerializedName("Footer")
    Footer footer;

    @SerializedName("Header")
    Header header;

    /**
     * Own timestamp as set through setTimestamp; getTimestamp may report a later value taken from
     * the cells.
     */
    long timestamp;

    /**
     * Adds cells, header and footer to the base-class check; timestamp plays no part, so models
     * differing only in time are equal, and hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CellsTemplateModel that = (CellsTemplateModel) o;
        return Objects.equals(cells, that.cells) && Objects.equals(header, that.header) && Objects.equals(footer, that.footer);
    }

    public List<Cell> getCells() {
        return cells;
    }

    public Footer getFooter() {
        return footer;
    }

    public Header getHeader() {
        return header;
    }

    @Override
    public long getTimestamp() {
        // Starting from 0 means cells with negative timestamps never win; for example, an own
        // timestamp of 100 with cells at 150 and 90 gives 150.
        long cellsMaxTimestamp = 0;
        if (cells != null && !cells.isEmpty()) {
            for (Cell cell : cells) {
                if (cell instanceof Timestamped) {
                    final long cellTimestamp = ((Timestamped) cell).getTimestamp();
                    if (cellTimestamp > cellsMaxTimestamp) {
                        cellsMaxTimestamp = cellTimestamp;
                    }
                }
            }
        }

        return Math.max(cellsMaxTimestamp, timestamp);
    }

    /**
        Filters and returns the list of visible cells in this template
        @return The filtered list of cells
     */
    public List<Cell> getVisibleCells() {
        // Always returns a new list, empty when cells is null or empty, so callers never get null
        // and changing the result leaves cells untouched.
        List<Cell> visibleCells = new ArrayList<>();
        if (cells != null && !cells.isEmpty()) {
            for (Cell cell : cells) {
                if (cell == null || !isCellVisible(cell)) {
                    continue;
                }
                visibleCells.add(cell);
            }
        }
        return visibleCells;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cells, header, footer);
    }

    /**
     * Expects a non-null cell, because isHidden is called on it; getVisibleCells removes nulls
     * before calling this.
     */
    public boolean isCellVisible(Cell cell) {
        // Empty text cells without a title or action, and empty checklist cells, are not shown
        return !(cell instanceof TextCell && TextUtils.isEmpty(cell.getTitle()) && cell.isEmpty() &&
                cell.getAction() == null) && !(cell instanceof ChecklistCell && cell.isEmpty()) &&
                !cell.isHidden();
    }

    /**
     * Header and footer are ignored, so a template whose cells are all hidden or empty counts as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return getVisibleCells().isEmpty();
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
