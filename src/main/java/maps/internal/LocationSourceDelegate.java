/*
 * Binder interface for a location source: activate receives the listener to report to, and
 * deactivate takes no arguments.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationSourceDelegate extends IInterface
{
    void activate(final OnLocationChangeListener p0) throws RemoteException;
    
    void deactivate() throws RemoteException;
}
