package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.ParcelConverter

/**
 * Delegates to the Redirection helpers so both directions share one wire format.
 */
object RedirectionConverter : ParcelConverter<Redirection?> {
    override fun read(parcel: Parcel): Redirection? = parcel.readRedirection()

    override fun Redirection?.write(parcel: Parcel, flags: Int) {
        this.writeRedirection(parcel, flags)
    }
}
