// Stand-in for the binder plumbing inside play-services-maps (its obfuscated internal helpers have other names and members): the map listeners' stubs and proxies in maps/internal build on it.
package mapsbinder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into a marker handle: the local object when it lives in this process, else a proxy.
 */
public final class MarkerDelegateStub
{
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private MarkerDelegateStub() {
    }

    public static MarkerDelegate asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof MarkerDelegate) {
            return (MarkerDelegate) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements MarkerDelegate
    {
        Proxy(final IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
