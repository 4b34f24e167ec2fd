/*
 * Receiving side of the info-window-click callback. For code 1, dispatch turns the incoming strong
 * binder into a MarkerDelegate, finishes the read and passes it to onInfoWindowClick; other codes
 * return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;
import mapsbinder.MarkerDelegateStub;
import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class InfoWindowClickStub extends RemoteStub implements OnInfoWindowClickListener
{
    
    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // The marker arrives as a binder, not as data, so the listener gets a delegate it can
            // call back through.
            final MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            ParcelUtils.finishRead(parcel);
            this.onInfoWindowClick(marker);
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
