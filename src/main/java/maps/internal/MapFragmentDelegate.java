/*
 * Binder interface that forwards a fragment's lifecycle to a hosted map. onInflate and onCreate
 * pass options and saved state. onCreateView takes wrapped inflater and container objects with a
 * Bundle and returns the wrapped view. The remaining calls pass on lifecycle events, and
 * getMapAsync registers an IOnMapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface
{
    IObjectWrapper onCreateView(final IObjectWrapper p0, final IObjectWrapper p1, final Bundle p2) throws RemoteException;
    
    void onInflate(final IObjectWrapper p0, final GoogleMapOptions p1, final Bundle p2) throws RemoteException;
    
    void onCreate(final Bundle p0) throws RemoteException;
    
    void onDestroyView() throws RemoteException;
    
    void onDestroy() throws RemoteException;
    
    void onLowMemory() throws RemoteException;
    
    void onResume() throws RemoteException;
    
    void onPause() throws RemoteException;
    
    void onStart() throws RemoteException;
    
    void onStop() throws RemoteException;
    
    void onSaveInstanceState(final Bundle p0) throws RemoteException;
    
    void getMapAsync(final IOnMapReadyCallback p0) throws RemoteException;
}
