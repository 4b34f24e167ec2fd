package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Defines pagination type application on page showcase
 * */
enum class PaginationType {
    /**
     * The serialized names are lowercase and differ from the constant names, so renaming a
     * constant does not change the serialized value.
     */
    @SerializedName("all")
    /**
     * The page navigation arrow and carousel is shown as part of all the pages
     * */
    ALL,

    @SerializedName("category")
    /**
     * The page navigation arrow and carousel is shown only for the category of pages
     * */
    CATEGORY,

    @SerializedName("off")
    /**
     * The page navigation arrow and carousel is hidden for this page and other pages
     * */
    OFF,
    /**
     * The semicolon ends the entry list and leaves room for members added later.
     */
    ;
}
