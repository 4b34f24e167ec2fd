// Stand-in for Android Upload Service's Placeholder: markers put in notification texts and filled in from an UploadInfo.
package net.gotev.uploadservice.placeholders

import net.gotev.uploadservice.data.UploadInfo

enum class Placeholder(val value: String) {
    ElapsedTime("[[ELAPSED_TIME]]"),
    Progress("[[PROGRESS]]");

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun replace(text: String, info: UploadInfo): String = text
            .replace(ElapsedTime.value, "${info.elapsedTime / 1000}s")
            .replace(Progress.value, "${info.progressPercent}%")
    }
}
