package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.Typography;

import org.parceler.ParcelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import app.upload2.Identifiable;

import com.google.gson.annotations.SerializedName;

/**
 * Base class for all Cell models. See the documentation for the enum {@link CellType} list of all cell types and their
 * definitions.
 * <p>
 * The model contains information agnostic to the type of the cell inclusive of the unique ID, type, action, and
 * stylization information (text color, background color, border color, and border width).
 */
@Parcel
abstract public class Cell implements Identifiable {

    /**
     * Serialized key of the type field; the same string is used in the annotation below, so both
     * always name the same key.
     */
    public static final String KEY_TYPE = "Type";

    @SerializedName(KEY_TYPE)
    String type;

    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("Action")
    ActionModel action;

    @SerializedName("IsHidden")
    boolean isHidden;

    @SerializedName("Style")
    Style style;

    @SerializedName("IsModified")
    boolean isModifiedOffline;

    @SerializedName("Typography")
    String typography;

    /**
     * Compares the same fields that hashCode hashes, so equal cells always hash alike. Subclasses
     * call this first and then compare their own fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Cell cell = (Cell) o;
        return isHidden == cell.isHidden &&
                isModifiedOffline == cell.isModifiedOffline &&
                Objects.equals(id, cell.id) &&
                Objects.equals(type, cell.type) &&
                Objects.equals(title, cell.title) &&
                Objects.equals(action, cell.action) &&
                Objects.equals(style, cell.style) &&
                Objects.equals(typography, cell.typography);
    }

    public ActionModel getAction() {
        return action;
    }

    @Override
    public String getId() {
        return id;
    }

    public Style getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns cell type enum {@link CellType}
     *
     * @return Cell type
     */
    public CellType getType() {
        // Parses the stored string on every call. Subclasses with a fixed type, such as
        // ChecklistCell, override this and ignore the stored string.
        return CellType.parse(type);
    }

    /**
     * Returns Typography {@link Typography}
     *
     * @return Typography
     */
    public Typography getTypography() {
        return Typography.getValue(typography);
    }

    /**
     * A non-null but empty action counts as no action.
     */
    public boolean hasValidAction() {
        return action != null && !action.isEmpty();
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, title, action, isHidden, style, isModifiedOffline, typography);
    }

    /**
     * Each cell type decides what "empty" means; ChecklistCell treats a null or empty item list as
     * empty.
     */
    public abstract boolean isEmpty();

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * List wrapper to handle serialization of polymorphic collections.
     */
    public static class CellsListConverter implements ParcelConverter<List<Cell>> {

        /**
         * {@inheritDoc}
         */
        @Override
        public List<Cell> fromParcel(android.os.Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void toParcel(List<Cell> input, android.os.Parcel parcel) {
            writeToParcel(input, parcel);
        }

        /**
         * Reads the parcelable input and return it as a list.
         * Note: Order is important, a cell needs to be parcelled right after its type string
         *
         * @param parcel Parcel to transform back to a cell list
         * @return Cell list
         */
        static public List<Cell> readFromParcel(android.os.Parcel parcel) {
            // Reads the layout written by writeToParcel: a count, then a type name and a wrapped
            // cell for each entry.
            List<Cell> cellList;
            int size = parcel.readInt();
            // -1 is the marker writeToParcel writes for a null list, so a null list round-trips as
            // null and not as an empty one.
            if (size == -1) {
                return null;
            }
            cellList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String cellTypeName = parcel.readString();

                // The name must be an exact enum constant name, because valueOf is strict.
                // writeToParcel writes name() for this reason.
                CellType cellType = cellTypeName != null ? CellType.valueOf(cellTypeName) : null;
                // The class loader of the concrete cell class is needed to rebuild the parcelable,
                // so the type must be read before the cell.
                Parcelable parcelCell = parcel.readParcelable(cellType != null
                        ? cellType.getClassOf().getClassLoader() : Cell.class.getClassLoader());

                cellList.add(Parcels.unwrap(parcelCell));
            }
            return cellList;
        }

        /**
         * Pack cells inside a parcelable, type information is needed for optimization and
         * serialization.
         * Note: Order is important, a cell needs to be parcelled right after its type string
         *
         * @param cells  List of cells to pack
         * @param parcel Parcel where cells will be packed
         */
        static public void writeToParcel(List<Cell> cells, android.os.Parcel parcel) {
            // A null list is written as a count of -1 with no entries, which readFromParcel turns
            // back into null.
            if (cells == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(cells.size());
                for (Cell cell : cells) {
                    //typeName could be null if the type is empty
                    String typeName = (cell != null && cell.getType() != null) ? cell.getType().name() : null;
                    // The type name goes first so the reader can pick a class loader before
                    // reading the cell itself.
                    parcel.writeString(typeName);
                    parcel.writeParcelable(Parcels.wrap(cell), 0);
                }
            }
        }
    }

    /**
     * The model containing stylization information for the cell including the font color, background color, border
     * color, and border width.
     */
    @Parcel
    public static class Style {

        @SerializedName("FontColor")
        String fontColor;

        @SerializedName("BackgroundColor")
        String backgroundColor;

        @SerializedName("BorderColor")
        String borderColor;

        @SerializedName("BorderWidth")
        int borderWidth;

        /**
         * Only the font and background colours take part in equality. hashCode hashes the same two
         * fields, so the two methods agree.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Style style = (Style) o;
            return Objects.equals(fontColor, style.fontColor) &&
                    Objects.equals(backgroundColor, style.backgroundColor);
        }

        /**
         * Returns the background color of the field, if there is one.
         *
         * @return Background color if there is any, null otherwise
         */
        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Returns the border color of the field, if there is one.
         *
         * @return Border color if there is any, null otherwise
         */
        public String getBorderColor() {
            return borderColor;
        }

        /**
         * Returns the border width of the field.
         *
         * @return Border width
         */
        public int getBorderWidth() {
            return borderWidth;
        }

        /**
         * Returns the font color of the field, if there is one.
         *
         * @return Font color if there is any, null otherwise
         */
        public String getFontColor() {
            return fontColor;
        }

        @Override
        public int hashCode() {
            return Objects.hash(fontColor, backgroundColor);
        }
    }

    /**
     * {@code Cell} -&gt; parcelable
     */
    static class CellsConverter implements ParcelConverter<Cell> {

        /**
         * Writes the raw type string, unlike the list converter, which writes the enum name.
         * fromParcel reads it back with parse to match.
         */
        @Override
        public void toParcel(Cell input, android.os.Parcel parcel) {
            parcel.writeString(input.type);
            parcel.writeParcelable(org.parceler.Parcels.wrap(input), 0);
        }

        @Override
        public Cell fromParcel(android.os.Parcel parcel) {
            // parse is used because the raw type string was written, not an enum name.
            CellType cellType = CellType.parse(parcel.readString());
            return org.parceler.Parcels.unwrap(parcel.readParcelable(cellType.getClassOf().getClassLoader()));
        }
    }
}
