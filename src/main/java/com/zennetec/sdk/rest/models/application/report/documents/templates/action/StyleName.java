package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

/**
 * Button style names; the c annotations map the JSON values, such as "Primary", to these
 * constants.
 */
public enum StyleName {
    @c("Brand")
    BRAND,
    @c("Primary")
    PRIMARY,
    @c("Secondary")
    SECONDARY,
    @c("Destructive")
    DESTRUCTIVE,
    @c("Positive")
    POSITIVE,
    @c("Tertiary")
    TERTIARY
}
