/*
 * Binder callback that receives a PolygonDelegate, which PolygonClickStub builds from a strong
 * binder.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.PolygonDelegate;

public interface OnPolygonClickListener extends IInterface
{
    void onPolygonClick(final PolygonDelegate p0) throws RemoteException;
}
