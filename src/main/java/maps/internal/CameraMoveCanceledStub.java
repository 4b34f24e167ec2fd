/*
 * Receiving side of the camera-move-canceled binder callback. dispatch sends code 1 to the
 * subclass's onCameraMoveCanceled and then writes a no-exception reply. Other codes return false
 * without writing a reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveCanceledStub extends mapsbinder.RemoteStub implements OnCameraMoveCanceledListener
{
    
    public CameraMoveCanceledStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            this.onCameraMoveCanceled();
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
