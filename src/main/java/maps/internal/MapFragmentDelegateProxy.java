/*
 * Caller side of MapFragmentDelegate. Each method writes its arguments into a parcel from
 * obtainParcel and sends it under a fixed code between 2 and 16. Calls with nothing to return use
 * transactNoReply. onCreateView and onSaveInstanceState use transact and read the reply before
 * recycling it. Each code must match the receiving implementation's dispatch; changing one routes
 * the call to a different method there.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate
{
    MapFragmentDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
    
    @Override
    public final IObjectWrapper onCreateView(final IObjectWrapper inflater, final IObjectWrapper container, final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        // The wire order is inflater, container, then bundle: the wrappers go as binders through
        // writeInterface, and the Bundle through writeParcelable.
        ParcelUtils.writeInterface(data, inflater);
        ParcelUtils.writeInterface(data, container);
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transact(4, data);
        final IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }
    
    @Override
    public final void onDestroyView() throws RemoteException {
        // The parcel is empty, so the code alone tells the receiver which lifecycle event this is.
        this.transactNoReply(7, this.obtainParcel());
    }
    
    @Override
    public final void onDestroy() throws RemoteException {
        this.transactNoReply(8, this.obtainParcel());
    }
    
    @Override
    public final void onCreate(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        this.transactNoReply(3, data);
    }
    
    @Override
    public final void onInflate(final IObjectWrapper activity, final GoogleMapOptions googleMapOptions, final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeInterface(data, activity);
        ParcelUtils.writeParcelable(data, googleMapOptions);
        ParcelUtils.writeParcelable(data, bundle);
        this.transactNoReply(2, data);
    }
    
    @Override
    public final void onPause() throws RemoteException {
        this.transactNoReply(6, this.obtainParcel());
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transact(10, data);
        // The reply starts with an int flag. A nonzero flag means a Bundle follows and is read
        // into the caller's bundle in place; zero leaves the bundle as it was. Saved state
        // therefore comes back through the argument, not a return value.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }
    
    @Override
    public final void onResume() throws RemoteException {
        this.transactNoReply(5, this.obtainParcel());
    }
    
    @Override
    public final void onStart() throws RemoteException {
        this.transactNoReply(15, this.obtainParcel());
    }
    
    @Override
    public final void onStop() throws RemoteException {
        this.transactNoReply(16, this.obtainParcel());
    }
    
    @Override
    public final void getMapAsync(final IOnMapReadyCallback onMapReadyCallback) throws RemoteException {
        final Parcel data = this.obtainParcel();
        // The callback is sent as a binder, so the remote side holds a reference it can call
        // later.
        ParcelUtils.writeInterface(data, onMapReadyCallback);
        this.transactNoReply(12, data);
    }

    @Override
    public final void onLowMemory() throws RemoteException
    {
        // Follows the same pattern as the other no-argument lifecycle calls, under code 9.
        transactNoReply(9, obtainParcel());
    }
}
