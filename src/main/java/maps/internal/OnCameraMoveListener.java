/*
 * Binder callback that takes no arguments, invoked through CameraMoveStub's dispatch.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveListener extends IInterface
{
    void onCameraMove() throws RemoteException;
}
