/*
 * Reads and writes a MediaModel directly as a Parcelable, without Parceler wrapping.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.MediaModel

fun Parcel.readMediaModel() = readParcelable<MediaModel>(MediaModel::class.java.classLoader)

fun MediaModel?.writeMediaModel(parcel: Parcel, flags: Int){
    parcel.writeParcelable(this,flags)
}
