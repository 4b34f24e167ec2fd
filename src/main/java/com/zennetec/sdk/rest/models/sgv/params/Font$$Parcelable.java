/*
 * Lets a Font travel in an Android Parcel by writing an identity key followed by its four fields,
 * and rebuilding them in the same order. The static write and read can also be called by an
 * enclosing object's wrapper with a shared IdentityCollection. In that case a Font met twice in
 * one parcel is written once and read back as the same object.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Font$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.params.Font>
{
    /**
     * The wrapped Font; writeToParcel serializes it and getParcel hands it back after unparceling.
     */
    private com.zennetec.sdk.rest.models.sgv.params.Font font$$0;
    public static final Parcelable.Creator<Font$$Parcelable> CREATOR = new Parcelable.Creator<Font$$Parcelable>()
    {
        @Override
        public Font$$Parcelable createFromParcel( Parcel parcel )
        {
            // Each top-level unparcel starts with a fresh IdentityCollection, so keys only have
            // meaning within one parcel.
            return new Font$$Parcelable( read( parcel, new IdentityCollection() ) );
        }

        @Override
        public Font$$Parcelable[] newArray( int size )
        {
            return new Font$$Parcelable[size];
        }
    };

    public Font$$Parcelable( com.zennetec.sdk.rest.models.sgv.params.Font font$$2 )
    {
        font$$0 = font$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        write( font$$0, parcel, flags, new IdentityCollection() );
    }

    public static void write( com.zennetec.sdk.rest.models.sgv.params.Font font$$1, Parcel parcel, int i, IdentityCollection parcelContext )
    {
        // getKey gives -1 for a Font not yet recorded in this context. A repeat writes only its
        // earlier key, which read resolves to the instance it already built.
        int index = parcelContext.getKey( font$$1 );
        if ( index != -1 )
        {
            parcel.writeInt( index );
        }
        else
        {
            // put records the Font and returns its new key, which goes before the fields. The
            // parcel carries no field names, so this order must match read exactly.
            parcel.writeInt( parcelContext.put( font$$1 ) );
            parcel.writeFloat( font$$1.size );
            parcel.writeString( font$$1.name );
            parcel.writeString( font$$1.style );
            parcel.writeFloat( font$$1.minSize );
        }
    }

    public static com.zennetec.sdk.rest.models.sgv.params.Font read( Parcel parcel, IdentityCollection parcelContext )
    {
        int index = parcel.readInt();
        if ( !parcelContext.containsKey( index ) )
        {
            com.zennetec.sdk.rest.models.sgv.params.Font font$$1 = new com.zennetec.sdk.rest.models.sgv.params.Font();
            // The new object is registered under a reserved identity before its fields are read. A
            // key that is met again while still only reserved therefore signals a loop.
            int identity = parcelContext.reserve();
            parcelContext.put( identity, font$$1 );
            font$$1.size = parcel.readFloat();
            font$$1.name = parcel.readString();
            font$$1.style = parcel.readString();
            font$$1.minSize = parcel.readFloat();
            // Mapping the written key to the finished object lets later references to that key
            // return this same instance.
            parcelContext.put( index, font$$1 );
            return font$$1;
        }
        else
        {
            if ( parcelContext.isReserved( index ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return (com.zennetec.sdk.rest.models.sgv.params.Font) parcelContext.get( index );
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.params.Font getParcel()
    {
        return font$$0;
    }
}
