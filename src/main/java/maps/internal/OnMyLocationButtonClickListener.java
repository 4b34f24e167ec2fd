/*
 * Binder callback with no arguments that returns a boolean, which MyLocationButtonClickStub sends
 * back as 1 or 0.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationButtonClickListener extends IInterface
{
    boolean onMyLocationButtonClick() throws RemoteException;
}
