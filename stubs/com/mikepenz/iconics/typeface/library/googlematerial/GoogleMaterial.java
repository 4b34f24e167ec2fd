// Stand-in for Iconics' Google Material typeface: the icon names this app uses with their Material Icons code points (the font itself is not bundled).
package com.mikepenz.iconics.typeface.library.googlematerial;

import com.mikepenz.iconics.typeface.IIcon;

public final class GoogleMaterial {
    public static final String MAPPING_PREFIX = "gmd";

    private GoogleMaterial() {
    }

    public enum Icon implements IIcon {
        gmd_add('\ue145'),
        gmd_arrow_back('\ue5c4'),
        gmd_edit('\ue3c9'),
        gmd_filter_list('\ue152'),
        gmd_menu('\ue5d2'),
        gmd_search('\ue8b6');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }
    }
}
