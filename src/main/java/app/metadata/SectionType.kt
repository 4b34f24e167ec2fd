/*
 * Lists the section kinds for Gson, which reads each constant from its SerializedName value or its
 * alternate spelling and writes the value form.
 */
package app.metadata

import com.google.gson.annotations.SerializedName

enum class SectionType(val asString: String) {

    /**
     * asString differs from the serialized name here: "Quick action" is only accepted as an
     * alternate, while Gson writes "QUICK_ACTION".
     */
    @SerializedName(value = "QUICK_ACTION", alternate = ["Quick action"])
    QUICK_ACTION("Quick action"),

    @SerializedName(value = "TOP", alternate = ["top"])
    TOP("TOP"),

    @SerializedName(value = "LIST_ITEM", alternate = ["list_item"])
    LIST_ITEM("LIST_ITEM"),

    /**
     * The serialized name contains a space and matches asString.
     */
    @SerializedName(value = "TOP ICON", alternate = ["top icon"])
    TOP_ICON("TOP ICON"),

    @SerializedName(
        value = "FIELD",
        alternate = ["field"]
    )
    FIELD("FIELD"),

    @SerializedName(
        value = "FOOTER",
        alternate = ["footer"]
    )
    FOOTER("FOOTER"),
    @SerializedName(
        value = "LEADING_SWIPE",
        alternate = ["leading_swipe"]
    )
    LEADING_SWIPE("LEADING_SWIPE"),
    @SerializedName(
        value = "TRAILING_SWIPE",
        alternate = ["trailing_swipe"]
    )
    TRAILING_SWIPE("TRAILING_SWIPE"),
    @SerializedName(
        value = "HEADER",
        alternate = ["header"]
    )
    HEADER("HEADER"),
    @SerializedName(
        value = "CHART_SCREEN_HEADER",
        alternate = ["chart_screen_header"]
    )
    CHART_SCREEN_HEADER("CHART_SCREEN_HEADER"),
    @SerializedName(value = "MEDIA_SECTION", alternate = ["media_section"])
    MEDIA_SECTION("MEDIA_SECTION"),
    /**
     * Unknown has no SerializedName, so Gson reads and writes it under its constant name
     * "Unknown".
     */
    Unknown("Unknown")
}
