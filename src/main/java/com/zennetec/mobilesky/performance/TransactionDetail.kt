/*
 * Holds one timed transaction (a path, its duration, an optional web flag, an id and attached
 * information) and carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores no
 * field names. copy gives a duplicate whose transactionInformation is deep-copied, so edits to one
 * never reach the other.
 */
package com.zennetec.mobilesky.performance

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.TransactionInformation

data class TransactionDetail(
    val path: String,
    val duration: Long,
    val isWebTransaction: Boolean = false,
    val transactionId: String? = null,
    var transactionInformation: TransactionInformation? = null
) : Parcelable {

    fun copy() : TransactionDetail {
        return TransactionDetail(
            path = this.path,
            duration = this.duration,
            isWebTransaction = this.isWebTransaction,
            transactionId = transactionId,
            transactionInformation = transactionInformation?.deepCopy()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(duration)
        // The Boolean travels as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isWebTransaction) 1 else 0)
        parcel.writeString(transactionId)
        parcel.writeParcelable(transactionInformation, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetail> {
        override fun createFromParcel(parcel: Parcel): TransactionDetail {
            return TransactionDetail(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(TransactionDetail::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TransactionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
