/*
 * Receiving side of the point-of-interest click callback. For code 1, dispatch rebuilds a
 * PointOfInterest through its CREATOR, finishes the read and calls onPoiClick. It then writes a
 * no-exception reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class PoiClickStub extends RemoteStub implements OnPoiClickListener
{
    
    public PoiClickStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // The point of interest arrives as parcelled data, not a binder, so the listener gets
            // a local copy rather than a remote delegate.
            final PointOfInterest pointOfInterest = (PointOfInterest)ParcelUtils.readParcelable(parcel, PointOfInterest.CREATOR);
            ParcelUtils.finishRead(parcel);
            this.onPoiClick(pointOfInterest);
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
