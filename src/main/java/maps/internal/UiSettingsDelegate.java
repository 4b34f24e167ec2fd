/*
 * Binder interface of boolean switches for map UI controls and gestures, reached through
 * MapDelegate.getUiSettings. Each gesture has its own setter, and setAllGesturesEnabled takes one
 * flag alongside them; how it combines with the separate setters is decided by the implementing
 * side.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface
{
    void setZoomControlsEnabled(final boolean p0) throws RemoteException;
    
    void setCompassEnabled(final boolean p0) throws RemoteException;
    
    void setMyLocationButtonEnabled(final boolean p0) throws RemoteException;
    
    void setScrollGesturesEnabled(final boolean p0) throws RemoteException;
    
    void setZoomGesturesEnabled(final boolean p0) throws RemoteException;
    
    void setTiltGesturesEnabled(final boolean p0) throws RemoteException;
    
    void setRotateGesturesEnabled(final boolean p0) throws RemoteException;
    
    void setAllGesturesEnabled(final boolean p0) throws RemoteException;
    
    void setIndoorLevelPickerEnabled(final boolean p0) throws RemoteException;
    
    void setMapToolbarEnabled(final boolean p0) throws RemoteException;
    
    void setScrollGesturesEnabledDuringRotateOrZoom(final boolean p0) throws RemoteException;
}
