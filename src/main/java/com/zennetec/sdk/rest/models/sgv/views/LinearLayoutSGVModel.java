/*
 * Describes a linear layout view parsed from JSON by Gson, adding orientation, alignment,
 * distribution, a background view and a list of child views to the shared SGVModel fields. The raw
 * strings are kept as parsed and are turned into enums only when a getter is called, with a
 * fallback for anything unknown or missing. Parceler annotations let the companion wrapper move it
 * through an Android Parcel.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel()
@SuppressWarnings({"unused", "RedundantSuppression"})
public class LinearLayoutSGVModel extends SGVModel implements LayoutSGV, CellSGV {
    @SerializedName("Background")
    SGVModel background;
    @SerializedName("Orientation")
    String orientation;
    @SerializedName("Children")
    List<SGVModel> children;
    @SerializedName("CellId")
    String cellId;
    @SerializedName("Alignment")
    String alignment;
    @SerializedName("Distribution")
    String distribution;

    @Override
    public boolean hasChildren() {
        // A null list and an empty list both count as no children, but getChildren still returns
        // the raw list, which may be null.
        return children != null && !children.isEmpty();
    }

    public SGVModel getBackground() {
        return background;
    }

    public Orientation getOrientation() {
        // Parsed on every call, so a missing or unknown string reads as VERTICAL.
        return Orientation.parse(orientation);
    }

    @Override
    public List<SGVModel> getChildren() {
        return children;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    public Alignment getAlignment() {
        return Alignment.parse(alignment);
    }

    public Distribution getDistribution() {
        return Distribution.parse(distribution);
    }

    @Override
    public SGVType getType() {
        return SGVType.LINEAR_LAYOUT;
    }

    public boolean isStretchLayout() {
        // Matches "stretch" in any letter case, because the comparison runs on the parsed enum
        // rather than the raw string.
        return getAlignment() == Alignment.STRETCH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LinearLayoutSGVModel that = (LinearLayoutSGVModel) o;
        // Parent fields are checked first through super.equals; cellId takes no part in equality
        // or in the hash.
        return Objects.equals(orientation, that.orientation) &&
            Objects.equals(alignment, that.alignment) &&
            Objects.equals(background, that.background) &&
            Objects.equals(distribution, that.distribution) &&
            Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orientation, alignment, distribution, background, children);
    }

    public enum Orientation {
        HORIZONTAL(0),
        VERTICAL(1);

        private int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Case-insensitive name match, for example "Horizontal" gives HORIZONTAL, while null or an
         * unknown name gives VERTICAL.
         */
        public static Orientation parse(String name) {
            for (Orientation t : values()) {
                if (t.name().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return Orientation.VERTICAL;
        }
    }

    public enum Alignment {
        CENTER,
        STRETCH,
        BOTTOM,
        TOP,
        LEFT,
        RIGHT,
        DEFAULT;

        /**
         * Same scheme as Orientation.parse with a DEFAULT fallback, so "bottom" gives BOTTOM and
         * null gives DEFAULT.
         */
        public static Alignment parse(String name) {
            for (Alignment t : values()) {
                if (t.name().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return Alignment.DEFAULT;
        }
    }

    public enum Distribution {
        EQUAL,
        AUTO,
        DEFAULT;

        /**
         * "equal" in any case gives EQUAL; null or an unmatched name gives DEFAULT.
         */
        public static Distribution parse(String name) {
            for (Distribution t : values()) {
                if (t.name().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return Distribution.DEFAULT;
        }
    }
}
