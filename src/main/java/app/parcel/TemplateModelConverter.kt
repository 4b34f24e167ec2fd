/*
 * Parceler adapter for a nullable TemplateModel: write stores it as a Parceler-wrapped Parcelable,
 * and create reads it with TemplateModel's class loader and unwraps it.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object TemplateModelConverter : Parceler<TemplateModel?> {
    override fun create(parcel: Parcel) = Parcels.unwrap<TemplateModel>(
        parcel.readParcelable(TemplateModel::class.java.classLoader)
    )

    override fun TemplateModel?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
