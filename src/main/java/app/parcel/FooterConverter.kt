/*
 * Parceler adapter for a nullable Footer: write stores it as a Parceler-wrapped Parcelable, and
 * create reads that Parcelable with Footer's class loader and unwraps it.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object FooterConverter : Parceler<Footer?> {
    override fun create(parcel: Parcel) = Parcels.unwrap<Footer>(
        parcel.readParcelable(Footer::class.java.classLoader)
    )

    override fun Footer?.write(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }
}
