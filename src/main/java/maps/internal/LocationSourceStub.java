/*
 * Receiving side of LocationSourceDelegate. Code 1 reads a listener binder, resolves it to an
 * OnLocationChangeListener and calls activate. Code 2 calls deactivate. Both then write a
 * no-exception reply, while other codes return false. Subclasses supply activate and deactivate.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class LocationSourceStub extends RemoteStub implements LocationSourceDelegate
{
    
    public LocationSourceStub() {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            final IBinder binder = parcel.readStrongBinder();
            final OnLocationChangeListener listener;
            // A null binder becomes a null listener, which is handed to activate unchanged.
            if (binder == null) {
                listener = null;
            }
            else {
                // When the listener lives in this process, queryLocalInterface returns the object
                // itself and no wrapper is built. Otherwise the raw binder is wrapped in an
                // OnLocationChangeListenerStub.
                final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                if (localInterface instanceof OnLocationChangeListener) {
                    listener = (OnLocationChangeListener)localInterface;
                }
                else {
                    listener = new OnLocationChangeListenerStub(binder);
                }
            }
            ParcelUtils.finishRead(parcel);
            this.activate(listener);
        }
        else {
            // Reached only when code is not 1; an unknown code returns false before the shared
            // reply below is written.
            if (code != 2) {
                return false;
            }
            this.deactivate();
        }
        reply.writeNoException();
        return true;
    }
    
}
