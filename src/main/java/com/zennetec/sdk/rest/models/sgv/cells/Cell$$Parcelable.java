/*
 * Adapts the abstract Cell to Android's Parcelable by handing the body of each new cell to
 * Cell.CellsConverter, which writes the type string and then the concrete subclass's own wrapper.
 * An IdentityCollection passed through write and read lets a cell already seen in the same parcel
 * be sent as just its int id and rebuilt as that same instance.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Cell$$Parcelable
		implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.Cell>
{

	private com.zennetec.sdk.rest.models.sgv.cells.Cell cell;

	public Cell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.Cell cell) {
		this.cell = cell;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(cell, parcel, flags, new IdentityCollection());
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.Cell cell, Parcel parcel, int flags, IdentityCollection parcelContext) {
		// getKey gives -1 for a cell not yet recorded in this context; otherwise only the earlier
		// id is written, so a repeated reference costs one int.
		int identity = parcelContext.getKey(cell);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(parcelContext.put(cell));
			new com.zennetec.sdk.rest.models.sgv.cells.Cell.CellsConverter().toParcel(cell, parcel);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.Cell getParcel() {
		return cell;
	}

	public static final Parcelable.Creator<Cell$$Parcelable> CREATOR = new Parcelable.Creator<Cell$$Parcelable>()
	{

		@Override
		public Cell$$Parcelable createFromParcel(Parcel parcel)
		{
			return new Cell$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Cell$$Parcelable[] newArray(int size)
		{
			return new Cell$$Parcelable[size];
		}
	};

	public static com.zennetec.sdk.rest.models.sgv.cells.Cell read(Parcel parcel, IdentityCollection parcelContext) {
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			if (parcelContext.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.zennetec.sdk.rest.models.sgv.cells.Cell) parcelContext.get(identity);
			}
		} else {
			// For a new id, the converter reads the type string and the subclass body, and only
			// then is the result recorded, so later references to this id resolve to it.
			com.zennetec.sdk.rest.models.sgv.cells.Cell result = new com.zennetec.sdk.rest.models.sgv.cells.Cell.CellsConverter().fromParcel(parcel);
			parcelContext.put(identity, result);
			return result;
		}
	}
}
