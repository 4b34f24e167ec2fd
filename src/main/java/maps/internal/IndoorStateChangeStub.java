/*
 * Receiving side of indoor-map events. Code 1 calls onIndoorBuildingActivated with no argument.
 * Code 2 turns the incoming strong binder into an IndoorBuildingDelegate, calls finishRead and
 * passes the delegate to onIndoorBuildingFocused. Both cases share one no-exception reply after
 * the switch.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.IndoorBuildingDelegate;
import mapsbinder.IndoorBuildingDelegateStub;
import mapsbinder.ParcelUtils;
import mapsbinder.RemoteStub;

public abstract class IndoorStateChangeStub extends RemoteStub implements OnIndoorStateChangeListener
{
    
    public IndoorStateChangeStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }
    
    @Override
    protected final boolean dispatch(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            // The default case comes first but still only matches codes other than 1 and 2, and it
            // returns before any reply is written.
            default: {
                return false;
            }
            case 1: {
                this.onIndoorBuildingActivated();
                break;
            }
            case 2: {
                final IndoorBuildingDelegate building = IndoorBuildingDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishRead(parcel);
                this.onIndoorBuildingFocused(building);
                break;
            }
        }
        reply.writeNoException();
        return true;
    }
    
}
