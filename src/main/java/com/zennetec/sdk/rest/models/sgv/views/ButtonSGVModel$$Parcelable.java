/*
 * Lets a ButtonSGVModel travel in an Android Parcel. It writes an identity key, then every field
 * the button and its parent models expose, then reads them back in the same order. The context
 * menu and icon go through the platform's writeParcelable. Font and Margin are written inline
 * through their own wrappers, sharing this call's IdentityCollection, so one context covers the
 * whole object graph of a single parcel.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel;
import com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ButtonSGVModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel>
{
    private com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel buttonSGVModel$$0;
    public static final Parcelable.Creator<ButtonSGVModel$$Parcelable> CREATOR = new Parcelable.Creator<ButtonSGVModel$$Parcelable>()
    {
        @Override
        public ButtonSGVModel$$Parcelable createFromParcel( Parcel parcel )
        {
            return new ButtonSGVModel$$Parcelable( read( parcel, new IdentityCollection() ) );
        }

        @Override
        public ButtonSGVModel$$Parcelable[] newArray( int size )
        {
            return new ButtonSGVModel$$Parcelable[size];
        }
    };

    public ButtonSGVModel$$Parcelable( com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel button$$2 )
    {
        buttonSGVModel$$0 = button$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // A new IdentityCollection per top-level write keeps keys unique within this parcel only.
        write( buttonSGVModel$$0, parcel, flags, new IdentityCollection() );
    }

    public static void write( com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel button$$1, Parcel parcel, int i, IdentityCollection parcelContext )
    {
        // -1 means this button has not been written in this context; otherwise only its key goes
        // out.
        int index = parcelContext.getKey( button$$1 );
        if ( index != -1 )
        {
            parcel.writeInt( index );
        }
        else
        {
            // put returns the key that read later uses to register or look up the instance. Every
            // write below must stay in the same order as the matching read.
            parcel.writeInt( parcelContext.put( button$$1 ) );
            // writeParcelable records the object's class, so contextMenu and icon must themselves
            // be Parcelable. On read they are restored with this class's ClassLoader.
            parcel.writeParcelable( button$$1.contextMenu, i );
            // Booleans become 1 or 0; read treats only 1 as true.
            parcel.writeInt( button$$1.isDisabled ? 1 : 0 );
            parcel.writeString( button$$1.renderType );
            parcel.writeString( button$$1.alignment );
            parcel.writeString( button$$1.typography );
            parcel.writeString( button$$1.textAlignment );
            parcel.writeParcelable( button$$1.icon, i );
            parcel.writeInt( button$$1.maxLines );
            parcel.writeString( button$$1.text );
            parcel.writeString( button$$1.cellId );
            parcel.writeString( button$$1.textColor );
            // Font and Margin are written inline with the same parcelContext, so a Font or Margin
            // already recorded in this parcel is written as its key alone.
            Font$$Parcelable.write( button$$1.font, parcel, i, parcelContext );
            parcel.writeString( button$$1.borderColor );
            Margin$$Parcelable.write( button$$1.margin, parcel, i, parcelContext );
            // The fields from here to the end belong to the parent models and come after the
            // button's own.
            parcel.writeInt( button$$1.borderWidth );
            parcel.writeDouble( button$$1.width );
            parcel.writeString( button$$1.id );
            parcel.writeString( button$$1.type );
            parcel.writeString( button$$1.backgrounColor );
            parcel.writeInt( button$$1.cornerRadius );
            parcel.writeDouble( button$$1.height );
            parcel.writeInt( button$$1.isHidden ? 1 : 0 );
        }
    }

    public static com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel read( Parcel parcel, IdentityCollection parcelContext )
    {
        int index = parcel.readInt();
        if ( !parcelContext.containsKey( index ) )
        {
            com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel button$$1 = new com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel();
            // Registering under a reserved identity before any nested read lets Font$$Parcelable
            // and Margin$$Parcelable detect a reference back to this button.
            int identity = parcelContext.reserve();
            parcelContext.put( identity, button$$1 );
            // The cast assumes the stored Parcelable is a ContextMenuSGVModel; a different type
            // fails here with ClassCastException.
            button$$1.contextMenu = (ContextMenuSGVModel) parcel.readParcelable( ButtonSGVModel$$Parcelable.class.getClassLoader() );
            button$$1.isDisabled = parcel.readInt() == 1;
            button$$1.renderType = parcel.readString();
            button$$1.alignment = parcel.readString();
            button$$1.typography = parcel.readString();
            button$$1.textAlignment = parcel.readString();
            button$$1.icon = (IconModel) parcel.readParcelable( ButtonSGVModel$$Parcelable.class.getClassLoader() );
            button$$1.maxLines = parcel.readInt();
            button$$1.text = parcel.readString();
            button$$1.cellId = parcel.readString();
            button$$1.textColor = parcel.readString();
            // Font and Margin are read with the same parcelContext used on write, so repeated keys
            // resolve to shared instances.
            button$$1.font = Font$$Parcelable.read( parcel, parcelContext );
            button$$1.borderColor = parcel.readString();
            button$$1.margin = Margin$$Parcelable.read( parcel, parcelContext );
            button$$1.borderWidth = parcel.readInt();
            button$$1.width = parcel.readDouble();
            button$$1.id = parcel.readString();
            button$$1.type = parcel.readString();
            button$$1.backgrounColor = parcel.readString();
            button$$1.cornerRadius = parcel.readInt();
            button$$1.height = parcel.readDouble();
            button$$1.isHidden = parcel.readInt() == 1;
            // Mapping the written key lets later references to this button return this object.
            parcelContext.put( index, button$$1 );
            return button$$1;
        }
        else
        {
            // A key that is only reserved means the button is still being rebuilt, which is
            // reported as a loop.
            if ( parcelContext.isReserved( index ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            return (ButtonSGVModel) parcelContext.get( index );
        }
    }

    @Override
    public ButtonSGVModel getParcel()
    {
        return buttonSGVModel$$0;
    }
}
