package app.metadata

import com.google.gson.annotations.SerializedName as c

enum class SectionType(val asString: String) {

    /**
     * The alternate matches asString here, not the lowercase of the value.
     */
    @c(value = "QUICK_ACTION", alternate = ["Quick action"])
    QUICK_ACTION("Quick action"),

    @c(value = "TOP", alternate = ["top"])
    TOP("TOP"),

    @c(value = "LIST_ITEM", alternate = ["list_item"])
    LIST_ITEM("LIST_ITEM"),

    @c(value = "TOP ICON", alternate = ["top icon"])
    TOP_ICON("TOP ICON"),

    @c(
        value = "FIELD",
        alternate = ["field"]
    )
    FIELD("FIELD"),

    @c(
        value = "FOOTER",
        alternate = ["footer"]
    )
    FOOTER("FOOTER"),
    @c(
        value = "LEADING_SWIPE",
        alternate = ["leading_swipe"]
    )
    LEADING_SWIPE("LEADING_SWIPE"),
    @c(
        value = "TRAILING_SWIPE",
        alternate = ["trailing_swipe"]
    )
    TRAILING_SWIPE("TRAILING_SWIPE"),
    @c(
        value = "HEADER",
        alternate = ["header"]
    )
    HEADER("HEADER"),
    @c(
        value = "CHART_SCREEN_HEADER",
        alternate = ["chart_screen_header"]
    )
    CHART_SCREEN_HEADER("CHART_SCREEN_HEADER"),
    @c(value = "MEDIA_SECTION", alternate = ["media_section"])
    MEDIA_SECTION("MEDIA_SECTION"),
    Unknown("Unknown")
}
