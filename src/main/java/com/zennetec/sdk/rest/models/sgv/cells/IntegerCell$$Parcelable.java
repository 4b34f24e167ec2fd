/*
 * Wraps an IntegerCell so it can travel in an Android Parcel, writing and reading its fields in
 * one fixed order. write first emits an identity key: an instance the IdentityCollection has
 * already seen is written as its key alone, otherwise a new key followed by every field. read
 * mirrors this and returns the instance already built for a known key. The same context is handed
 * to the nested Format, ActionModel and Style writers and readers, so one key space covers the
 * whole object graph. The read order must match the write order field by field, or every later
 * value shifts.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class IntegerCell$$Parcelable
    implements Parcelable, ParcelWrapper<IntegerCell>
{

    private IntegerCell integerCell;
    /**
     * Android calls this to rebuild the wrapper; each parcel gets a fresh IdentityCollection, so
     * keys never carry over between parcels.
     */
    public static final Parcelable.Creator<IntegerCell$$Parcelable> CREATOR = new Parcelable.Creator<IntegerCell$$Parcelable>() {


        public IntegerCell$$Parcelable createFromParcel(Parcel parcel) {
            return new IntegerCell$$Parcelable(IntegerCell$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public IntegerCell$$Parcelable[] newArray(int size) {
            return new IntegerCell$$Parcelable[size] ;
        }

    }
    ;

    @Override
    public IntegerCell getParcel() {
        return integerCell;
    }

    public IntegerCell$$Parcelable(IntegerCell integerCell) {
        this.integerCell = integerCell;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per top-level write means identity keys start over for each parcel.
        write(integerCell, parcel, flags, new IdentityCollection());
    }

    public static void write(IntegerCell cell, Parcel parcel, int flags, IdentityCollection context) {
        // getKey returns -1 for an object not yet written in this context.
        int identity = context.getKey(cell);
        if (identity!= (-1)) {
            parcel .writeInt(identity);
        } else {
            // The key is assigned and written before any field, so a nested reference back to this
            // cell is written as just that key.
            parcel .writeInt(context.put(cell));
            // localeCountryCode is private in NumberCell, so it is read by name through
            // reflection; renaming that field breaks this only at runtime.
            parcel .writeString(InjectionUtil.getField(String.class, NumberCell.class, cell, "localeCountryCode"));
            NumberCell$Format$$Parcelable.write(cell .format, parcel, flags, context);
            parcel .writeString(InjectionUtil.getField(String.class, NumberCell.class, cell, "localeLanguageCode"));
            // A null value is written as the single marker -1; otherwise marker 1 then the value,
            // so 7 becomes the ints 1, 7.
            if (cell .value == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(cell .value);
            }
            parcel .writeString(cell .typography);
            // Booleans go out as 1 or 0, which read turns back by testing for 1.
            parcel .writeInt(cell .isModifiedOffline? 1 : 0);
            ActionModel$$Parcelable.write(cell .action, parcel, flags, context);
            Cell$Style$$Parcelable.write(cell .style, parcel, flags, context);
            parcel .writeString(cell .id);
            parcel .writeString(cell .type);
            parcel .writeString(cell .title);
            parcel .writeInt(cell .isHidden? 1 : 0);
        }
    }

    public static IntegerCell read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context.containsKey(identity)) {
            // A key that is known but only reserved belongs to an instance still being built, so
            // reaching it again is a loop and aborts.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((IntegerCell) context.get(identity));
            }
        } else {
            int reservedId = context.reserve();
            IntegerCell cell = new IntegerCell();
            // The empty cell is registered before its fields are read, so nested readers that
            // point back to it find it.
            context.put(reservedId, cell);
            InjectionUtil.setField(NumberCell.class, cell, "localeCountryCode", parcel .readString());
            cell .format = NumberCell$Format$$Parcelable.read(parcel, context);
            InjectionUtil.setField(NumberCell.class, cell, "localeLanguageCode", parcel .readString());
            // A negative marker yields null without reading a second int; marker 1 followed by 7
            // reads back as 7.
            cell .value = ((parcel .readInt() < 0)?null:parcel .readInt()) ;
            cell .typography = parcel .readString();
            cell .isModifiedOffline = ((parcel .readInt() == 1)?true:false);
            cell .action = ActionModel$$Parcelable.read(parcel, context);
            cell .style = Cell$Style$$Parcelable.read(parcel, context);
            cell .id = parcel .readString();
            cell .type = parcel .readString();
            cell .title = parcel .readString();
            cell .isHidden = ((parcel .readInt() == 1)?true:false);
            // Maps the key from the stream to the finished cell, so later references with that key
            // return this same instance.
            context.put(identity, cell);
            return cell;
        }
    }

    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

}
