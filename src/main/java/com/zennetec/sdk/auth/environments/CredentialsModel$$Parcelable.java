/*
 * Wraps a CredentialsModel so it can travel through an Android Parcel as an identity number
 * followed by the password and then the username. write and read each use one IdentityCollection
 * per parcel operation. A model already seen in that operation is written only as its identity and
 * read back as the same object. read must consume values in exactly the order write emits them.
 */
package com.zennetec.sdk.auth.environments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CredentialsModel$$Parcelable
    implements Parcelable, ParcelWrapper<CredentialsModel>
{

    private CredentialsModel credentialsModel;
    public final static android.os.Parcelable.Creator<CredentialsModel$$Parcelable> CREATOR;

    static
    {
        // Android uses CREATOR to rebuild the wrapper, and each unparcel starts with a fresh
        // IdentityCollection.
        CREATOR = new Creator<CredentialsModel$$Parcelable>() {


            public CredentialsModel$$Parcelable createFromParcel(Parcel parcel)
            {
                return new CredentialsModel$$Parcelable(CredentialsModel$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public CredentialsModel$$Parcelable[] newArray(int size)
            {
                return new CredentialsModel$$Parcelable[size];
            }

        }
        ;
    }

    public CredentialsModel$$Parcelable(CredentialsModel model)
    {
        credentialsModel = model;
    }

    /**
     * If the identity was already read in this context, the cached model is returned. If it is
     * still only reserved, the model is mid-construction and the loop cannot be resolved, so it
     * throws.
     */
    public static CredentialsModel read(Parcel parcel, IdentityCollection parcelContext)
    {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity))
        {
            if (parcelContext .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CredentialsModel) parcelContext .get(identity));
        }
        // The reservation maps the half-built model before its fields are read, so a nested read
        // of the same object is detected as a loop.
        int reservation = parcelContext .reserve();
        CredentialsModel credentialsModel = new CredentialsModel();
        parcelContext .put(reservation, credentialsModel);
        // Password comes before username, matching write.
        credentialsModel.password = parcel .readString();
        credentialsModel.username = parcel .readString();
        // Registered under its identity only once complete, so later references get the finished
        // object.
        parcelContext .put(identity, credentialsModel);
        return credentialsModel;
    }

    public static void write(CredentialsModel credentialsModel, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
        // A key of -1 means this model has not been written yet in this context, so put assigns a
        // new identity that is written ahead of the fields.
        int identity = parcelContext .getKey(credentialsModel);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            parcel .writeInt(parcelContext .put(credentialsModel));
            parcel .writeString(credentialsModel.password);
            parcel .writeString(credentialsModel.username);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new context per top-level write means identities are shared only within one parcel.
        write(credentialsModel, parcel, flags, new IdentityCollection());
    }

    public CredentialsModel getParcel()
    {
        return credentialsModel;
    }

}
