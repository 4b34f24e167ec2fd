/*
 * Binder callback with start, ongoing and end drag events. Each event receives the dragged
 * MarkerDelegate, and MarkerDragStub maps them to codes 1 to 3.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;

public interface OnMarkerDragListener extends IInterface
{
    void onMarkerDragStart(final MarkerDelegate p0) throws RemoteException;
    
    void onMarkerDrag(final MarkerDelegate p0) throws RemoteException;
    
    void onMarkerDragEnd(final MarkerDelegate p0) throws RemoteException;
}
