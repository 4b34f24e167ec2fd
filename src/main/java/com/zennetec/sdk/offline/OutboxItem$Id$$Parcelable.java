/*
 * Parceler wrapper that lets OutboxItem.Id travel in an Android Parcel. write sends an identity
 * key and, the first time an instance is seen, its id and type class. read reverses this and
 * reuses instances it has already built, so one Id written twice comes back as one object. Each
 * top-level write or read gets its own IdentityCollection to track seen instances, and CREATOR is
 * the entry point Android uses to rebuild the wrapper.
 */
package com.zennetec.sdk.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class OutboxItem$Id$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<OutboxItem.Id> {

	private OutboxItem.Id wrapped$;

	public OutboxItem$Id$$Parcelable(OutboxItem . Id wrapped$) {
		this.wrapped$ = wrapped$;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		OutboxItem.Id wrapped$$ = wrapped$;
		write(wrapped$$, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(OutboxItem . Id wrapped$$, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context) {
		// -1 means this instance has not been written in this pass; otherwise only its key is
		// written, as a back-reference.
		int id$ = context.getKey(wrapped$$);
		if (id$ != -1) {
			parcel.writeInt(id$);
		} else {
			// Layout for a new instance is key, then the id int, then the type as a Serializable;
			// read consumes the fields in this same order.
			parcel.writeInt( context.put(wrapped$$));
			parcel.writeInt(wrapped$$.id);
			parcel.writeSerializable(wrapped$$.type);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static OutboxItem.Id read(android.os.Parcel parcel, org.parceler.IdentityCollection context) {
		int id$ = parcel.readInt();
		if (context.containsKey( id$ )) {
			// A reserved key means the object is still being built, so a reference to it is a
			// cycle that cannot be resolved.
			if (context.isReserved(id$)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (OutboxItem.Id) context.get(id$);
		}
		OutboxItem.Id instance$ = new OutboxItem.Id();
		// The instance is registered under a reservation before its fields are read, so a nested
		// reference back to it would be detected.
		int reservation$ = context.reserve();
		context.put(reservation$, instance$);
		instance$.id = parcel.readInt();
		instance$.type = (java.lang.Class<?>) parcel.readSerializable();
		// Storing it under the key from the parcel lets later back-references with that key
		// resolve to this instance.
		context.put( id$ , instance$);
		return instance$;
	}

	@Override
	public OutboxItem . Id getParcel() {
		return wrapped$;
	}

	public static final Parcelable.Creator<OutboxItem$Id$$Parcelable> CREATOR = new Parcelable.Creator<OutboxItem$Id$$Parcelable>() {

		@Override
		public OutboxItem$Id$$Parcelable createFromParcel(Parcel parcel) {
			return new OutboxItem$Id$$Parcelable(OutboxItem$Id$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public OutboxItem$Id$$Parcelable[] newArray(int size) {
			return new OutboxItem$Id$$Parcelable[size];
		}
	};
}
