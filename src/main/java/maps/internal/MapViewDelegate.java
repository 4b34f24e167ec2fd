/*
 * Binder interface that forwards a map view's lifecycle calls and saved-state Bundle. getView
 * returns the wrapped view, and getMapAsync registers an IOnMapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface
{
    IObjectWrapper getView() throws RemoteException;
    
    void onCreate(final Bundle p0) throws RemoteException;
    
    void onResume() throws RemoteException;
    
    void onPause() throws RemoteException;
    
    void onDestroy() throws RemoteException;
    
    void onLowMemory() throws RemoteException;
    
    void onSaveInstanceState(final Bundle p0) throws RemoteException;
    
    void onStart() throws RemoteException;
    
    void onStop() throws RemoteException;
    
    void getMapAsync(final IOnMapReadyCallback p0) throws RemoteException;
}
