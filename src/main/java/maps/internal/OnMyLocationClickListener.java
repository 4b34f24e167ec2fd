/*
 * Binder callback that receives the clicked Location, which MyLocationClickStub rebuilds from the
 * parcel.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationClickListener extends IInterface
{
    void onMyLocationClick(final Location p0) throws RemoteException;
}
