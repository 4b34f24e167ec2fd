/*
 * Describes a text view read from JSON by Gson, adding text, colour, font, icon, line limit,
 * typography and alignment to the shared SGVModel fields. Alignment and typography are kept as raw
 * strings and converted each time their getters are called. Parceler annotations let its wrapper
 * carry it through an Android Parcel.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.Typography;
import com.zennetec.sdk.rest.models.sgv.params.Font;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel()
@SuppressWarnings({"unused", "RedundantSuppression"})
public class TextSGVModel extends SGVModel implements CellSGV {
    @SerializedName("Text")
    String text;
    @SerializedName("CellId")
    String cellId;
    @SerializedName("TextAlignment")
    String textAlignment;
    @SerializedName("MaxLines")
    int maxLines;
    @SerializedName("Font")
    Font font;
    @SerializedName("Icon")
    IconModel icon;
    @SerializedName("TextColor")
    String textColor;
    @SerializedName("Typography")
    String typography;

    @Override
    public SGVType getType() {
        // Always TEXT, whatever the raw type string holds; the list converter writes this
        // constant's name.
        return SGVType.TEXT;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public TextAlignment getTextAlignment() {
        return TextAlignment.parse(textAlignment);
    }

    public Font getFont() {
        return font;
    }

    public IconModel getIcon() {
        return icon;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public Typography getTypography() {
        return Typography.getValue(typography);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TextSGVModel that = (TextSGVModel) o;
        // Parent fields are compared first through super.equals, so two texts with the same
        // content but different sizes or colours are not equal.
        return maxLines == that.maxLines &&
            Objects.equals(cellId, that.cellId) &&
            Objects.equals(text, that.text) &&
            Objects.equals(textColor, that.textColor) &&
            Objects.equals(textAlignment, that.textAlignment) &&
            Objects.equals(font, that.font) &&
            Objects.equals(icon, that.icon) &&
            Objects.equals(typography, that.typography);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cellId, text, textColor, textAlignment, maxLines, font, icon, typography);
    }

    public enum TextAlignment {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTER;

        /**
         * Case-insensitive name match, for example "center" gives CENTER; null or any unknown name
         * falls back to LEFT.
         */
        public static TextAlignment parse(String name) {
            for (TextAlignment t : values()) {
                if (t.name().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return LEFT;
        }
    }
}
