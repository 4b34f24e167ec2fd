/*
 * Binder callback that takes no arguments, invoked through CameraIdleStub's dispatch.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraIdleListener extends IInterface
{
    void onCameraIdle() throws RemoteException;
}
