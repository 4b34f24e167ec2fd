/*
 * Receiving side of the camera-move-started binder callback. For code 1, dispatch reads one int
 * argument, calls ParcelUtils.finishRead, passes the int to the subclass's onCameraMoveStarted and
 * writes a no-exception reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class CameraMoveStartedStub extends RemoteStub implements OnCameraMoveStartedListener
{
    
    public CameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            // The int is read before finishRead and before the callback runs, so the listener
            // receives a value that is already unmarshalled and passed through unchanged.
            final int value = parcel.readInt();
            ParcelUtils.finishRead(parcel);
            this.onCameraMoveStarted(value);
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
