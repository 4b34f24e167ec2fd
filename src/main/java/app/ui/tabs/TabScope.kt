/*
 * Tab scope constants whose Gson serialized names and value strings both equal their constant
 * names.
 */
package app.ui.tabs

import com.google.gson.annotations.SerializedName

enum class TabScope(
    val value: String,
) {
    @SerializedName("NONE")
    NONE("NONE"),

    @SerializedName("ALL_TABS")
    ALL_TABS("ALL_TABS"),

    @SerializedName("CURRENT_TAB")
    CURRENT_TAB("CURRENT_TAB"),
}
