/*
 * Adapts SGVModel.SgvModelListConverter to Parcelize for nullable SGVModel lists; it handles both
 * directions and so defines the layout, and flags are not passed on.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import kotlinx.parcelize.Parceler

object SgvModelListConverter : Parceler<List<SGVModel>?>{
    override fun create(parcel: Parcel): List<SGVModel>? {
       return SGVModel.SgvModelListConverter.readFromParcel(parcel)
    }

    override fun List<SGVModel>?.write(parcel: Parcel, flags: Int) {
        return SGVModel.SgvModelListConverter.writeToParcel(this,parcel)
    }
}
