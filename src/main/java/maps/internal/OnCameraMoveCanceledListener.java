/*
 * Binder callback that takes no arguments, invoked through CameraMoveCanceledStub's dispatch.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveCanceledListener extends IInterface
{
    void onCameraMoveCanceled() throws RemoteException;
}
