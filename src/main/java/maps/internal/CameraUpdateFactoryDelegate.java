/*
 * Binder interface for building camera updates. Each method turns a CameraPosition, a LatLng, or a
 * LatLngBounds plus an int into an opaque IObjectWrapper, the type that MapDelegate's moveCamera
 * and animate methods accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface
{
    IObjectWrapper newCameraPosition(final CameraPosition p0) throws RemoteException;
    
    IObjectWrapper newLatLng(final LatLng p0) throws RemoteException;
    
    IObjectWrapper newLatLngBounds(final LatLngBounds p0, final int p1) throws RemoteException;
}
