/*
 * Wraps a PdfMediaCell for Android Parcel transport with the shared identity-key scheme: a repeat
 * instance is written as its key, a new one as a key plus fields. Its private cache fields (page
 * count, cached file key, page height, image paths) are reached by name through reflection, so
 * renaming them breaks parceling only at runtime. The media model goes through writeParcelable,
 * and the image path array is length-prefixed so null and empty stay distinct. The common cell
 * fields follow, and read consumes everything in the same order.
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

public class PdfMediaCell$$Parcelable
    implements Parcelable, ParcelWrapper<PdfMediaCell>
{

    private PdfMediaCell pdfMediaCell;
    public static final Parcelable.Creator<PdfMediaCell$$Parcelable> CREATOR = new Parcelable.Creator<PdfMediaCell$$Parcelable>() {


        public PdfMediaCell$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh identity context.
            return new PdfMediaCell$$Parcelable(PdfMediaCell$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PdfMediaCell$$Parcelable[] newArray(int size) {
            return new PdfMediaCell$$Parcelable[size] ;
        }

    }
    ;

    @Override
    public PdfMediaCell getParcel() {
        return pdfMediaCell;
    }

    public PdfMediaCell$$Parcelable(PdfMediaCell pdfMediaCell) {
        this.pdfMediaCell = pdfMediaCell;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pdfMediaCell, parcel, flags, new IdentityCollection());
    }

    public static void write(PdfMediaCell cell, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(cell);
        // Any value but -1 means this cell was already written in this context, so only its key is
        // sent.
        if (identity!= (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context.put(cell));
            // getField returns the boxed int, which is cast back to int before writing.
            parcel .writeInt((int) InjectionUtil.getField(int.class, PdfMediaCell.class, cell, "pagesCount"));
            parcel .writeString(InjectionUtil.getField(String.class, PdfMediaCell.class, cell, "cachedFileKey"));
            parcel .writeInt((int) InjectionUtil.getField(int.class, PdfMediaCell.class, cell, "calculatedPageHeight"));
            // MediaModel must be Parcelable; it is read back with this wrapper's class loader.
            parcel .writeParcelable(cell .media, flags);
            // A null array becomes the single int -1; otherwise its length, then each entry, so
            // {"a","b"} becomes 2, "a", "b", and an empty array becomes 0 with no strings.
            if (InjectionUtil.getField(String[].class, PdfMediaCell.class, cell, "cachedFileImagePath") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(InjectionUtil.getField(String[].class, PdfMediaCell.class, cell, "cachedFileImagePath").length);
                for ( String item : InjectionUtil.getField(String[].class, PdfMediaCell.class, cell, "cachedFileImagePath") ) {
                    parcel .writeString(item);
                }
            }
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

    public static PdfMediaCell read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context.containsKey(identity)) {
            // A reserved key marks a cell still being built, so the reference loops and reading
            // aborts.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((PdfMediaCell) context.get(identity));
            }
        } else {
            int reservedId = context.reserve();
            PdfMediaCell cell = new PdfMediaCell();
            // The empty cell is registered before its fields are read so nested references can
            // resolve to it.
            context.put(reservedId, cell);
            InjectionUtil.setField(PdfMediaCell.class, cell, "pagesCount", parcel .readInt());
            InjectionUtil.setField(PdfMediaCell.class, cell, "cachedFileKey", parcel .readString());
            InjectionUtil.setField(PdfMediaCell.class, cell, "calculatedPageHeight", parcel .readInt());
            cell .media = (MediaModel) parcel .readParcelable(PdfMediaCell$$Parcelable.class .getClassLoader());
            int length;
            String[] array;
            int i;
            boolean flag;
            // flag stays false and serves as the false branch of the boolean reads below.
            flag = false;
            length = parcel .readInt();
            // A negative length yields null and the loop below runs zero times; a length of 0
            // yields an empty array.
            array = (length < 0)? (null): (new String[length]) ;
            for ( i = 0 ; (i < length) ; i++) {
                array[i] = parcel .readString();
            }
            // Stored by field name because cachedFileImagePath is private.
            InjectionUtil.setField(PdfMediaCell.class, cell, "cachedFileImagePath", array);
            cell .typography = parcel .readString();
            cell .isModifiedOffline = ((parcel .readInt() == 1)?true:flag);
            cell .action = ActionModel$$Parcelable.read(parcel, context);
            cell .style = Cell$Style$$Parcelable.read(parcel, context);
            cell .id = parcel .readString();
            cell .type = parcel .readString();
            cell .title = parcel .readString();
            // Only 1 reads as true.
            cell .isHidden = ((parcel .readInt() == 1)?true:flag);
            // Binds the streamed key to the finished cell for later lookups.
            context.put(identity, cell);
            return cell;
        }
    }

    public int describeContents() {
        return 0;
    }

}
