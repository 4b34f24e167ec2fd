/*
 * Receiving side of the camera-move binder callback. dispatch sends code 1 to the subclass's
 * onCameraMove and then writes a no-exception reply. Any other code returns false and is left
 * unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveStub extends mapsbinder.RemoteStub implements OnCameraMoveListener
{
    
    public CameraMoveStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        if (code == 1) {
            this.onCameraMove();
            reply.writeNoException();
            return true;
        }
        return false;
    }
    
}
