/*
 * Data types a filter can have, mapped by Gson to and from the string in each SerializedName, such
 * as "Date/Time" for DATE_TIME.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

enum class DataType {
    @SerializedName(value = "ChoiceList")
    CHOICE_LIST,

    @SerializedName(value = "ReferenceList")
    REFERENCE_LIST,

    @SerializedName(value = "String")
    STRINGS,

    @SerializedName(value = "Integer")
    INTEGER,

    @SerializedName(value = "Double")
    DOUBLE,

    @SerializedName(value = "Decimal")
    DECIMAL,

    @SerializedName(value = "FloatingPoint")
    FLOATING_POINT,

    @SerializedName(value = "Long")
    LONG,

    @SerializedName(value = "selectList")
    SELECTED_LIST,

    @SerializedName(value = "Date")
    SINGLE_DATE,

    @SerializedName(value = "Date/Time")
    DATE_TIME,

    @SerializedName(value = "Price")
    PRICE,

    @SerializedName(value = "Currency")
    CURRENCY,

    @SerializedName(value = "Duration")
    DURATION,

    @SerializedName(value = "Boolean")
    BOOLEAN,
    /**
     * UNKNOWN has no SerializedName, so Gson reads and writes it under its constant name.
     */
    UNKNOWN
}
