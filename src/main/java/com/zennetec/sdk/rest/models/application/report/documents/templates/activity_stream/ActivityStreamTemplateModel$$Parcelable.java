/*
 * Turns an activity-stream template model into a flat sequence of parcel values and back, so the
 * model can be passed as an Android Parcelable. The static write and read walk the same fields in
 * the same fixed order. Each nested record object goes through its own wrapper's static write or
 * read with the shared IdentityCollection, so an object met twice is stored once and afterwards
 * referenced by its integer key. Lists and the events map are written as a count followed by their
 * elements, with -1 standing for null. The instance methods and CREATOR only wrap the static
 * methods, each starting from a fresh IdentityCollection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import app.upload2.JsonMapSerializer;
import app.upload2.JsonParcelSerializer;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one model instance; getParcel hands back the same reference that was passed to the
 * constructor or rebuilt by CREATOR.
 */
public class ActivityStreamTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel> {

	private com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel activityStreamTemplateModel$$0;

	public ActivityStreamTemplateModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel input) {
		activityStreamTemplateModel$$0 = input;
	}

	@Override
	public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel getParcel() {
		return activityStreamTemplateModel$$0;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the content flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Every top-level write starts from an empty identity table, so shared references are
		// collapsed only within this one parcel; createFromParcel likewise starts empty on the
		// reading side.
		ActivityStreamTemplateModel$$Parcelable.write(activityStreamTemplateModel$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * The first int is an identity key: an instance already in parcelContext is written as that
	 * key alone, which is how shared references and cycles end, while a new instance gets a fresh
	 * key followed by all its fields. The field order below is the parcel layout and must stay in
	 * step with read.
	 */
	public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel input, Parcel parcel, int flags, IdentityCollection parcelContext) {
		// getKey gives -1 for an instance that has not been written yet in this context.
		int identity = parcelContext.getKey(input);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else  {
			// put registers the instance before any field is written, so a nested field that
			// points back to this model writes only this key instead of recursing.
			parcel.writeInt(parcelContext.put(input));
			// UrlModel values go through the platform Parcelable path, outside parcelContext, so a
			// UrlModel shared by several fields is written in full at each place.
			parcel.writeParcelable(input.uploadUrl, flags);
			// context is handed to JsonParcelSerializer, and read must call its fromParcel at
			// exactly this position to consume what it wrote.
			new JsonParcelSerializer().writeJson(input.context, parcel);
			// A null list is written as -1 and an empty one as 0, so read can restore null and
			// empty differently; two groups, for example, give 2 followed by two group records.
			if (input.groups == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(input.groups.size());
				for (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup group$$1 : input.groups) {
					// Groups share parcelContext, so a group object that appears twice in the list
					// is written in full once and then only as its key.
					com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup$$Parcelable.write(group$$1, parcel, flags, parcelContext);
				}
			}
			// customRedirections is written inline with the same context rather than as a separate
			// Parcelable.
			com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel$CustomRedirections$$Parcelable.write(input.customRedirections, parcel, flags, parcelContext);
			parcel.writeString(input.addAttachmentActionId);
			parcel.writeString(input.hiddenAttachmentSources);
			parcel.writeParcelable(input.atMentionUrl, flags);
			// Base-class fields are read through the BaseTemplateModel$$PackageHelper
			// accessBaseTemplateModel$FG$ methods rather than directly.
			if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(input) == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(input).size());
				for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel button$$1 : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(input)) {
					// Each button is written with Parcel.writeParcelable, which records its class
					// name so that read can locate the matching CREATOR.
					parcel.writeParcelable(button$$1, flags);
				}
			}
			if (input.prefetchDocumentRedirections == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(input.prefetchDocumentRedirections.size());
				for (com.zennetec.sdk.rest.models.general.Redirection redirection$$1 : input.prefetchDocumentRedirections) {
					com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.write(redirection$$1, parcel, flags, parcelContext);
				}
			}
			// Booleans become 1 or 0; read treats only 1 as true.
			parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(input) ? 1 : 0);
			// parameterTemplates goes through JsonMapSerializer, paired with its fromParcel at the
			// same position in read.
			new JsonMapSerializer().toParcel(input.parameterTemplates, parcel);
			parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(input));
			if (input.embeddedTemplateDocumentMetadata == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(input.embeddedTemplateDocumentMetadata.size());
				for (com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata documentMetadata$$1 : input.embeddedTemplateDocumentMetadata) {
					parcel.writeParcelable(documentMetadata$$1, flags);
				}
			}
			parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(input) ? 1 : 0);
			parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(input));
			parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(input) ? 1 : 0);
			TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(input);
			// The enum is stored by its constant name, with null written as a null string.
			parcel.writeString(type == null ? null : type.name());
			parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(input));
			// The events map is written as its size and then key, value pairs in the map's
			// iteration order; for example, {a→e1, b→e2} gives 2, a, e1, b, e2, and a null map
			// gives -1.
			if (input.events == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(input.events.size());
				for (java.util.Map.Entry<String, com.zennetec.sdk.rest.models.events.Event> entry : input.events.entrySet()) {
					parcel.writeString(entry.getKey());
					parcel.writeParcelable(entry.getValue(), flags);
				}
			}
		}
	}

	/**
	 * Mirrors write: the leading int is either a key already seen, in which case the earlier
	 * instance is returned, or the key of a new record that is built from the fields that follow.
	 */
	public static com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel read(Parcel parcel, IdentityCollection parcelContext) {
		int id = parcel.readInt();
		if (parcelContext.containsKey(id)) {
			// A key whose slot was reserved but not yet filled belongs to an instance still under
			// construction, so it cannot be returned and ParcelerRuntimeException stops reading.
			if (parcelContext.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return  (com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel) parcelContext.get(id);
		} else  {
			// The empty model is stored under a reserved slot before any field is read, so a
			// nested record that refers back to it resolves to this same object.
			int reservedId = parcelContext.reserve();
			ActivityStreamTemplateModel activityStreamTemplateModel = new com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel();
			parcelContext.put(reservedId, activityStreamTemplateModel);
			// Fields are read in exactly write's order; the CREATORs of platform Parcelables are
			// found through this class's class loader.
			activityStreamTemplateModel.uploadUrl = (com.zennetec.sdk.rest.models.general.UrlModel) parcel.readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader());
			activityStreamTemplateModel.context = new JsonParcelSerializer().fromParcel(parcel);
			// A negative count restores null, zero gives an empty list, and any other value
			// presizes the list to that count.
			int count = parcel.readInt();
			java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup> groups$$1 = null;
			if (count >= 0) {
				java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup> groups$$1_1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup>(count);
				for (int i=0; i<count; i++) {
					groups$$1_1.add(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup$$Parcelable.read(parcel, parcelContext));
				}
				groups$$1 = groups$$1_1;
			}
			activityStreamTemplateModel.groups = groups$$1;
			activityStreamTemplateModel.customRedirections = com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel$CustomRedirections$$Parcelable.read(parcel, parcelContext);
			activityStreamTemplateModel.addAttachmentActionId = parcel.readString();
			activityStreamTemplateModel.hiddenAttachmentSources = parcel.readString();
			activityStreamTemplateModel.atMentionUrl = (com.zennetec.sdk.rest.models.general.UrlModel) parcel.readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader());
			int count$$1 = parcel.readInt();
			java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> buttons$$1 = null;
			if (count$$1 >= 0) {
				java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> buttons$$1_1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel>(count$$1);
				for (int i$$1=0; i$$1<count$$1; i$$1++) {
					buttons$$1_1.add((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel) parcel.readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader()));
				}
				buttons$$1 = buttons$$1_1;
			}
			// buttons is a base-class field, so it is set through the helper's
			// accessBaseTemplateModel$FS$ method.
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(activityStreamTemplateModel, buttons$$1);
			int count$$2 = parcel.readInt();
			java.util.ArrayList<com.zennetec.sdk.rest.models.general.Redirection> prefetchDocumentRedirections$$1 = null;
			if (count$$2 >= 0) {
				java.util.ArrayList<com.zennetec.sdk.rest.models.general.Redirection> prefetchDocumentRedirections$$1_1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.general.Redirection>(count$$2);
				for (int i$$2=0; i$$2<count$$2; i$$2++) {
					prefetchDocumentRedirections$$1_1.add(com.zennetec.sdk.rest.models.general.Redirection$$Parcelable.read(parcel, parcelContext));
				}
				prefetchDocumentRedirections$$1 = prefetchDocumentRedirections$$1_1;
			}
			activityStreamTemplateModel.prefetchDocumentRedirections = prefetchDocumentRedirections$$1;
			// Only 1 reads as true, matching the 1/0 encoding used by write.
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(activityStreamTemplateModel, parcel.readInt() == 1);
			activityStreamTemplateModel.parameterTemplates = new JsonMapSerializer().fromParcel(parcel);
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(activityStreamTemplateModel, parcel.readString());
			int count$$3 = parcel.readInt();
			java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata> embeddedTemplateDocumentMetadata$$1 = null;
			if (count$$3 >= 0) {
				java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata> embeddedTemplateDocumentMetadata$$1_1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata>(count$$3);
				for (int i$$3=0; i$$3<count$$3; i$$3++) {
					embeddedTemplateDocumentMetadata$$1_1.add((com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata) parcel.readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader()));
				}
				embeddedTemplateDocumentMetadata$$1 = embeddedTemplateDocumentMetadata$$1_1;
			}
			activityStreamTemplateModel.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata$$1;
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(activityStreamTemplateModel, parcel.readInt() == 1);
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(activityStreamTemplateModel, parcel.readString());
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(activityStreamTemplateModel, parcel.readInt() == 1);
			String type = parcel.readString();
			// Enum.valueOf throws IllegalArgumentException if the stored name is not a
			// TemplateType constant; a null name stays null.
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(activityStreamTemplateModel, type == null ? null : Enum.valueOf(TemplateType.class, type));
			BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(activityStreamTemplateModel, parcel.readString());
			// type$$1 holds the events entry count, and -1 means the map was null.
			int type$$1 = parcel.readInt();
			java.util.HashMap<java.lang.String, com.zennetec.sdk.rest.models.events.Event> events$$1 = null;
			if (type$$1 >= 0) {
				java.util.HashMap<java.lang.String, com.zennetec.sdk.rest.models.events.Event> events$$1_1 = new java.util.HashMap<java.lang.String, com.zennetec.sdk.rest.models.events.Event>(MapsUtil.initialHashMapCapacity(type$$1));
				for (int i$$4=0; i$$4<type$$1; i$$4++) {
					// Each key is read before its value, matching write; a repeated key would keep
					// the later value.
					events$$1_1.put(parcel.readString(), (com.zennetec.sdk.rest.models.events.Event) parcel.readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader()));
				}
				events$$1 = events$$1_1;
			}
			activityStreamTemplateModel.events = events$$1;
			// The finished model is also stored under the key read from the parcel, so any later
			// occurrence of that key returns this instance.
			parcelContext.put(id, activityStreamTemplateModel);
			return activityStreamTemplateModel;
		}
	}

	public static final Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable> CREATOR = new Creator<ActivityStreamTemplateModel$$Parcelable>() {
		@Override
		public ActivityStreamTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel begins with an empty identity table, matching writeToParcel.
			return new ActivityStreamTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ActivityStreamTemplateModel$$Parcelable[] newArray(int size) {
			return new ActivityStreamTemplateModel$$Parcelable[size];
		}
	};
}
