package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import remote.RemoteObject;

/**
 * Remote factory for camera updates; each method returns an opaque remote handle.
 */
public interface CameraUpdateFactoryDelegate extends IInterface
{
    RemoteObject newCameraPosition(final CameraPosition p0) throws RemoteException;
    
    RemoteObject newLatLng(final LatLng p0) throws RemoteException;
    
    /**
     * The int is the padding passed on with the bounds.
     */
    RemoteObject newLatLngBounds(final LatLngBounds p0, final int p1) throws RemoteException;
}
