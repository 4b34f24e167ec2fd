/*
 * Writes and reads a Cell.Style as four fields in a fixed order (background color, border color,
 * border width, font color) behind an int identity. The static write and read take the caller's
 * IdentityCollection, so a style shared by several cells in one parcel is sent once and comes back
 * as one shared instance. CREATOR starts a fresh collection for a standalone parcel.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Cell$Style$$Parcelable
		implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.Cell.Style>
{

	private com.zennetec.sdk.rest.models.sgv.cells.Cell.Style style;

	public Cell$Style$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.Cell.Style style) {
		this.style = style;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(style, parcel, flags, new IdentityCollection());
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.Cell.Style style, Parcel parcel, int flags, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(style);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put records the style and returns its new id, which is written before the fields so
			// that read can key on it.
			parcel.writeInt(parcelContext.put(style));
			parcel.writeString(style.backgroundColor);
			parcel.writeString(style.borderColor);
			parcel.writeInt(style.borderWidth);
			parcel.writeString(style.fontColor);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.Cell.Style getParcel() {
		return style;
	}

	public static final Parcelable.Creator<Cell$Style$$Parcelable> CREATOR = new Parcelable.Creator<Cell$Style$$Parcelable>()
	{

		@Override
		public Cell$Style$$Parcelable createFromParcel(Parcel parcel)
		{
			return new Cell$Style$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Cell$Style$$Parcelable[] newArray(int size)
		{
			return new Cell$Style$$Parcelable[size];
		}
	};

	public static com.zennetec.sdk.rest.models.sgv.cells.Cell.Style read(Parcel parcel, IdentityCollection parcelContext) {
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			// A reserved id means its object is still being built, so a reference back to it
			// cannot be resolved.
			if (parcelContext.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.zennetec.sdk.rest.models.sgv.cells.Cell.Style) parcelContext.get(identity);
			}
		} else {
			// The empty style is registered under a reserved id before any field is read, and
			// under the parcel's identity once all four fields are filled.
			int nextId = parcelContext.reserve();
			com.zennetec.sdk.rest.models.sgv.cells.Cell.Style style = new com.zennetec.sdk.rest.models.sgv.cells.Cell.Style();
			parcelContext.put(nextId, style);
			style.backgroundColor = parcel.readString();
			style.borderColor = parcel.readString();
			style.borderWidth = parcel.readInt();
			style.fontColor = parcel.readString();
			parcelContext.put(identity, style);
			return style;
		}
	}
}
