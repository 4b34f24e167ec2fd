/*
 * Lets an ImageSGVModel travel in an Android Parcel as an identity key followed by its own fields
 * and then those of its parent models. The private opacity field is read and set reflectively
 * through InjectionUtil. The Margin is written inline through Margin$$Parcelable with the shared
 * IdentityCollection. read restores every value in the same order as write.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageSGVModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel>
{
    private com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel imageSGVModel$$0;
    public static final Parcelable.Creator<ImageSGVModel$$Parcelable> CREATOR = new Parcelable.Creator<ImageSGVModel$$Parcelable>()
    {
        @Override
        public ImageSGVModel$$Parcelable createFromParcel( Parcel parcel )
        {
            return new ImageSGVModel$$Parcelable( read( parcel, new IdentityCollection() ) );
        }

        @Override
        public ImageSGVModel$$Parcelable[] newArray( int size )
        {
            return new ImageSGVModel$$Parcelable[size];
        }
    };

    public ImageSGVModel$$Parcelable( com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel image$$2 )
    {
        imageSGVModel$$0 = image$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        write( imageSGVModel$$0, parcel, flags, new IdentityCollection() );
    }

    public static void write( com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel image$$1, Parcel parcel, int i, IdentityCollection parcelContext )
    {
        // -1 means this image is new to the context; otherwise only its earlier key is written.
        int index = parcelContext.getKey( image$$1 );
        if ( index != -1 )
        {
            parcel.writeInt( index );
        }
        else
        {
            // put assigns the key that read uses to register this instance; the order of the
            // writes below must mirror read.
            parcel.writeInt( parcelContext.put( image$$1 ) );
            parcel.writeString( image$$1.scaling );
            parcel.writeInt( image$$1.isFocusOnFaces ? 1 : 0 );
            parcel.writeString( image$$1.cellId );
            // opacity is private, so it is read reflectively
            if ( InjectionUtil.getField( java.lang.Double.class, com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel.class, image$$1, "opacity" ) == null )
            {
                // A null opacity is written as the -1 marker with no double after it.
                parcel.writeInt( 0xffffffff );
            }
            else
            {
                // getField is called a second time to fetch the value, which is written as a
                // double after the marker 1.
                parcel.writeInt( 1 );
                parcel.writeDouble( InjectionUtil.getField( java.lang.Double.class, com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel.class, image$$1, "opacity" ).doubleValue() );
            }
            parcel.writeString( image$$1.borderColor );
            // The Margin shares this parcelContext, so a Margin already written in this parcel
            // becomes just its key.
            Margin$$Parcelable.write( image$$1.margin, parcel, i, parcelContext );
            parcel.writeInt( image$$1.borderWidth );
            parcel.writeDouble( image$$1.width );
            parcel.writeString( image$$1.id );
            parcel.writeString( image$$1.type );
            parcel.writeString( image$$1.backgrounColor );
            parcel.writeInt( image$$1.cornerRadius );
            parcel.writeDouble( image$$1.height );
            parcel.writeInt( image$$1.isHidden ? 1 : 0 );
        }
    }

    public static com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel read( Parcel parcel, IdentityCollection parcelContext )
    {
        int index = parcel.readInt();
        if ( !parcelContext.containsKey( index ) )
        {
            com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel image$$1 = new com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel();
            int identity = parcelContext.reserve();
            // The placeholder identity registered before the reads lets a reference back to this
            // image be detected as a loop.
            parcelContext.put( identity, image$$1 );
            image$$1.scaling = parcel.readString();
            image$$1.isFocusOnFaces = parcel.readInt() == 1;
            image$$1.cellId = parcel.readString();
            // The marker int is read before the double because the ternary's condition is
            // evaluated first. For an opacity of 0.5 the parcel holds 1 then 0.5; for null it
            // holds -1 and no double.
            InjectionUtil.setField( com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel.class, image$$1, "opacity", parcel.readInt() < 0 ? null : parcel.readDouble() );
            image$$1.borderColor = parcel.readString();
            image$$1.margin = Margin$$Parcelable.read( parcel, parcelContext );
            image$$1.borderWidth = parcel.readInt();
            image$$1.width = parcel.readDouble();
            image$$1.id = parcel.readString();
            image$$1.type = parcel.readString();
            image$$1.backgrounColor = parcel.readString();
            image$$1.cornerRadius = parcel.readInt();
            image$$1.height = parcel.readDouble();
            image$$1.isHidden = parcel.readInt() == 1;
            // Mapping the written key lets later references in the same parcel return this
            // instance.
            parcelContext.put( index, image$$1 );
            return image$$1;
        }
        else
        {
            // The key is known but still reserved, so the image refers to itself while being built
            // and reading stops.
            if ( parcelContext.isReserved( index ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return (com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel) parcelContext.get( index );
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel getParcel()
    {
        return imageSGVModel$$0;
    }
}
