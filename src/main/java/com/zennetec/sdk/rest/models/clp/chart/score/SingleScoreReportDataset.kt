/*
 * Wraps one ScoreDetails so that Gson can read it from the "score_details" key and so it can be
 * parcelled. The dataset adds no bytes of its own: writeToParcel delegates to ScoreDetails, and
 * CREATOR reads back through ScoreDetails.CREATOR. Its parcel layout is therefore identical to
 * that of a bare ScoreDetails.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SingleScoreReportDataset @JvmOverloads constructor(
    @field:SerializedName("score_details")
    var scoreDetails: ScoreDetails = ScoreDetails()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        scoreDetails.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleScoreReportDataset> =
            object : Parcelable.Creator<SingleScoreReportDataset> {
                override fun createFromParcel(`in`: Parcel): SingleScoreReportDataset {
                    return SingleScoreReportDataset(ScoreDetails.CREATOR.createFromParcel(`in`))
                }

                override fun newArray(size: Int): Array<SingleScoreReportDataset?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
