/*
 * Receiving side of the my-location-click callback. For code 1, dispatch rebuilds a Location from
 * the parcel, finishes the read and passes it to onMyLocationClick. Other codes return false.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class MyLocationClickStub extends RemoteStub implements OnMyLocationClickListener
{
    
    public MyLocationClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // Location.CREATOR rebuilds the object, so the cast always matches the type that
            // creator produces.
            final Location location = (Location)ParcelUtils.readParcelable(parcel, Location.CREATOR);
            ParcelUtils.finishRead(parcel);
            this.onMyLocationClick(location);
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
