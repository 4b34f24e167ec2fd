/*
 * Carries thirteen nullable timing and count values for one transaction across Android Parcels.
 * writeToParcel writes them with writeValue in declaration order, and CREATOR.createFromParcel
 * reads them back with readValue and passes each one by position to the constructor. The two lists
 * must stay in step: a field added to one and not the other shifts every later value into the
 * wrong property.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's timings (milliseconds) and counts for one transaction; a value the server did not
 * send is null.
 */
data class TransactionMetrics(
    val responseTime: Int? = null,
    val sessionWaitTime: Int? = null,
    val totalWaitTime: Int? = null,
    val transactionNumber: Int? = null,
    val transactionProcessingTime: Int? = null,
    val networkTime: Int? = null,
    val sqlTime: Int? = null,
    val sqlCount: Int? = null,
    val businessRuleTime: Int? = null,
    val businessRuleCount: Int? = null,
    val cpuTime: Int? = null,
    val aclTime: Int? = null,
    val semaphoreWaitTime: Int? = null,
) : Parcelable {

    /**
     * Each value is written as its own nullable value, in declaration order, the order
     * createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag with each value, so a null is written as a null marker
        // rather than as zero; a missing sqlTime, for example, reads back as null and not as 0.
        parcel.writeValue(responseTime)
        parcel.writeValue(sessionWaitTime)
        parcel.writeValue(totalWaitTime)
        parcel.writeValue(transactionNumber)
        parcel.writeValue(transactionProcessingTime)
        parcel.writeValue(networkTime)
        parcel.writeValue(sqlTime)
        parcel.writeValue(sqlCount)
        parcel.writeValue(businessRuleTime)
        parcel.writeValue(businessRuleCount)
        parcel.writeValue(cpuTime)
        parcel.writeValue(aclTime)
        parcel.writeValue(semaphoreWaitTime)
    }

    /**
     * Zero because none of the values is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionMetrics> {
        override fun createFromParcel(parcel: Parcel): TransactionMetrics {
            val loader = Int::class.java.classLoader
            // The arguments are positional, so the n-th readValue fills the n-th constructor
            // parameter. That matches the n-th writeValue above; reordering either list silently
            // swaps values such as sqlTime and sqlCount.
            return TransactionMetrics(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?
            )
        }

        override fun newArray(size: Int): Array<TransactionMetrics?> = arrayOfNulls(size)
    }
}
