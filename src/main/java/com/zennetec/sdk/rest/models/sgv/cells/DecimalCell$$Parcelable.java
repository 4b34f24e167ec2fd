/*
 * Lets a DecimalCell travel through an Android Parcel by holding one cell and pairing a static
 * write with a static read that move its fields in one fixed order. writeToParcel and CREATOR each
 * open a new IdentityCollection, so a cell seen twice in one pass is sent as an id and rebuilt as
 * one instance. The locale fields belong to NumberCell and are private, so they are moved by
 * reflection against that class. read must mirror write step by step, or every later field shifts.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DecimalCell$$Parcelable
    implements Parcelable, ParcelWrapper<DecimalCell>
{

    public static final Parcelable.Creator<DecimalCell$$Parcelable> CREATOR = new Parcelable.Creator<DecimalCell$$Parcelable>() {


        public DecimalCell$$Parcelable createFromParcel(Parcel parcel) {
            return new DecimalCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DecimalCell$$Parcelable[] newArray(int size) {
            return new DecimalCell$$Parcelable[size] ;
        }

    }
    ;
    private DecimalCell decimalCell;

    public DecimalCell$$Parcelable(DecimalCell decimalCell) {
        this.decimalCell = decimalCell;
    }

    @Override
    public DecimalCell getParcel() {
        return decimalCell;
    }

    /**
     * The leading int is the id; a known, finished id returns the cell already built and reads
     * nothing more for it.
     */
    public static DecimalCell read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((DecimalCell) identityMap.get(identity));
            }
        } else {
            // Registering the empty cell before nested reads lets references back to it resolve
            // instead of looping.
            int assignedIdentity = identityMap.reserve();
            DecimalCell cell = (new DecimalCell());
            identityMap.put(assignedIdentity, cell);
            // The locale codes are declared on NumberCell, so reflection targets NumberCell.class;
            // targeting DecimalCell.class would not find them.
            InjectionUtil.setField(com.zennetec.sdk.rest.models.sgv.cells.NumberCell.class, cell, "localeCountryCode", parcel.readString());
            // Format sits between the two locale codes, and that position must match write.
            cell.format = NumberCell$Format$$Parcelable.read(parcel, identityMap);
            InjectionUtil.setField(com.zennetec.sdk.rest.models.sgv.cells.NumberCell.class, cell, "localeLanguageCode", parcel.readString());
            // A negative marker means a null value; otherwise a double follows, as write puts -1
            // or 1 before it.
            cell.value = ((parcel.readInt()) < 0) ? null : Double.valueOf(parcel.readDouble());
            cell.typography = parcel.readString();
            cell.isModifiedOffline = (1 == parcel.readInt());
            cell.action = ActionModel$$Parcelable.read(parcel, identityMap);
            cell.style = Cell$Style$$Parcelable.read(parcel, identityMap);
            cell.id = parcel.readString();
            cell.type = parcel.readString();
            cell.title = parcel.readString();
            cell.isHidden = (1 == parcel.readInt());
            identityMap.put(identity, cell);
            return cell;
        }
    }

    /**
     * getKey gives -1 for a cell not yet written in this pass; a known cell is written as its id
     * only.
     */
    public static void write(DecimalCell decimalCell, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(decimalCell);
        if (existingIdentity != (-1)) {
            parcel.writeInt(existingIdentity);
        } else {
            int nextIdentity = identityMap.put(decimalCell);
            parcel.writeInt(nextIdentity);
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.zennetec.sdk.rest.models.sgv.cells.NumberCell.class, decimalCell, "localeCountryCode"));
            // Format goes through its own wrapper with the shared identityMap, so a format object
            // used by several cells stays shared.
            NumberCell$Format$$Parcelable.write(decimalCell.format, parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.zennetec.sdk.rest.models.sgv.cells.NumberCell.class, decimalCell, "localeLanguageCode"));
            // The 1/-1 marker lets read tell a null value from 0.0.
            if ((decimalCell.value) == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt((1));
                parcel.writeDouble(decimalCell.value);
            }
            parcel.writeString(decimalCell.typography);
            parcel.writeInt((decimalCell.isModifiedOffline) == true ? 1 : 0);
            ActionModel$$Parcelable.write(decimalCell.action, parcel, flags, identityMap);
            Cell$Style$$Parcelable.write(decimalCell.style, parcel, flags, identityMap);
            parcel.writeString(decimalCell.id);
            parcel.writeString(decimalCell.type);
            parcel.writeString(decimalCell.title);
            parcel.writeInt((decimalCell.isHidden) == true ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so ids never carry over between
     * parcels.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(decimalCell, parcel, flags, new IdentityCollection());
    }

}
