/*
 * Holds the pre-login settings for one environment: which properties block they came from, an
 * optional URL, a theme id and a login resource id. The object can be written to a Parcel and read
 * back through CREATOR, with the fields in a fixed order. Equality, hashing and the text form use
 * all four fields, including the private source.
 */
package com.zennetec.sdk.prelogin

import android.os.Parcel
import android.os.Parcelable

class PreLoginConfig(
    private val source: Source,
    val preLoginUrl: String?,
    val themeId: String?,
    val loginResourceId: String?
) : Parcelable {
    enum class Source {
        CUSTOM_PROPERTIES,
        MOBILE_PROPERTIES
    }

    class PreLoginConfigCreator : Parcelable.Creator<PreLoginConfig> {
        override fun createFromParcel(parcel: Parcel): PreLoginConfig {
            // Reads fields in the order writeToParcel writes them: source name, URL, theme id,
            // login resource id. A null source string makes !! throw, and an unknown name makes
            // valueOf throw.
            return PreLoginConfig(
                source = Source.valueOf(parcel.readString()!!),
                preLoginUrl = parcel.readString(),
                themeId = parcel.readString(),
                loginResourceId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreLoginConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, which pairs with Source.valueOf in the creator.
        parcel.writeString(source.name)
        parcel.writeString(preLoginUrl)
        parcel.writeString(themeId)
        parcel.writeString(loginResourceId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreLoginConfig) {
            return false
        }

        if (source != other.source) {
            return false
        }
        if (preLoginUrl != other.preLoginUrl) {
            return false
        }
        if (themeId != other.themeId) {
            return false
        }
        if (loginResourceId != other.loginResourceId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Fields are combined with the usual factor of 31, and a null field adds 0. For example,
        // when all three optional fields are null the result is source.hashCode() * 29791.
        result = 31 * result + (preLoginUrl?.hashCode() ?: 0)
        result = 31 * result + (themeId?.hashCode() ?: 0)
        result = 31 * result + (loginResourceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreLoginConfig(source=$source, preLoginUrl=$preLoginUrl, themeId=$themeId, loginResourceId=$loginResourceId)"
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreLoginConfig> = PreLoginConfigCreator()
    }
}
