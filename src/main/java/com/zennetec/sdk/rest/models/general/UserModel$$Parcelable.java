/*
 * Wraps a UserModel as an Android Parcelable so it can pass through a Parcel, with write and read
 * as the static encode and decode steps. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, so repeated references are shared only within one top-level write or read.
 * read must consume exactly what write produces, in the same order: an identity int, then the nine
 * field values.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class UserModel$$Parcelable implements Parcelable, ParcelWrapper<UserModel> {

    /**
     * The instance handed over at construction, written by writeToParcel and returned unchanged by
     * getParcel.
     */
    private UserModel userModel;

    /**
     * Constructor.  Instantiates a new Parcelable wrapper.
     *
     * @param userModel userModel to be wrapped
     */
    public UserModel$$Parcelable(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userModel, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return userModel inside this instance
     */
    @Override
    public UserModel getParcel() {
        return userModel;
    }

    /**
     * Rebuilds a wrapper when Android unparcels one; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<UserModel$$Parcelable> CREATOR = new Parcelable.Creator<UserModel$$Parcelable>() {

        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserModel$$Parcelable[] newArray(int size) {
            return new UserModel$$Parcelable[size];
        }
    };

    /**
     * Contains the raw deserialization logic for the class associated with this proxy.
     *
     * @param parcel parcel
     * @param context context of deserialization
     */
    public static UserModel read(Parcel parcel, IdentityCollection context) {
        // The leading int is the key write assigned to this object; a key already in the context
        // means the object was decoded earlier in this same read, so that instance is returned.
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                // A key that is still only reserved means its object is still being built, which
                // is treated as a reference loop.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserModel) context.get(identity);
        }
        // The new object is registered under a reserved key before its fields are read, and is
        // filed under its written identity only once every field is filled.
        int id = context.reserve();
        UserModel user;
        user = new UserModel();
        context.put(id, user);
        user.instanceSessionLanguageCode = parcel.readString();
        user.displayName = parcel.readString();
        user.initials = parcel.readString();
        // The boolean travels as an int; only 1 reads back as true, matching the 1 or 0 that write
        // emits.
        user.isUserExt = parcel.readInt() == 1;
        user.domainName = parcel.readString();
        user.name = parcel.readString();
        user.avatar = parcel.readString();
        user.id = parcel.readString();
        user.domainIdsLineage = parcel.readString();
        context.put(identity, user);
        return user;
    }

    /**
     * Contains the raw serialization logic for the class associated with this proxy.
     *
     * @param userModel target UserModel to be converted
     * @param parcel parcel
     * @param flags flags
     * @param context context of serialization
     */
    public static void write(UserModel userModel, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(userModel);
        // An object already seen in this write is emitted as its key alone, so a second reference
        // to the same UserModel costs one int.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(userModel));
            // This field order must match read exactly; swapping two writeString calls would
            // silently swap those fields on the reading side.
            parcel.writeString(userModel.instanceSessionLanguageCode);
            parcel.writeString(userModel.displayName);
            parcel.writeString(userModel.initials);
            parcel.writeInt(userModel.isUserExt ? 1 : 0);
            parcel.writeString(userModel.domainName);
            parcel.writeString(userModel.name);
            parcel.writeString(userModel.avatar);
            parcel.writeString(userModel.id);
            parcel.writeString(userModel.domainIdsLineage);
        }
    }
}
