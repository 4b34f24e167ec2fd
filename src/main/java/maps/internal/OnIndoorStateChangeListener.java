/*
 * Binder callback with two events: one has no argument, and the other receives an
 * IndoorBuildingDelegate. IndoorStateChangeStub routes each event by transaction code.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.IndoorBuildingDelegate;

public interface OnIndoorStateChangeListener extends IInterface
{
    void onIndoorBuildingFocused(final IndoorBuildingDelegate p0) throws RemoteException;
    
    void onIndoorBuildingActivated() throws RemoteException;
}
