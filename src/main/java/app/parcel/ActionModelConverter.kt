/*
 * Parceler adapter that lets Parcelize classes hold a nullable ActionModel by writing it as a
 * Parceler-wrapped Parcelable and unwrapping it on read.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object ActionModelConverter : Parceler<ActionModel?> {
    /**
     * Reads back the single wrapped Parcelable that write produces, so the two must stay in step.
     */
    override fun create(parcel: Parcel) = Parcels.unwrap<ActionModel>(
        parcel.readParcelable(ActionModel::class.java.classLoader)
    )

    override fun ActionModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
