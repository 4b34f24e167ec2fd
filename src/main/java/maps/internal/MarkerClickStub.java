/*
 * Receiving side of the marker-click callback. For code 1, dispatch turns the incoming binder into
 * a MarkerDelegate, finishes the read and calls onMarkerClick. The boolean result is then returned
 * in the reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;
import mapsbinder.MarkerDelegateStub;
import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class MarkerClickStub extends RemoteStub implements OnMarkerClickListener
{
    
    public MarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            final MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            ParcelUtils.finishRead(parcel);
            final boolean handled = this.onMarkerClick(marker);
            reply.writeNoException();
            // The result follows the no-exception header as an int, 1 for true and 0 for false,
            // because the caller reads it at that position.
            reply.writeInt(handled ? 1 : 0);
            return true;
        }
        return false;
    }
    
}
