/*
 * Binder callback that receives the MarkerDelegate whose info window was clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;

public interface OnInfoWindowClickListener extends IInterface
{
    void onInfoWindowClick(final MarkerDelegate p0) throws RemoteException;
}
