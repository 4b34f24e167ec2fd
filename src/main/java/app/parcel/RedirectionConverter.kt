/*
 * Parceler adapter for a nullable Redirection that delegates to readRedirection and
 * writeRedirection, keeping one wrapped-Parcelable layout for both directions.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parceler

object RedirectionConverter : Parceler<Redirection?> {
    override fun create(parcel: Parcel): Redirection? = parcel.readRedirection()

    override fun Redirection?.write(parcel: Parcel, flags: Int) {
        this.writeRedirection(parcel, flags)
    }
}
