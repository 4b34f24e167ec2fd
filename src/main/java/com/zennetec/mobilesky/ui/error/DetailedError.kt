/*
 * Holds what an error dialog shows: a summary string resource id, plus an optional detail title,
 * message, cause text and stack trace, all of which can travel through a Parcel. Display code
 * reads the summary and the full message through Resources, and the cause text is formatted only
 * when it is present. writeToParcel and DetailedErrorCreator must keep the same field order: id,
 * flag, title, message, cause, then a presence int for the stack trace, its length and each
 * serialized element. equals and hashCode compare the stack trace by content rather than by array
 * identity.
 */
package com.zennetec.mobilesky.ui.error

import android.content.res.Resources
import android.content.res.Resources.NotFoundException
import android.os.Parcel
import android.os.Parcelable

import logging.AppLogger
import app.res.ResourceIds3

/**
 * A data class that stores the necessary information to display detailed error dialogs. All of the
 * constructor parameters are optional as they provide defaults, with the exception of
 * [summaryResId].
 */
public class DetailedError(
  private val summaryResId: Int,
  private val hasAdditionalDetails: Boolean = false,
  private val detailTitle: String = "",
  private val detailMessage: String = "",
  private val detailCause: String? = null,
  private val stackTrace: Array<StackTraceElement>? = null
) : Parcelable {
    /**
     * Returns the summary text to be displayed.
     *
     */
    public fun getSummary(resources: Resources): String {
    // A summary id that cannot be found is logged and turns into an empty string rather than an
    // exception.
    return try {
            resources.getString(summaryResId)
        } catch (e: NotFoundException) {
            AppLogger.e(e)
            ""
        }
  }

    fun getDetailTitle(): String {
    return detailTitle
  }

    fun getFullMessage(resources: Resources): String {
    // When detailCause is null the suffix is "", so the detail message comes back unchanged;
    // otherwise the cause is placed into the resource template and appended directly after the
    // message, with nothing added between them.
    val formattedCause = detailCause?.let {
      resources.getString(ResourceIds3.resId2132017689, detailCause)
    } ?: ""

    return detailMessage + formattedCause
  }

    fun hasAdditionalDetails(): Boolean {
    return hasAdditionalDetails
  }

    fun getStackTrace(): Array<StackTraceElement>? {
    return stackTrace
  }

    override fun describeContents(): Int {
    return 0
  }

    override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(summaryResId)
    // The boolean is stored as 1 or 0, and the creator reads any nonzero value back as true.
    out.writeInt(if (hasAdditionalDetails) 1 else 0)
    out.writeString(detailTitle)
    out.writeString(detailMessage)
    out.writeString(detailCause)

    // The leading int tells a null trace apart from an empty one: null writes only 0, and a
    // three-element trace writes 1, 3 and then three serialized elements.
    if (stackTrace == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(stackTrace.size)
      for (element in stackTrace) {
        out.writeSerializable(element)
      }
    }
  }

    class DetailedErrorCreator : Parcelable.Creator<DetailedError> {
    override fun createFromParcel(parcel: Parcel): DetailedError {
      // Arguments are read in the order writeToParcel wrote them; a null title or message becomes
      // "" through orEmpty, while the cause stays nullable.
      return DetailedError(parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readString().orEmpty(),
          parcel.readString().orEmpty(),
          parcel.readString(),
          parcel.run {
            if (readInt() == 0) {
              null
            } else {
              // The array is sized from the stored count and filled in place, then cast to a
              // non-null element type once every slot has been read.
              val stackTrace = arrayOfNulls<StackTraceElement>(readInt()).apply {
                for (n in 0 until size) {
                  this[n] = readSerializable() as StackTraceElement?
                }
              }
              @Suppress("UNCHECKED_CAST")
              stackTrace as Array<StackTraceElement>
            }
          })
    }

    override fun newArray(size: Int): Array<DetailedError?> {
      return arrayOfNulls(size)
    }
  }

    public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass means an instance of a subclass never equals an instance of this class.
    if (javaClass != other?.javaClass) return false

        other as DetailedError

        if (summaryResId != other.summaryResId) return false
        if (hasAdditionalDetails != other.hasAdditionalDetails) return false
        if (detailTitle != other.detailTitle) return false
        if (detailMessage != other.detailMessage) return false
        if (detailCause != other.detailCause) return false
        if (stackTrace != null) {
            if (other.stackTrace == null) return false
            if (!stackTrace.contentEquals(other.stackTrace)) return false
        } else if (other.stackTrace != null) return false

        return true
    }

    public override fun hashCode(): Int {
    // Each field is folded in with a multiplier of 31, and the stack trace uses contentHashCode so
    // equal contents hash alike, matching equals.
    var result = summaryResId
    result = 31 * result + hasAdditionalDetails.hashCode()
    result = 31 * result + detailTitle.hashCode()
    result = 31 * result + detailMessage.hashCode()
    result = 31 * result + (detailCause?.hashCode() ?: 0)
    result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
    return result
    }

    public override fun toString(): String {
        return "DetailedError(summaryResId=$summaryResId, hasAdditionalDetails=$hasAdditionalDetails, detailTitle=$detailTitle, detailMessage=$detailMessage, detailCause=$detailCause, stackTrace=${stackTrace?.contentToString()})"
    }

    companion object {
    @JvmField val CREATOR: Parcelable.Creator<DetailedError> = DetailedErrorCreator()
  }
}
