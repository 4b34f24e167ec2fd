/*
 * Button cell model adding a button id, order and alternate text to TextCell's data, mapped from
 * JSON and carried through Parceler.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for button cell
 */
@Parcel
public class ButtonCell extends TextCell implements IButtonCell {

    @SerializedName("ButtonId")
    String buttonId;

    @SerializedName("Order")
    int order;

    @SerializedName("AlternateText")
    String alternateText;

    @Override
    public boolean isEmpty() {
        // A button without an id, whether null or "", counts as empty.
        return buttonId == null || buttonId.isEmpty();
    }

    @Override
    public CellType getType() {
        return CellType.BUTTON;
    }

    @Override
    public String getButtonId() {
        return buttonId;
    }

    public int getOrder() {
        return order;
    }

    public String getAlternateText() {
        return alternateText;
    }

    /**
     * TextCell state is compared through super.equals first, then the three button fields; order
     * is boxed, so Objects.equals compares values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ButtonCell buttonCell = (ButtonCell) o;
        return Objects.equals(buttonId, buttonCell.buttonId) &&
                Objects.equals(order, buttonCell.order) &&
                Objects.equals(alternateText, buttonCell.alternateText);
    }

    /**
     * Mixing in super.hashCode keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buttonId, order, alternateText);
    }

}
