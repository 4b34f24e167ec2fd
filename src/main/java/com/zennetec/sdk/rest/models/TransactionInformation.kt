package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class represents information about a transaction, including its ID and metrics.
 */
data class TransactionInformation(

    /**
     * This property holds the unique identifier of the transaction.
     */
    @SerializedName("TransactionId")
    val transactionId: String?,

    /**
     * This property holds the metrics associated with the transaction.
     */
    @SerializedName("Metrics")
    val transactionMetrics: TransactionMetrics?

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInformation> = object : Parcelable.Creator<TransactionInformation> {
            // transactionId is read first, then a presence flag for metrics, mirroring
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): TransactionInformation =
                TransactionInformation(
                    transactionId = parcel.readString(),
                    transactionMetrics = parcel.readInt().let { if (it == 0) null else TransactionMetrics.CREATOR.createFromParcel(parcel) }
                )

            override fun newArray(size: Int): Array<TransactionInformation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        // Metrics are written after a 1 flag, or a lone 0 when null, so the reader can tell an
        // absent object from present data.
        if (transactionMetrics != null) { parcel.writeInt(1); transactionMetrics.writeToParcel(parcel, flags) } else { parcel.writeInt(0) }
    }

    /**
     * Returns a copy of the [TransactionInformation] instance.
     *
     * The [transactionId] is reused and the [transactionMetrics] property, if it is not null,
     * is replaced by a copy of its own, so the returned instance does not share that object
     * with the original.
     *
     * @return A copy of the current [TransactionInformation] instance.
     */
    fun deepCopy() =
        TransactionInformation(
            transactionId = transactionId,
            transactionMetrics = transactionMetrics?.copy()
        )
}
