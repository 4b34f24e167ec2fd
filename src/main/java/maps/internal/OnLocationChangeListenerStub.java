package maps.internal;

import android.os.IBinder;

import mapsbinder.RemoteProxy;

/**
 * Client proxy for a location change listener in another process.
 */
final class OnLocationChangeListenerStub extends RemoteProxy implements OnLocationChangeListener
{
    OnLocationChangeListenerStub(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}
