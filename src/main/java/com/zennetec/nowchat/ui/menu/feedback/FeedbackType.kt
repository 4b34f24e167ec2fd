/*
 * Lists the feedback values, and Moshi serializes each one under its own name.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.Json

enum class FeedbackType {
    @Json(name = "Accepted")
    Accepted,
    @Json(name = "Rejected")
    Rejected,
    @Json(name = "Ignored")
    Ignored
}
