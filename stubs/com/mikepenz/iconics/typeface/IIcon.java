// Stand-in for Iconics' IIcon: an icon glyph's name and character in its icon font.
package com.mikepenz.iconics.typeface;

public interface IIcon {
    String getName();

    char getCharacter();

    String getFormattedName();
}
