/*
 * Converts a TextSGVModel to and from an Android Parcel and exposes it as a Parcelable.
 * writeToParcel and the CREATOR each open a fresh IdentityCollection and pass it to the static
 * write and read. Those methods hand it on to the font and margin writers, so an instance met
 * twice in one parcel is written once and later referred to by index. read takes values in the
 * same fixed order write puts them: the identity index, then text and inherited view fields
 * interleaved, ending with the hidden flag.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TextSGVModel$$Parcelable
        implements Parcelable, ParcelWrapper<TextSGVModel>
{

    /**
     * Platform entry point; each parcel read starts its own identity context, so shared references
     * do not cross parcels.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<TextSGVModel$$Parcelable> CREATOR
            = new Creator<TextSGVModel$$Parcelable>() {
        @Override
        public TextSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TextSGVModel$$Parcelable(TextSGVModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TextSGVModel$$Parcelable[] newArray(int size) {
            return new TextSGVModel$$Parcelable[size];
        }
    };

    private TextSGVModel textSGVModel;

    public TextSGVModel$$Parcelable(TextSGVModel textSGVModel$$2) {
        textSGVModel = textSGVModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(textSGVModel, parcel, flags, new IdentityCollection());
    }

    public static void write(TextSGVModel textSGVModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // Any index other than -1 means the instance is already in this parcel, so only the index
        // is written.
        int index = parcelContext.getKey(textSGVModel$$1);
        if (index != -1) {
            parcel.writeInt(index);
            return;
        }
        // The new index from put is written first, and read uses it to register the rebuilt
        // object.
        parcel.writeInt(parcelContext.put(textSGVModel$$1));
        parcel.writeString(textSGVModel$$1.typography);
        parcel.writeString(textSGVModel$$1.textAlignment);
        // The icon goes through the standard Parcelable path outside the identity context, so a
        // shared icon is written in full each time it appears.
        parcel.writeParcelable(textSGVModel$$1.icon, flags);
        parcel.writeInt(textSGVModel$$1.maxLines);
        parcel.writeString(textSGVModel$$1.text);
        parcel.writeString(textSGVModel$$1.cellId);
        parcel.writeString(textSGVModel$$1.textColor);
        // Font and margin share parcelContext, so a Font or Margin used by several views in one
        // parcel is written in full only once.
        Font$$Parcelable.write(textSGVModel$$1.font, parcel, flags, parcelContext);
        parcel.writeString(textSGVModel$$1.borderColor);
        Margin$$Parcelable.write(textSGVModel$$1.margin, parcel, flags, parcelContext);
        parcel.writeInt(textSGVModel$$1.borderWidth);
        parcel.writeDouble(textSGVModel$$1.width);
        parcel.writeString(textSGVModel$$1.id);
        parcel.writeString(textSGVModel$$1.type);
        parcel.writeString(textSGVModel$$1.backgrounColor);
        parcel.writeInt(textSGVModel$$1.cornerRadius);
        parcel.writeDouble(textSGVModel$$1.height);
        // Stored as 1 or 0; read takes only 1 as true.
        parcel.writeInt((textSGVModel$$1.isHidden ? 1 : 0));
    }

    public static TextSGVModel read(Parcel parcel, IdentityCollection parcelContext) {
        TextSGVModel textSGVModel$$3;
        int int$$0 = parcel.readInt();
        if (parcelContext.containsKey(int$$0)) {
            // A reserved slot belongs to an object that is still half built, so reading stops with
            // an exception instead of returning it.
            if (parcelContext.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            textSGVModel$$3 = (TextSGVModel) parcelContext.get(int$$0);
        }
        else {
            // The empty instance is registered under a reserved slot before any field is read.
            int index = parcelContext.reserve();
            TextSGVModel textSGVModel$$2 = new TextSGVModel();
            parcelContext.put(index, textSGVModel$$2);
            textSGVModel$$2.typography = parcel.readString();
            textSGVModel$$2.textAlignment = parcel.readString();
            // This wrapper's class loader is used to find the icon's class when reading it back.
            textSGVModel$$2.icon = parcel.readParcelable(TextSGVModel$$Parcelable.class.getClassLoader());
            textSGVModel$$2.maxLines = parcel.readInt();
            textSGVModel$$2.text = parcel.readString();
            textSGVModel$$2.cellId = parcel.readString();
            textSGVModel$$2.textColor = parcel.readString();
            textSGVModel$$2.font = Font$$Parcelable.read(parcel, parcelContext);
            textSGVModel$$2.borderColor = parcel.readString();
            textSGVModel$$2.margin = Margin$$Parcelable.read(parcel, parcelContext);
            textSGVModel$$2.borderWidth = parcel.readInt();
            textSGVModel$$2.width = parcel.readDouble();
            textSGVModel$$2.id = parcel.readString();
            textSGVModel$$2.type = parcel.readString();
            textSGVModel$$2.backgrounColor = parcel.readString();
            textSGVModel$$2.cornerRadius = parcel.readInt();
            textSGVModel$$2.height = parcel.readDouble();
            textSGVModel$$2.isHidden = (parcel.readInt() == 1);
            textSGVModel$$3 = textSGVModel$$2;
            // Finally stored under the index read from the parcel, which later back references in
            // this parcel carry.
            parcelContext.put(int$$0, textSGVModel$$2);
        }
        return textSGVModel$$3;
    }

    @Override
    public TextSGVModel getParcel() {
        return textSGVModel;
    }
}
