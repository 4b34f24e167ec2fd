/*
 * Parcels an EnvironmentModel as an identity number followed by thirteen values in a fixed order:
 * strings, booleans as ints 1 or 0, and the type enum by its constant name. The private fields
 * hopTaskNumber, HTTPS_PREFIX and HTTP_PREFIX are reached reflectively by name through
 * InjectionUtil, so renaming them in EnvironmentModel breaks the lookup at runtime. read and write
 * share a per-operation IdentityCollection, so a model seen twice is written once and read back as
 * the same object. read must consume values in exactly the order write emits them.
 */
package com.zennetec.sdk.auth.environments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class EnvironmentModel$$Parcelable
    implements Parcelable, ParcelWrapper<EnvironmentModel>
{

    private EnvironmentModel environmentModel;
    public final static android.os.Parcelable.Creator<EnvironmentModel$$Parcelable> CREATOR;

    static
    {
        CREATOR = new Creator<EnvironmentModel$$Parcelable>() {


            public EnvironmentModel$$Parcelable createFromParcel(Parcel parcel)
            {
                return new EnvironmentModel$$Parcelable(EnvironmentModel$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public EnvironmentModel$$Parcelable[] newArray(int size)
            {
                return new EnvironmentModel$$Parcelable[size];
            }

        }
        ;
    }

    public EnvironmentModel$$Parcelable(EnvironmentModel model)
    {
        environmentModel = model;
    }

    /**
     * A known identity returns the cached model. A still-reserved identity means a reference loop
     * during construction and throws.
     */
    public static EnvironmentModel read(Parcel parcel, IdentityCollection parcelContext)
    {
        int identity = parcel .readInt();
        if (parcelContext .containsKey(identity))
        {
            if (parcelContext .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((EnvironmentModel) parcelContext .get(identity));
        }
        // These locals hold the private fields' values until they are injected reflectively.
        java.lang.String fieldHopTaskNumber = null;
        java.lang.String fieldHttpsPrefix = null;
        java.lang.String fieldHttpPrefix = null;
        // Reserving and storing the empty model before reading fields is what lets a nested read
        // of the same object be caught as a loop.
        int reservation = parcelContext .reserve();
        EnvironmentModel environmentModel = new EnvironmentModel();
        parcelContext .put(reservation, environmentModel);
        environmentModel.forceSsoId = parcel .readString();
        // A boolean comes back true only for the int 1; any other value reads as false.
        environmentModel.isReadWriteMode = parcel .readInt() == 1;
        fieldHopTaskNumber = parcel .readString();
        InjectionUtil.setField(EnvironmentModel.class, environmentModel, "hopTaskNumber", fieldHopTaskNumber);
        environmentModel.minVersion = parcel .readString();
        java.lang.String typeName = parcel .readString();
        // The type travels as its constant name, with null kept as null. A name that is not an
        // EnvironmentType constant makes Enum.valueOf throw IllegalArgumentException.
        environmentModel.type = ((typeName == null) ? null : java.lang.Enum.valueOf(EnvironmentType.class, typeName));
        environmentModel.url = parcel .readString();
        environmentModel.isMobileHop = parcel .readInt() == 1;
        fieldHttpsPrefix = parcel .readString();
        InjectionUtil.setField(EnvironmentModel.class, environmentModel, "HTTPS_PREFIX", fieldHttpsPrefix);
        environmentModel.name = parcel .readString();
        environmentModel.id = parcel .readString();
        fieldHttpPrefix = parcel .readString();
        InjectionUtil.setField(EnvironmentModel.class, environmentModel, "HTTP_PREFIX", fieldHttpPrefix);
        environmentModel.emailSysId = parcel .readString();
        environmentModel.forceLocalLogin = parcel .readInt() == 1;
        // Registered under its identity only after every field is read, so later references
        // resolve to the complete object.
        parcelContext .put(identity, environmentModel);
        return environmentModel;
    }

    public static void write(EnvironmentModel environmentModel, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
        // A key of -1 means the model is new in this write, so put assigns the identity that
        // precedes its fields.
        int identity = parcelContext .getKey(environmentModel);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            parcel .writeInt(parcelContext .put(environmentModel));
            parcel .writeString(environmentModel.forceSsoId);
            // Each line here pairs one-for-one with a read above. Inserting or reordering one
            // value shifts every later value.
            parcel .writeInt(environmentModel.isReadWriteMode ? 1 : 0);
            parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, EnvironmentModel.class, environmentModel, "hopTaskNumber"));
            parcel .writeString(environmentModel.minVersion);
            parcel .writeString(((environmentModel.type) == null) ? null : environmentModel.type.name());
            parcel .writeString(environmentModel.url);
            parcel .writeInt(environmentModel.isMobileHop ? 1 : 0);
            parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, EnvironmentModel.class, environmentModel, "HTTPS_PREFIX"));
            parcel .writeString(environmentModel.name);
            parcel .writeString(environmentModel.id);
            parcel .writeString(InjectionUtil.<java.lang.String>getField(java.lang.String.class, EnvironmentModel.class, environmentModel, "HTTP_PREFIX"));
            parcel .writeString(environmentModel.emailSysId);
            parcel .writeInt(environmentModel.forceLocalLogin ? 1 : 0);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write uses a fresh context, so identity sharing never spans separate
        // parcels.
        write(environmentModel, parcel, flags, new IdentityCollection());
    }

    public EnvironmentModel getParcel()
    {
        return environmentModel;
    }

}
