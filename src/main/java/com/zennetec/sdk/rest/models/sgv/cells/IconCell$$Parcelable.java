/*
 * Lets an IconCell travel through an Android Parcel by holding one cell and pairing a static write
 * with a static read that use a fixed field order. writeToParcel and CREATOR each create a new
 * IdentityCollection and hand it to the nested icon, action and style wrappers. A cell already
 * seen in the same pass is written as its id, and read returns the instance it already built. The
 * icon resource comes first, then the fields shared by every cell.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconResource$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class IconCell$$Parcelable
    implements Parcelable, ParcelWrapper<IconCell>
{

    public static final Parcelable.Creator<IconCell$$Parcelable> CREATOR = new Parcelable.Creator<IconCell$$Parcelable>() {


        public IconCell$$Parcelable createFromParcel(Parcel parcel) {
            return new IconCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public IconCell$$Parcelable[] newArray(int size) {
            return new IconCell$$Parcelable[size] ;
        }

    }
    ;
    private IconCell iconCell;

    public IconCell$$Parcelable(IconCell iconCell) {
        this.iconCell = iconCell;
    }

    @Override
    public IconCell getParcel() {
        return iconCell;
    }

    /**
     * The leading int is the id; a finished, known id returns the existing cell without reading
     * further.
     */
    public static IconCell read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id refers back to a cell still being built, so it cannot be returned yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((IconCell) identityMap.get(identity));
            }
        } else {
            // The empty cell is registered before nested reads so references back to it resolve to
            // this instance.
            int assignedIdentity = identityMap.reserve();
            IconCell cell = (new IconCell());
            identityMap.put(assignedIdentity, cell);
            // The icon resource is read first because write puts it first, and it shares
            // identityMap.
            cell.iconResource = IconResource$$Parcelable.read(parcel, identityMap);
            cell.typography = parcel.readString();
            // Any int other than 1 reads back as false.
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
     * getKey returns -1 for a cell not yet written in this pass; otherwise only its id is emitted.
     */
    public static void write(IconCell iconCell, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(iconCell);
        if (existingIdentity != (-1)) {
            parcel.writeInt(existingIdentity);
        } else {
            int nextIdentity = identityMap.put(iconCell);
            parcel.writeInt(nextIdentity);
            // Order of writes must stay the same as the reads.
            IconResource$$Parcelable.write(iconCell.iconResource, parcel, flags, identityMap);
            parcel.writeString(iconCell.typography);
            parcel.writeInt((iconCell.isModifiedOffline) == true ? 1 : 0);
            ActionModel$$Parcelable.write(iconCell.action, parcel, flags, identityMap);
            Cell$Style$$Parcelable.write(iconCell.style, parcel, flags, identityMap);
            parcel.writeString(iconCell.id);
            parcel.writeString(iconCell.type);
            parcel.writeString(iconCell.title);
            parcel.writeInt((iconCell.isHidden) == true ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A fresh IdentityCollection limits id sharing to this one parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(iconCell, parcel, flags, new IdentityCollection());
    }

}
