// Stand-in for the binder plumbing inside play-services-maps (its obfuscated internal helpers have other names and members): the map listeners' stubs and proxies in maps/internal build on it.
package mapsbinder;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the map binders: nullable parcelables go behind an int flag, interfaces as
 * their binders.
 */
public final class ParcelUtils
{
    public static final int marker = 0;

    private ParcelUtils() {
    }

    public static Parcelable readParcelable(final Parcel parcel, final Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeInterface(final Parcel parcel, final IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Fails when the call left data unread in the parcel. */
    public static void finishRead(final Parcel parcel) {
        final int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
