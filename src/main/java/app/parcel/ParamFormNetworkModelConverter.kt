/*
 * Parceler adapter that writes a nullable ParamFormNetworkModel as a Parceler-wrapped Parcelable
 * and, on create, reads that Parcelable with the model's class loader and unwraps it.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object ParamFormNetworkModelConverter : Parceler<ParamFormNetworkModel?> {
    override fun create(parcel: Parcel) = Parcels.unwrap<ParamFormNetworkModel>(
        parcel.readParcelable(ParamFormNetworkModel::class.java.classLoader)
    )

    override fun ParamFormNetworkModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
