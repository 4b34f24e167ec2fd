/*
 * Receiving side of the camera-idle binder callback. dispatch maps transaction code 1 to the
 * subclass's onCameraIdle and then writes a no-exception reply. Any other code returns false, so
 * it is reported as unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraIdleStub extends mapsbinder.RemoteStub implements OnCameraIdleListener
{
    
    public CameraIdleStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            this.onCameraIdle();
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
