/*
 * Base model for one view in a layout tree read from JSON with Gson, holding the style and size
 * fields every view shares and reporting its kind through getType. Subclasses override getType,
 * and that choice drives parceling. SgvModelConverter writes a single view together with the type
 * string that picks the class to read back, and SgvModelListConverter does the same for a list of
 * children. Sizes stay as the parsed doubles and are rounded to int only when read through the
 * getters.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.zennetec.sdk.rest.models.sgv.params.Margin;

import org.parceler.ParcelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel()
@SuppressWarnings({"unused", "RedundantSuppression"})
public class SGVModel {
    // JSON key of the raw type string; SgvModelConverter writes that string to choose the class on
    // read.
    public static final String KEY_TYPE = "Type";

    @SerializedName(KEY_TYPE)
    String type;
    @SerializedName("BackgroundColor")
    String backgrounColor;
    @SerializedName("BorderColor")
    String borderColor;
    @SerializedName("BorderWidth")
    int borderWidth;
    @SerializedName("CornerRadius")
    int cornerRadius;
    // -1 stays in place when no size is set, and hasSize reads any negative value as no size.
    @SerializedName("Height")
    double height = -1;
    @SerializedName("Width")
    double width = -1;
    @SerializedName("Margin")
    Margin margin;
    @SerializedName("Id")
    String id;
    @SerializedName("IsHidden")
    boolean isHidden;


    // Plain views report VIEW and subclasses override it; the list converter stores this
    // constant's name to pick the class on read.
    public SGVType getType() {
        return SGVType.VIEW;
    }

    public String getBackgroundColor() {
        return backgrounColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        // Rounds half up, for example 12.5 gives 13, while the unset -1 comes back as -1, so
        // hasSize is what tells an unset size apart.
        return (int) Math.round(height);
    }

    // Checks only the dimension along the given orientation: width for HORIZONTAL, height for any
    // other value including null; a size of 0 counts as set.
    public boolean hasSize(LinearLayoutSGVModel.Orientation orientation) {
        if (orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL)
            return width >= 0;
        return height >= 0;
    }

    public int getWidth() {
        return (int) Math.round(width);
    }

    public Margin getMargin() {
        return margin;
    }

    public String getId() {
        return id;
    }

    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SGVModel sgvModel = (SGVModel) o;
        // Double.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, unlike ==.
        return borderWidth == sgvModel.borderWidth &&
            cornerRadius == sgvModel.cornerRadius &&
            Double.compare(sgvModel.height, height) == 0 &&
            Double.compare(sgvModel.width, width) == 0 &&
            isHidden == sgvModel.isHidden &&
            Objects.equals(type, sgvModel.type) &&
            Objects.equals(backgrounColor, sgvModel.backgrounColor) &&
            Objects.equals(borderColor, sgvModel.borderColor) &&
            Objects.equals(margin, sgvModel.margin) &&
            Objects.equals(id, sgvModel.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, backgrounColor, borderColor, borderWidth, cornerRadius, height, width, margin, id, isHidden);
    }

    public static class SgvModelConverter implements ParcelConverter<SGVModel> {
        // Buttons also carry their render type, which selects the concrete class to read back.
        @Override
        public void toParcel(SGVModel input, android.os.Parcel parcel) {
            parcel.writeString(input.type);
            // fromParcel tests the same BUTTON condition before reading the extra string, which
            // keeps the two sides in step; the cast requires that a model whose type string names
            // BUTTON is a ButtonSGVModel.
            if (SGVType.BUTTON.getName().equals(input.type)) {
                parcel.writeString(((ButtonSGVModel) input).renderType);
            }
            // Parcels.wrap uses the wrapper of the runtime class, so subclass fields are written
            // as well.
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public SGVModel fromParcel(android.os.Parcel parcel) {
            String name = parcel.readString();
            String renderType = SGVType.BUTTON.getName().equals(name) ? parcel.readString() : null;
            // The class selected from the type and render type supplies the class loader used to
            // read the wrapped parcel back.
            return Parcels.unwrap(parcel.readParcelable(SGVType.parse(name, renderType).getClassOf().getClassLoader()));
        }
    }

    public static class SgvModelListConverter implements ParcelConverter<List<SGVModel>> {
        @Override
        public void toParcel(List<SGVModel> input, android.os.Parcel parcel) {
            writeToParcel(input, parcel);
        }

        @Override
        public List<SGVModel> fromParcel(android.os.Parcel parcel) {
            return readFromParcel(parcel);
        }

        public static List<SGVModel> readFromParcel(android.os.Parcel parcel) {
            // The count written by writeToParcel sizes the list; a count of 0 yields an empty list
            // rather than null, even when null was written.
            int size = parcel.readInt();
            List<SGVModel> views = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each entry is its SGVType constant name followed by its wrapped parcel; valueOf
                // throws on a name that is no SGVType constant.
                views.add(Parcels.unwrap(parcel.readParcelable(SGVType.valueOf(parcel.readString()).getClassOf().getClassLoader())));
            }
            return views;
        }

        public static void writeToParcel(List<SGVModel> input, android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeInt(0);
                return;
            }
            // Only non-null entries are written, so the count must match them.
            int count = 0;
            for (SGVModel model : input) {
                if (model != null) {
                    count++;
                }
            }
            parcel.writeInt(count);
            for (SGVModel model : input) {
                if (model != null) {
                    // Writes the enum constant name from getType, not the raw type string that
                    // SgvModelConverter uses.
                    parcel.writeString(model.getType().name());
                    parcel.writeParcelable(Parcels.wrap(model), 0);
                }
            }
        }
    }
}
