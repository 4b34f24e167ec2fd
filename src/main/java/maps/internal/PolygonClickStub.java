/*
 * Receiving side of the polygon-click callback. For code 1, dispatch turns the incoming strong
 * binder into a PolygonDelegate, finishes the read and calls onPolygonClick. It then writes a
 * no-exception reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.PolygonDelegate;
import mapsbinder.PolygonDelegateStub;
import mapsbinder.RemoteStub;

public abstract class PolygonClickStub extends RemoteStub implements OnPolygonClickListener
{
    
    public PolygonClickStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // The polygon arrives as a binder, so the listener gets a delegate it can call back
            // through rather than a copy.
            final PolygonDelegate polygon = PolygonDelegateStub.asInterface(parcel.readStrongBinder());
            ParcelUtils.finishRead(parcel);
            this.onPolygonClick(polygon);
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
