/*
 * Binder callback that receives a MarkerDelegate and returns a boolean, which MarkerClickStub
 * sends back as 1 or 0.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;

public interface OnMarkerClickListener extends IInterface
{
    boolean onMarkerClick(final MarkerDelegate p0) throws RemoteException;
}
