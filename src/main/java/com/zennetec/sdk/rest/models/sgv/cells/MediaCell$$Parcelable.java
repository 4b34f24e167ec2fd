/*
 * Wraps a MediaCell for Android Parcel transport, using the same identity-key scheme as the other
 * cell wrappers: a repeat instance is written as its key only, a new one as a key plus all fields.
 * Its own fields come first (play count, media, offline asset path), then the fields common to all
 * cells. The media model is written through the platform Parcelable mechanism rather than through
 * the shared IdentityCollection, so it is not deduplicated by key. read must consume values in
 * exactly the order write produced them.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.MediaModel;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaCell$$Parcelable
    implements Parcelable, ParcelWrapper<MediaCell>
{

    private MediaCell mediaCell;
    public static final Parcelable.Creator<MediaCell$$Parcelable> CREATOR = new Parcelable.Creator<MediaCell$$Parcelable>() {


        public MediaCell$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity context.
            return new MediaCell$$Parcelable(MediaCell$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MediaCell$$Parcelable[] newArray(int size) {
            return new MediaCell$$Parcelable[size] ;
        }

    }
    ;

    @Override
    public MediaCell getParcel() {
        return mediaCell;
    }

    public MediaCell$$Parcelable(MediaCell mediaCell) {
        this.mediaCell = mediaCell;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaCell, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaCell cell, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this cell has not been written yet in this context.
        int identity = context.getKey(cell);
        if (identity!= (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context.put(cell));
            // playCount leads the field block; read takes it first as well.
            parcel .writeInt(cell .playCount);
            // MediaModel is written with writeParcelable, so it must itself be Parcelable and is
            // read back with this class's loader.
            parcel .writeParcelable(cell .media, flags);
            // offlineCloud is private, so it is fetched by field name through reflection.
            parcel .writeString(InjectionUtil.getField(String.class, MediaCell.class, cell, "offlineCloud"));
            parcel .writeString(cell .typography);
            parcel .writeInt(cell .isModifiedOffline? 1 : 0);
            ActionModel$$Parcelable.write(cell .action, parcel, flags, context);
            Cell$Style$$Parcelable.write(cell .style, parcel, flags, context);
            parcel .writeString(cell .id);
            parcel .writeString(cell .type);
            parcel .writeString(cell .title);
            parcel .writeInt(cell .isHidden? 1 : 0);
        }
    }

    public static MediaCell read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context.containsKey(identity)) {
            // A reserved key means the cell is still under construction, so a loop was hit.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((MediaCell) context.get(identity));
            }
        } else {
            int reservedId = context.reserve();
            MediaCell cell = new MediaCell();
            // Registering the bare cell first lets nested readers resolve references back to it.
            context.put(reservedId, cell);
            cell .playCount = parcel .readInt();
            cell .media = (MediaModel) parcel .readParcelable(MediaCell$$Parcelable.class .getClassLoader());
            InjectionUtil.setField(MediaCell.class, cell, "offlineCloud", parcel .readString());
            cell .typography = parcel .readString();
            cell .isModifiedOffline = ((parcel .readInt() == 1)?true:false);
            cell .action = ActionModel$$Parcelable.read(parcel, context);
            cell .style = Cell$Style$$Parcelable.read(parcel, context);
            cell .id = parcel .readString();
            cell .type = parcel .readString();
            cell .title = parcel .readString();
            cell .isHidden = ((parcel .readInt() == 1)?true:false);
            // Binds the streamed key to the finished cell for later lookups.
            context.put(identity, cell);
            return cell;
        }
    }

    public int describeContents() {
        return 0;
    }

}
