/*
 * Caller side of MapViewDelegate, built like MapFragmentDelegateProxy but under its own descriptor
 * and codes. For example, onCreate is code 2 here and code 3 in the fragment proxy, so codes
 * cannot be copied between the two. No-result calls use transactNoReply, while getView and
 * onSaveInstanceState use transact and recycle the reply after reading.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapViewDelegateProxy extends RemoteProxy implements MapViewDelegate
{
    MapViewDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
    
    @Override
    public final IObjectWrapper getView() throws RemoteException {
        // No arguments are written; the reply carries only a strong binder, which is wrapped
        // before the reply is recycled.
        final Parcel reply = this.transact(8, this.obtainParcel());
        final IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }
    
    @Override
    public final void onDestroy() throws RemoteException {
        this.transactNoReply(5, this.obtainParcel());
    }
    
    @Override
    public final void onCreate(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        this.transactNoReply(2, data);
    }
    
    @Override
    public final void onPause() throws RemoteException {
        this.transactNoReply(4, this.obtainParcel());
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transact(7, data);
        // Uses the same flag-then-Bundle reply as the fragment proxy: a nonzero int makes the
        // saved state load into the passed bundle, and zero leaves it untouched.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }
    
    @Override
    public final void onResume() throws RemoteException {
        this.transactNoReply(3, this.obtainParcel());
    }
    
    @Override
    public final void onStart() throws RemoteException {
        this.transactNoReply(12, this.obtainParcel());
    }
    
    @Override
    public final void onStop() throws RemoteException {
        this.transactNoReply(13, this.obtainParcel());
    }
    
    @Override
    public final void getMapAsync(final IOnMapReadyCallback onMapReadyCallback) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, onMapReadyCallback);
        this.transactNoReply(9, data);
    }

    @Override
    public final void onLowMemory() throws RemoteException
    {
        transactNoReply(6, obtainParcel());
    }
}
