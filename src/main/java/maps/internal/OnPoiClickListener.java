/*
 * Binder callback that receives a PointOfInterest, which PoiClickStub rebuilds from the parcel.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

public interface OnPoiClickListener extends IInterface
{
    void onPoiClick(final PointOfInterest p0) throws RemoteException;
}
