/*
 * Caller side of the camera-update factory. Each method obtains a data parcel, writes its
 * arguments in order and sends it with transact under a fixed code: 7, 8 or 10. It then turns the
 * strong binder at the head of the reply into an IObjectWrapper through
 * IObjectWrapper.Stub.asInterface. The reply is recycled before the wrapper is returned, so the
 * result holds no reference to the parcel. The constructor is package-private, so instances can
 * only be created from code in maps.internal.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import mapsbinder.ParcelUtils;
import mapsbinder.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate
{
    CameraUpdateFactoryProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
    
    @Override
    public final IObjectWrapper newCameraPosition(final CameraPosition cameraPosition) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, cameraPosition);
        // The code selects the remote method, so it must match what the receiving factory
        // dispatches on; another code would run a different factory method.
        final Parcel reply = this.transact(7, data);
        final IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read out first because reading from a parcel after recycle would use a
        // parcel that has already been handed back.
        reply.recycle();
        return update;
    }
    
    @Override
    public final IObjectWrapper newLatLng(final LatLng latLng) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, latLng);
        final Parcel reply = this.transact(8, data);
        final IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
    
    @Override
    public final IObjectWrapper newLatLngBounds(final LatLngBounds latLngBounds, final int padding) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelUtils.writeParcelable(data, latLngBounds);
        // The padding goes after the bounds; the receiving side reads fields in write order, so
        // swapping these writes would misread both values.
        data.writeInt(padding);
        final Parcel reply = this.transact(10, data);
        final IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
