// Stand-in for the binder plumbing inside play-services-maps (its obfuscated internal helpers have other names and members): the map listeners' stubs and proxies in maps/internal build on it.
package mapsbinder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client proxies: each call writes the interface token, sends the parcel over the
 * binder and reads the remote exception, if any, from the reply.
 */
public class RemoteProxy implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final Parcel transact(final int code, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
    }

    protected final void transactNoReply(final int code, final Parcel data) throws RemoteException {
        this.transact(code, data).recycle();
    }
}
