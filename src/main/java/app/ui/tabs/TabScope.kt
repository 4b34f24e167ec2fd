package app.ui.tabs

import com.google.gson.annotations.SerializedName as c

enum class TabScope(
    val value: String,
) {
    /**
     * The annotation name matches the constant, so a renamed entry keeps its string.
     */
    @c("NONE")
    NONE("NONE"),

    @c("ALL_TABS")
    ALL_TABS("ALL_TABS"),

    @c("CURRENT_TAB")
    CURRENT_TAB("CURRENT_TAB"),
}
