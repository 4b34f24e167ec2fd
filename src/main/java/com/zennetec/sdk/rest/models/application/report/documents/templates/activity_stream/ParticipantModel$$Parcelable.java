/*
 * Moves a participant model through an Android parcel by writing an identity key followed by its
 * initials, image URL and title, and reading them back in that order. Keys come from an
 * IdentityCollection, so a participant written twice with the same context is stored once and
 * restored as a single object. The instance methods and CREATOR wrap the static write and read,
 * each starting with a fresh context.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ParticipantModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel> {

	private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel participantModel$$0;

	public ParticipantModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel input) {
		participantModel$$0 = input;
	}

	@Override
	public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel getParcel() {
		return participantModel$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ParticipantModel$$Parcelable.write(participantModel$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * A known instance is written only as its key; a new one gets a key from put followed by its
	 * three fields, and this order is the layout that read relies on.
	 */
	public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel input, Parcel parcel, int flags, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(input);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else  {
			parcel.writeInt(parcelContext.put(input));
			parcel.writeString(input.initials);
			// imageUrl is written through its own Parcelable together with its class name, not
			// through parcelContext.
			parcel.writeParcelable(input.imageUrl, flags);
			parcel.writeString(input.title);
		}
	}

	/**
	 * A known key returns the earlier instance, a reserved key aborts with
	 * ParcelerRuntimeException, and any other key starts a new participant.
	 */
	public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel read(Parcel parcel, IdentityCollection parcelContext) {
		int id = parcel.readInt();
		if (parcelContext.containsKey(id)) {
			if (parcelContext.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return  (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel) parcelContext.get(id);
		} else  {
			int reservedId = parcelContext.reserve();
			ParticipantModel participantModel = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel();
			// The participant is registered before its fields are read, so any reference back to
			// it resolves to this object.
			parcelContext.put(reservedId, participantModel);
			participantModel.initials = parcel.readString();
			// This wrapper's class loader is used to find the UrlModel CREATOR named in the
			// parcel.
			participantModel.imageUrl = (com.zennetec.sdk.rest.models.general.UrlModel) parcel.readParcelable(ParticipantModel$$Parcelable.class.getClassLoader());
			participantModel.title = parcel.readString();
			// Stored under the parcel's key so that later references to that key return this
			// participant.
			parcelContext.put(id, participantModel);
			return participantModel;
		}
	}

	public static final Parcelable.Creator<ParticipantModel$$Parcelable> CREATOR = new Creator<ParticipantModel$$Parcelable>() {
		@Override
		public ParticipantModel$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh context for each top-level unparcel matches writeToParcel.
			return new ParticipantModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ParticipantModel$$Parcelable[] newArray(int size) {
			return new ParticipantModel$$Parcelable[size];
		}
	};
}
