/*
 * Binder interface that reports the map's current VisibleRegion, reached through
 * MapDelegate.getProjection.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface
{
    VisibleRegion getVisibleRegion() throws RemoteException;
}
