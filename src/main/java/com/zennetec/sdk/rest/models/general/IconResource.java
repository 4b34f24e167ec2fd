/*
 * Describes an icon by an image name and a Font, read by Gson from the ImageName and Font keys and
 * parcelled with Parceler. Font is a nested static type that carries name, color and value strings
 * with getters. Both types compare and hash by all of their fields, and their getClass checks mean
 * a subclass instance never equals them.
 */
package com.zennetec.sdk.rest.models.general;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class IconResource {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IconResource that = (IconResource) o;
        // The font is compared with Font.equals, so icons holding distinct but equal Font objects
        // are equal.
        return Objects.equals(imageName, that.imageName) &&
                Objects.equals(font, that.font);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageName, font);
    }

    /*
     * Fields
     */

    @SerializedName("ImageName")
    String imageName;

    @SerializedName("Font")
    Font font;

    @Parcel
    public static class Font {
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Font font = (Font) o;
            return Objects.equals(name, font.name) &&
                    Objects.equals(color, font.color) &&
                    Objects.equals(value, font.value);
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, color, value);
        }

        /*
         * Fields
         */

        @SerializedName("Name")
        String name;

        @SerializedName("Color")
        String color;

        @SerializedName("Value")
        String value;
    }

}
