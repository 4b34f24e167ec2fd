/*
 * Binder interface for one map instance. Most methods register a single listener each; passing a
 * subclass of a receiving stub such as CameraIdleStub or MarkerClickStub gives the map a binder to
 * call back on. Camera moves take opaque IObjectWrapper updates of the kind
 * CameraUpdateFactoryDelegate returns. Other methods set display options, report the current
 * CameraPosition, hand out UI-settings and projection delegates, or add a marker.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import mapsbinder.MarkerDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapDelegate extends IInterface
{
    void setOnMapClickListener(final OnMapClickListener p0) throws RemoteException;
    
    void setOnMapLongClickListener(final OnMapLongClickListener p0) throws RemoteException;
    
    void setOnMarkerClickListener(final OnMarkerClickListener p0) throws RemoteException;
    
    void setOnMarkerDragListener(final OnMarkerDragListener p0) throws RemoteException;
    
    void setOnInfoWindowClickListener(final OnInfoWindowClickListener p0) throws RemoteException;
    
    void setOnInfoWindowLongClickListener(final OnInfoWindowLongClickListener p0) throws RemoteException;
    
    void setInfoWindowAdapter(final InfoWindowAdapter p0) throws RemoteException;
    
    void setLocationSource(final LocationSourceDelegate p0) throws RemoteException;
    
    void setOnMyLocationButtonClickListener(final OnMyLocationButtonClickListener p0) throws RemoteException;
    
    void setOnMyLocationClickListener(final OnMyLocationClickListener p0) throws RemoteException;
    
    void setOnCircleClickListener(final OnCircleClickListener p0) throws RemoteException;
    
    void setOnCameraMoveStartedListener(final OnCameraMoveStartedListener p0) throws RemoteException;
    
    void setOnCameraMoveListener(final OnCameraMoveListener p0) throws RemoteException;
    
    void setOnCameraMoveCanceledListener(final OnCameraMoveCanceledListener p0) throws RemoteException;
    
    void setOnCameraIdleListener(final OnCameraIdleListener p0) throws RemoteException;
    
    void setOnPolylineClickListener(final OnPolylineClickListener p0) throws RemoteException;
    
    void setOnPolygonClickListener(final OnPolygonClickListener p0) throws RemoteException;
    
    void setOnIndoorStateChangeListener(final OnIndoorStateChangeListener p0) throws RemoteException;
    
    void setOnMyLocationChangeListener(final OnMyLocationChangeListener p0) throws RemoteException;
    
    void setOnMapLoadedCallback(final OnMapLoadedCallback p0) throws RemoteException;
    
    void clear() throws RemoteException;
    
    /**
     * moveCamera, animateCamera and animateCameraWithCallback all take the same wrapped update;
     * only the last also takes a CancelableCallback.
     */
    void moveCamera(final IObjectWrapper p0) throws RemoteException;
    
    void animateCamera(final IObjectWrapper p0) throws RemoteException;
    
    void animateCameraWithCallback(final IObjectWrapper p0, final CancelableCallback p1) throws RemoteException;
    
    void stopAnimation() throws RemoteException;
    
    /**
     * The four ints are named only by position here, so every caller and implementation must agree
     * on their order.
     */
    void setPadding(final int p0, final int p1, final int p2, final int p3) throws RemoteException;
    
    void setMaxZoomPreference(final float p0) throws RemoteException;
    
    void setMinZoomPreference(final float p0) throws RemoteException;
    
    CameraPosition getCameraPosition() throws RemoteException;
    
    /**
     * getUiSettings and getProjection return further delegates; gesture switches and the visible
     * region are reached through those, not through this interface.
     */
    UiSettingsDelegate getUiSettings() throws RemoteException;
    
    ProjectionDelegate getProjection() throws RemoteException;
    
    void setMapType(final int p0) throws RemoteException;
    
    void setTrafficEnabled(final boolean p0) throws RemoteException;
    
    void setMyLocationEnabled(final boolean p0) throws RemoteException;
    
    /**
     * setIndoorEnabled and setMapStyle return a boolean result, unlike the other setters, which
     * return nothing.
     */
    boolean setIndoorEnabled(final boolean p0) throws RemoteException;
    
    boolean setMapStyle(final MapStyleOptions p0) throws RemoteException;
    
    void setBuildingsEnabled(final boolean p0) throws RemoteException;
    
    void setContentDescription(final String p0) throws RemoteException;
    
    void setLatLngBoundsForCameraTarget(final LatLngBounds p0) throws RemoteException;
    
    /**
     * addMarker returns a MarkerDelegate, the same type that marker click, drag and info-window
     * listeners receive.
     */
    MarkerDelegate addMarker(final MarkerOptions p0) throws RemoteException;
    
    void setOnPoiClickListener(final OnPoiClickListener p0) throws RemoteException;
    
    void setOnGroundOverlayClickListener(final OnGroundOverlayClickListener onGroundOverlayClickListener) throws RemoteException;
}
