package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zennetec.mobilesky.R;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A cell holding a true/false value, shown as Yes or No.
 */
@Parcel
public class BooleanCell extends Cell implements TextValueCell {

    @SerializedName("Value")
    Boolean value;

    public Boolean getValue() {
        return value;
    }

    /**
     * Yes or No for a value, an empty string when there is none.
     */
    @Override
    public CharSequence getText(Context context) {
        if (value == null) {
            return "";
        }
        return context.getString(value ? R.string.yes : R.string.no);
    }

    @Override
    public CellType getType() {
        return CellType.BOOLEAN;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(value, ((BooleanCell) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value);
    }
}
