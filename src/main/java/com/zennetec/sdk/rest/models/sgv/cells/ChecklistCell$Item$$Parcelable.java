/*
 * Parcels a ChecklistCell.Item as an int identity followed by the change-state flag, the checked
 * flag, the id and the title, and rebuilds it in that same order. The checklist cell wrapper calls
 * the static write and read for each list entry with its shared IdentityCollection. The Parcelable
 * methods and CREATOR wrap a single item on its own with a fresh collection.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ChecklistCell$Item$$Parcelable
		implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item>
{

	private com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item item;

	public ChecklistCell$Item$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item item) {
		this.item = item;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(item, parcel, flags, new IdentityCollection());
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item item, Parcel parcel, int flags, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(item);
		// An item already in the context writes only its id, so the reader returns that cached
		// instance rather than a copy.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(parcelContext.put(item));
			// Both flags are written as 1 or 0 and read back as true only for 1.
			parcel.writeInt(item.isAllowChangeState ? 1: 0);
			parcel.writeInt(item.checked ? 1: 0);
			parcel.writeString(item.id);
			parcel.writeString(item.title);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item getParcel() {
		return item;
	}

	public static final Parcelable.Creator<ChecklistCell$Item$$Parcelable> CREATOR = new Parcelable.Creator<ChecklistCell$Item$$Parcelable>()
	{

		@Override
		public ChecklistCell$Item$$Parcelable createFromParcel(Parcel parcel)
		{
			return new ChecklistCell$Item$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ChecklistCell$Item$$Parcelable[] newArray(int size)
		{
			return new ChecklistCell$Item$$Parcelable[size];
		}
	};

	public static com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item read(Parcel parcel, IdentityCollection parcelContext) {
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			if (parcelContext.isReserved(identity)) {
				// A reserved id belongs to an item still being filled, so it cannot be returned.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item) parcelContext.get(identity);
			}
		} else {
			int nextId = parcelContext.reserve();
			// The no-argument constructor runs, but the change-state default it sets is replaced
			// by the value read next.
			com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item item = new com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item();
			parcelContext.put(nextId, item);
			item.isAllowChangeState = parcel.readInt() == 1;
			item.checked = parcel.readInt() == 1;
			item.id = parcel.readString();
			item.title = parcel.readString();
			parcelContext.put(identity, item);
			return item;
		}
	}
}
