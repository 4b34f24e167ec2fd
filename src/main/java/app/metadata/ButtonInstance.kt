package app.metadata

import com.google.gson.annotations.SerializedName

/**
 * One button placement of a template in the offline metadata: the section of the screen the
 * button sits in.
 */
data class ButtonInstance(
    @SerializedName("SectionType")
    val sectionType: SectionType? = null
)
