// Stand-in for the binder plumbing inside play-services-maps (its obfuscated internal helpers have other names and members): the map listeners' stubs and proxies in maps/internal build on it.
package mapsbinder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the map listeners' binder stubs: checks the interface token of each call and hands the
 * call to {@link #dispatch}.
 */
public abstract class RemoteStub extends Binder implements IInterface
{
    protected RemoteStub(final String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatch(code, data, reply, flags);
    }

    protected boolean dispatch(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        return false;
    }
}
