/*
 * Binder callback that receives one int, read by CameraMoveStartedStub's dispatch.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveStartedListener extends IInterface
{
    void onCameraMoveStarted(final int p0) throws RemoteException;
}
