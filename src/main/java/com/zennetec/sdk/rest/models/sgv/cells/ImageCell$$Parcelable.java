/*
 * Lets an ImageCell travel through an Android Parcel by holding one cell and pairing a static
 * write with a static read that use a fixed field order. writeToParcel and CREATOR each start a
 * new IdentityCollection, so a cell repeated in one pass is sent once and rebuilt as one instance.
 * The image bytes go out as a length-prefixed array and the URL through its own Parcelable
 * support, then come the fields common to every cell. read must follow write's order exactly.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ImageCell$$Parcelable
    implements Parcelable, ParcelWrapper<ImageCell>
{

    public static final Parcelable.Creator<ImageCell$$Parcelable> CREATOR = new Parcelable.Creator<ImageCell$$Parcelable>() {


        public ImageCell$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ImageCell$$Parcelable[] newArray(int size) {
            return new ImageCell$$Parcelable[size] ;
        }

    }
    ;
    private ImageCell imageCell;

    public ImageCell$$Parcelable(ImageCell imageCell) {
        this.imageCell = imageCell;
    }

    @Override
    public ImageCell getParcel() {
        return imageCell;
    }

    /**
     * The leading int is the id; a finished, known id returns the cell built earlier and consumes
     * nothing more.
     */
    public static ImageCell read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ImageCell) identityMap.get(identity));
            }
        } else {
            // The empty cell is registered before nested reads so references back to it resolve to
            // this instance.
            int assignedIdentity = identityMap.reserve();
            ImageCell cell = (new ImageCell());
            identityMap.put(assignedIdentity, cell);
            // createByteArray reads the length that writeByteArray wrote, and a null array comes
            // back as null.
            cell.imageBase64 = parcel.createByteArray();
            // The URL is read with this class's class loader through its own Parcelable support,
            // outside identityMap, so it takes no part in id sharing.
            cell.imageUrl = ((UrlModel)parcel.readParcelable(com.zennetec.sdk.rest.models.sgv.cells.ImageCell$$Parcelable.class.getClassLoader()));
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
     * getKey returns -1 for a cell not yet written in this pass; otherwise only its id is written.
     */
    public static void write(ImageCell imageCell, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(imageCell);
        if (existingIdentity != (-1)) {
            parcel.writeInt(existingIdentity);
        } else {
            int nextIdentity = identityMap.put(imageCell);
            parcel.writeInt(nextIdentity);
            parcel.writeByteArray(imageCell.imageBase64);
            // Flags are passed through to the URL's own write.
            parcel.writeParcelable(imageCell.imageUrl, flags);
            parcel.writeString(imageCell.typography);
            parcel.writeInt((imageCell.isModifiedOffline) == true ? 1 : 0);
            ActionModel$$Parcelable.write(imageCell.action, parcel, flags, identityMap);
            Cell$Style$$Parcelable.write(imageCell.style, parcel, flags, identityMap);
            parcel.writeString(imageCell.id);
            parcel.writeString(imageCell.type);
            parcel.writeString(imageCell.title);
            parcel.writeInt((imageCell.isHidden) == true ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each top-level write uses a new IdentityCollection, so ids apply only within this parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageCell, parcel, flags, new IdentityCollection());
    }

}
