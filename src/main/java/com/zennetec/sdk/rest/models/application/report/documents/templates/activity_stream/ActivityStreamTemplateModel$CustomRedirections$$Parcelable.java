/*
 * Parcels the custom-redirection group of an activity-stream template. Its three Redirection
 * values are written and read in a fixed order through Redirection$$Parcelable, using a shared
 * IdentityCollection. An instance already present in the context is written as its key alone, and
 * read returns the earlier object for such a key, so a repeated instance is restored as one
 * object. The CREATOR and writeToParcel entry points each begin with an empty context.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityStreamTemplateModel$CustomRedirections$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections> {

	private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections customRedirections$$0;

	public ActivityStreamTemplateModel$CustomRedirections$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections input) {
		customRedirections$$0 = input;
	}

	@Override
	public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections getParcel() {
		return customRedirections$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh IdentityCollection keeps the keys local to this parcel.
		ActivityStreamTemplateModel$CustomRedirections$$Parcelable.write(customRedirections$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * The first int is the identity key, and only a first occurrence is followed by fields. The
	 * three redirections are written as attachment, additional comment, then work note, and read
	 * must consume them in the same order.
	 */
	public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections input, Parcel parcel, int flags, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(input);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else  {
			parcel.writeInt(parcelContext.put(input));
			// The redirections share parcelContext, so one Redirection object used in two slots is
			// written once and restored as one object.
			com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.write(input.attachmentRedirection, parcel, flags, parcelContext);
			com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.write(input.additionalCommentRedirection, parcel, flags, parcelContext);
			com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.write(input.workNoteRedirection, parcel, flags, parcelContext);
		}
	}

	/**
	 * Returns the cached instance for a known key, stops with ParcelerRuntimeException if that key
	 * is only reserved and still being built, and otherwise builds a new instance from the next
	 * three records.
	 */
	public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections read(Parcel parcel, IdentityCollection parcelContext) {
		int id = parcel.readInt();
		if (parcelContext.containsKey(id)) {
			if (parcelContext.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return  (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections) parcelContext.get(id);
		} else  {
			int reservedId = parcelContext.reserve();
			ActivityStreamTemplateModel.CustomRedirections customRedirections = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel.CustomRedirections();
			// Registering the empty instance before its redirections are read lets a nested
			// reference back to it resolve to this object.
			parcelContext.put(reservedId, customRedirections);
			customRedirections.attachmentRedirection = com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.read(parcel, parcelContext);
			customRedirections.additionalCommentRedirection = com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.read(parcel, parcelContext);
			customRedirections.workNoteRedirection = com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.read(parcel, parcelContext);
			// The instance is also stored under the key taken from the parcel, which later
			// references to it use.
			parcelContext.put(id, customRedirections);
			return customRedirections;
		}
	}

	public static final Parcelable.Creator<ActivityStreamTemplateModel$CustomRedirections$$Parcelable> CREATOR = new Creator<ActivityStreamTemplateModel$CustomRedirections$$Parcelable>() {
		@Override
		public ActivityStreamTemplateModel$CustomRedirections$$Parcelable createFromParcel(Parcel parcel) {
			return new ActivityStreamTemplateModel$CustomRedirections$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ActivityStreamTemplateModel$CustomRedirections$$Parcelable[] newArray(int size) {
			return new ActivityStreamTemplateModel$CustomRedirections$$Parcelable[size];
		}
	};
}
