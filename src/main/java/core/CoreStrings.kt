package core

import com.zennetec.mobilesky.R

/**
 * String resources of the app's start screen.
 */
object CoreStrings {

    /** Progress text shown once an invalid deep link has been reported. */
    @JvmField
    val afterInvalidLinkMessage = R.string.afterInvalidLinkMessage

    /** Spoken description of a section heading; the section title is its argument. */
    @JvmField
    val headingDescription = R.string.headingDescription
}
