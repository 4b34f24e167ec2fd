/*
 * Serializes a ChecklistCell field by field, covering both its own fields and those inherited from
 * Cell, so the concrete cell can travel through a Parcel. write and read must visit the fields in
 * the same order: value field id, modified, list item id field id, the item list, typography,
 * offline flag, action, style, id, type, title, hidden flag. Nested items, the action and the
 * style go through their own wrappers' static write and read with the same IdentityCollection, so
 * an instance shared anywhere in the tree is sent once.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class ChecklistCell$$Parcelable
		implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell>
{

	private com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell checklistCell;

	public ChecklistCell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell checklistCell) {
		this.checklistCell = checklistCell;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(checklistCell, parcel, flags, new IdentityCollection());
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell checklistCell, Parcel parcel, int flags, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(checklistCell);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(parcelContext.put(checklistCell));
			parcel.writeString(checklistCell.valueFieldId);
			parcel.writeLong(checklistCell.modified);
			parcel.writeString(checklistCell.listItemIdFieldId);
			// A null list is marked by a count of -1, which read turns back into null; an empty
			// list writes 0 and comes back as an empty ArrayList.
			if (checklistCell.items == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(checklistCell.items.size());
				// Each item is written inline with the shared context, so an item instance that
				// appears twice in the list is written in full once and after that only as its id.
				for (com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item item: checklistCell.items) {
					com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell$Item$$Parcelable.write(item, parcel, flags, parcelContext);
				}
			}
			parcel.writeString(checklistCell.typography);
			// Booleans travel as the ints 1 or 0; read treats only 1 as true.
			parcel.writeInt(checklistCell.isModifiedOffline ? 1: 0);
			ActionModel$$Parcelable.write(checklistCell.action, parcel, flags, parcelContext);
			com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.write(checklistCell.style, parcel, flags, parcelContext);
			parcel.writeString(checklistCell.id);
			parcel.writeString(checklistCell.type);
			parcel.writeString(checklistCell.title);
			parcel.writeInt(checklistCell.isHidden ? 1: 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell getParcel() {
		return checklistCell;
	}

	public static final Parcelable.Creator<ChecklistCell$$Parcelable> CREATOR = new Parcelable.Creator<ChecklistCell$$Parcelable>()
	{

		@Override
		public ChecklistCell$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each top-level read starts a new IdentityCollection, so ids are only meaningful
			// within one parcel.
			return new ChecklistCell$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ChecklistCell$$Parcelable[] newArray(int size)
		{
			return new ChecklistCell$$Parcelable[size];
		}
	};

	public static com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell read(Parcel parcel, IdentityCollection parcelContext) {
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			if (parcelContext.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell) parcelContext.get(identity);
			}
		} else {
			int nextId = parcelContext.reserve();
			// The cell is registered under a reserved id before its fields are read, so nested
			// reads that share the context see it as under construction.
			com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell checklistCell = new com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell();
			parcelContext.put(nextId, checklistCell);
			checklistCell.valueFieldId = parcel.readString();
			checklistCell.modified = parcel.readLong();
			checklistCell.listItemIdFieldId = parcel.readString();
			int size = parcel.readInt();
			java.util.ArrayList<com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item> items;
			// Any negative count, not just -1, yields a null list; a count of 2, for example,
			// reads exactly two item blocks.
			if (size < 0) {
				items = null;
			} else {
				items = new ArrayList<com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item>(size);
				for (int i = 0; i < size; i++) {
					items.add(com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell$Item$$Parcelable.read(parcel, parcelContext));
				}
			}
			checklistCell.items = items;
			checklistCell.typography = parcel.readString();
			checklistCell.isModifiedOffline = parcel.readInt() == 1;
			checklistCell.action = ActionModel$$Parcelable.read(parcel, parcelContext);
			checklistCell.style = com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.read(parcel, parcelContext);
			checklistCell.id = parcel.readString();
			checklistCell.type = parcel.readString();
			checklistCell.title = parcel.readString();
			checklistCell.isHidden = parcel.readInt() == 1;
			parcelContext.put(identity, checklistCell);
			return checklistCell;
		}
	}
}
