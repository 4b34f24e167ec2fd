/*
 * Receiving side of marker-drag events. Codes 1, 2 and 3 each read a MarkerDelegate from a strong
 * binder, finish the read and call onMarkerDragStart, onMarkerDrag or onMarkerDragEnd
 * respectively. All three share one no-exception reply, and other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;
import mapsbinder.MarkerDelegateStub;
import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class MarkerDragStub extends RemoteStub implements OnMarkerDragListener
{
    
    public MarkerDragStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            // Although listed first, this case only matches codes outside 1 to 3, and it returns
            // before any reply is written.
            default: {
                return false;
            }
            case 1: {
                // Each case reads its own marker because every drag event sends one binder
                // argument.
                final MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishRead(parcel);
                this.onMarkerDragStart(marker);
                break;
            }
            case 2: {
                final MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishRead(parcel);
                this.onMarkerDrag(marker);
                break;
            }
            case 3: {
                final MarkerDelegate marker = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishRead(parcel);
                this.onMarkerDragEnd(marker);
                break;
            }
        }
        reply.writeNoException();
        return true;
    }
    
}
