/*
 * Extension helpers that write a nullable Redirection as a Parceler-wrapped Parcelable and read it
 * back by unwrapping.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

fun Parcel.readRedirection() = Parcels.unwrap<Redirection>(readParcelable(Redirection::class.java.classLoader))

fun Redirection?.writeRedirection(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}
