/*
 * Lets a Margin travel in an Android Parcel as an identity key followed by its four sides, and
 * rebuilds it with read. The two nullable sides are preceded by a presence marker. The static
 * methods take an IdentityCollection from the caller, so an enclosing wrapper can share one
 * context and have a repeated Margin written only as its key.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Margin$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.params.Margin>
{
    private com.zennetec.sdk.rest.models.sgv.params.Margin margin$$0;
    public static final Parcelable.Creator<Margin$$Parcelable> CREATOR = new Parcelable.Creator<Margin$$Parcelable>()
    {
        @Override
        public Margin$$Parcelable createFromParcel( Parcel parcel )
        {
            return new Margin$$Parcelable( read( parcel, new IdentityCollection() ) );
        }

        @Override
        public Margin$$Parcelable[] newArray( int size )
        {
            return new Margin$$Parcelable[size];
        }
    };

    public Margin$$Parcelable( com.zennetec.sdk.rest.models.sgv.params.Margin margin$$2 )
    {
        margin$$0 = margin$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        write( margin$$0, parcel, flags, new IdentityCollection() );
    }

    public static void write( com.zennetec.sdk.rest.models.sgv.params.Margin margin$$1, Parcel parcel, int i, IdentityCollection parcelContext )
    {
        // A Margin already recorded in this context is written as its key alone; -1 means it is
        // new.
        int index = parcelContext.getKey( margin$$1 );
        if ( index != -1 )
        {
            parcel.writeInt( index );
        }
        else
        {
            parcel.writeInt( parcelContext.put( margin$$1 ) );
            parcel.writeInt( margin$$1.top );
            // left is a nullable Integer, so a marker int comes first: -1 (0xffffffff) for null,
            // or 1 followed by the value. For top 4, left null, bottom 2 and right 8, the ints
            // after the key are 4, -1, 2, 1, 8.
            if ( margin$$1.left == null )
            {
                parcel.writeInt( 0xffffffff );
            }
            else
            {
                parcel.writeInt( 1 );
                parcel.writeInt( margin$$1.left );
            }
            parcel.writeInt( margin$$1.bottom );
            if ( margin$$1.right == null )
            {
                parcel.writeInt( 0xffffffff );
            }
            else
            {
                parcel.writeInt( 1 );
                parcel.writeInt( margin$$1.right );
            }
        }
    }

    public static com.zennetec.sdk.rest.models.sgv.params.Margin read( Parcel parcel, IdentityCollection parcelContext )
    {
        int index = parcel.readInt();
        if ( !parcelContext.containsKey( index ) )
        {
            com.zennetec.sdk.rest.models.sgv.params.Margin margin$$1 = new com.zennetec.sdk.rest.models.sgv.params.Margin();
            // The object is reserved and registered before any reads, so a reference to its key
            // that arrives mid-read is caught as a loop below.
            int identity = parcelContext.reserve();
            parcelContext.put( identity, margin$$1 );
            margin$$1.top = parcel.readInt();
            // Any negative marker means null and that no value follows. The value is read only
            // after a non-negative marker, which keeps the later reads aligned.
            if ( parcel.readInt() < 0 )
            {
                margin$$1.left = null;
            }
            else
            {
                margin$$1.left = parcel.readInt();
            }
            margin$$1.bottom = parcel.readInt();
            if ( parcel.readInt() < 0 )
            {
                margin$$1.right = null;
            }
            else
            {
                margin$$1.right = parcel.readInt();
            }
            // Maps the key that was written to this instance, so later references in the same
            // parcel resolve to it.
            parcelContext.put( index, margin$$1 );
            return margin$$1;
        }
        else
        {
            // The key is known but its object is still being built, so the parcel refers back into
            // itself and reading stops.
            if ( parcelContext.isReserved( index ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return (com.zennetec.sdk.rest.models.sgv.params.Margin) parcelContext.get( index );
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.params.Margin getParcel()
    {
        return margin$$0;
    }
}
