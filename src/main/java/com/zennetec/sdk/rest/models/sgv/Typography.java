package com.zennetec.sdk.rest.models.sgv;

/**
 * Text styles a server-driven view or cell can ask for; toString gives the name the views switch on.
 */
public enum Typography {
    LARGE_TITLE,
    TITLE1,
    TITLE2,
    TITLE3,
    HEADLINE,
    SUBHEAD1,
    SUBHEAD2,
    BODY,
    CAPTION1,
    CAPTION2,
    INDICATOR,
    HIGHLIGHTED_VALUE;

    /**
     * The style named by {@code value} (case and the server's spacing/hyphens ignored), null when
     * {@code value} is null or names no style.
     */
    public static Typography getValue(String value) {
        if (value == null) {
            return null;
        }
        String name = value.trim().replace(' ', '_').replace('-', '_');
        for (Typography typography : values()) {
            if (typography.name().equalsIgnoreCase(name)
                    || typography.name().replace("_", "").equalsIgnoreCase(name)) {
                return typography;
            }
        }
        return null;
    }
}
