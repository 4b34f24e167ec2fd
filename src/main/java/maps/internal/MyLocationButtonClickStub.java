/*
 * Receiving side of the my-location-button callback. For code 1, dispatch calls
 * onMyLocationButtonClick with no arguments and returns its boolean in the reply. Other codes
 * return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class MyLocationButtonClickStub extends RemoteStub implements OnMyLocationButtonClickListener
{
    
    public MyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            final boolean handled = this.onMyLocationButtonClick();
            reply.writeNoException();
            final int marker = ParcelUtils.marker;
            // The result is written as 1 or 0 after the no-exception header.
            reply.writeInt(handled ? 1 : 0);
            return true;
        }
        return false;
    }
    
}
