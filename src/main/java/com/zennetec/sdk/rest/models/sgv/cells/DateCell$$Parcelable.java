/*
 * Lets a DateCell travel through an Android Parcel by holding one cell and pairing a static write
 * with a static read that move its fields in one fixed order. Android calls writeToParcel and
 * CREATOR, and each starts a new IdentityCollection before handing off to write or read. That
 * collection gives each cell an integer id, so a cell met again in the same pass is written as its
 * id alone and read back as the same instance. read must consume values in exactly the order write
 * produces them, or every later field is misread.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DateCell$$Parcelable
    implements Parcelable, ParcelWrapper<DateCell>
{

    /**
     * Android uses this to rebuild the wrapper, and each top-level rebuild gets its own
     * IdentityCollection, so ids only have meaning within one parcel.
     */
    public static final Parcelable.Creator<DateCell$$Parcelable> CREATOR = new Parcelable.Creator<DateCell$$Parcelable>() {


        public DateCell$$Parcelable createFromParcel(Parcel parcel) {
            return new DateCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DateCell$$Parcelable[] newArray(int size) {
            return new DateCell$$Parcelable[size] ;
        }

    }
    ;
    private DateCell dateCell;

    public DateCell$$Parcelable(DateCell dateCell) {
        this.dateCell = dateCell;
    }

    @Override
    public DateCell getParcel() {
        return dateCell;
    }

    /**
     * The leading int is the cell's id; if that id already maps to a finished cell, that instance
     * is returned and nothing more is read for it.
     */
    public static DateCell read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means a reference back to a cell whose fields are still being read,
            // which cannot be resolved here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((DateCell) identityMap.get(identity));
            }
        } else {
            // The empty cell is registered before any nested object is read, so a nested reference
            // back to it resolves to this instance; at the end it is stored again under the id
            // taken from the parcel.
            int assignedIdentity = identityMap.reserve();
            DateCell cell = (new DateCell());
            identityMap.put(assignedIdentity, cell);
            // Nullable long: write puts -1 for null and 1 before the value, so a null round-trips
            // as -1, which is negative and gives null without reading a long.
            cell.milliseconds = ((parcel.readInt()) < 0) ? null : Long.valueOf(parcel.readLong());
            // Booleans travel as ints, and any value other than 1 reads back as false.
            cell.useUtcTimeZone = (1 == parcel.readInt());
            // The private display flags are set by reflection through InjectionUtil.setField, using
            // the field name strings, so renaming those fields breaks this.
            InjectionUtil.setField(com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, cell, "shouldShowInUTC", (1 == parcel.readInt()));
            InjectionUtil.setField(com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, cell, "shouldShowTimeIn24HourFormat", (1 == parcel.readInt()));
            cell.dateFormat = parcel.readString();
            cell.formattedDate = parcel.readString();
            cell.epochDate = parcel.readString();
            InjectionUtil.setField(com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, cell, "shouldShowSeconds", (1 == parcel.readInt()));
            cell.formattedTimeAgoString = parcel.readString();
            cell.typography = parcel.readString();
            cell.isModifiedOffline = (1 == parcel.readInt());
            // Nested objects share identityMap, so an action or style used in several places comes
            // back as one shared instance.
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
     * getKey returns -1 when this cell has not been written in the current pass; otherwise only
     * its id is written and the reader reuses the earlier instance.
     */
    public static void write(DateCell dateCell, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(dateCell);
        if (existingIdentity != (-1)) {
            parcel.writeInt(existingIdentity);
        } else {
            int nextIdentity = identityMap.put(dateCell);
            parcel.writeInt(nextIdentity);
            if ((dateCell.milliseconds) == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt((1));
                parcel.writeLong(dateCell.milliseconds);
            }
            parcel.writeInt((dateCell.useUtcTimeZone) == true ? 1 : 0);
            // The private display flags are read by field name through reflection, matching the
            // setField calls in read.
            parcel.writeInt((InjectionUtil.getField(boolean.class, com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, dateCell, "shouldShowInUTC")) == true ? 1 : 0);
            parcel.writeInt((InjectionUtil.getField(boolean.class, com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, dateCell, "shouldShowTimeIn24HourFormat")) == true ? 1 : 0);
            parcel.writeString(dateCell.dateFormat);
            parcel.writeString(dateCell.formattedDate);
            parcel.writeString(dateCell.epochDate);
            parcel.writeInt((InjectionUtil.getField(boolean.class, com.zennetec.sdk.rest.models.sgv.cells.DateCell.class, dateCell, "shouldShowSeconds")) == true ? 1 : 0);
            parcel.writeString(dateCell.formattedTimeAgoString);
            parcel.writeString(dateCell.typography);
            parcel.writeInt((dateCell.isModifiedOffline) == true ? 1 : 0);
            ActionModel$$Parcelable.write(dateCell.action, parcel, flags, identityMap);
            Cell$Style$$Parcelable.write(dateCell.style, parcel, flags, identityMap);
            parcel.writeString(dateCell.id);
            parcel.writeString(dateCell.type);
            parcel.writeString(dateCell.title);
            parcel.writeInt((dateCell.isHidden) == true ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A fresh IdentityCollection scopes ids to this one parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(dateCell, parcel, flags, new IdentityCollection());
    }

}
