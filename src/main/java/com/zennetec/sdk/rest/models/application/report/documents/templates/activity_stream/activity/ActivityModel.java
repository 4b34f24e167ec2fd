/*
 * Holds one entry of an activity stream as Gson reads it from the JSON keys in the annotations:
 * the raw type string, a millisecond timestamp, a color, a title, a participant, an optional chat
 * message post and a local offline flag. ActivityModelConverter and ActivityModelListConverter
 * carry instances through an Android Parcel by writing the type name ahead of the wrapped object,
 * so the reader can load the concrete subclass's wrapper. Subclasses add their own fields and
 * chain hashCode and equals to the ones here.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;

import org.parceler.ParcelConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ActivityModel {

    /**
     * Shared by the annotation below, so the JSON key and any other lookup by this constant stay
     * the same string.
     */
    public static final String KEY_TYPE = "Type";
    @SerializedName(KEY_TYPE)
    String type;
    @SerializedName("Date")
    long date;
    @SerializedName("Color")
    String color;
    @SerializedName("CollaborationChatMessagePost")
    CollaborationChatMessagePostModel collabChatMessagePost;
    @SerializedName("Title")
    String title;
    @SerializedName("Participant")
    ParticipantModel participant;

    /**
     * Set when this object was created or modified while offline.
     */
    boolean isModifiedOffline;

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public void setModifiedOffline(boolean isModifiedOffline) {
        this.isModifiedOffline = isModifiedOffline;
    }

    /**
     * date holds milliseconds since the epoch, which is what Date(long) expects. A new Date is
     * built on each call, so a caller that changes it leaves the field untouched.
     */
    public Date getDate() {
        return new Date(date);
    }

    /**
     * The stored string is parsed on every call rather than cached; what comes back for an unknown
     * or null string is up to ActivityType.parse.
     */
    public ActivityType getType() {
        return ActivityType.parse(type);
    }

    public String getColorRaw() {
        return color;
    }

    public CollaborationChatMessagePostModel getCollabChatMessagePost() {
        return collabChatMessagePost;
    }

    public String getTitle() {
        return title;
    }

    public ParticipantModel getParticipant() {
        return participant;
    }

    @Override
    public int hashCode() {
        // isModifiedOffline takes part here, so an offline-edited copy and a server copy with
        // equal data neither hash alike nor compare equal.
        return Objects.hash(participant, date, color, collabChatMessagePost, title, type, isModifiedOffline);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass rather than instanceof keeps equals symmetric across subclasses: an
        // ActivityModel never equals an AttachmentActivityModel with the same base fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ActivityModel that = (ActivityModel) obj;
        return date == that.date &&
                isModifiedOffline == that.isModifiedOffline &&
                Objects.equals(participant, that.participant) &&
                Objects.equals(collabChatMessagePost, that.collabChatMessagePost) &&
                Objects.equals(color, that.color) &&
                Objects.equals(title, that.title) &&
                Objects.equals(type, that.type);
    }

    /**
     * Encodes a single activity of any concrete type for ActivityModel$$Parcelable.
     */
    static class ActivityModelConverter implements ParcelConverter<ActivityModel> {
        @Override
        public void toParcel(ActivityModel model, android.os.Parcel parcel) {
            // The type goes first so the reader can pick the class loader of the concrete subclass
            parcel.writeString(model.type);
            // Parcels.wrap chooses the wrapper for the model's runtime class, so subclass fields
            // travel through that subclass's own wrapper.
            parcel.writeParcelable(Parcels.wrap(model), 0);
        }

        @Override
        public ActivityModel fromParcel(android.os.Parcel parcel) {
            // Reads in the order toParcel wrote. The type string comes first and is turned into a
            // class whose loader readParcelable uses to find the wrapper's CREATOR; then the
            // wrapped object follows and is unwrapped back to the model.
            ActivityModel element = Parcels.unwrap(parcel.readParcelable(ActivityType.parse(parcel.readString()).getClassOf().getClassLoader()));

            return element;
        }
    }

    /**
     * Encodes a whole list as a count followed by one type name and one wrapped object per
     * element. A count of -1 stands for a null list, while an empty list writes 0 and reads back
     * as an empty list.
     */
    public static class ActivityModelListConverter implements ParcelConverter<List<ActivityModel>> {
        @Override
        public void toParcel(List<ActivityModel> activityModels, android.os.Parcel out) {
            if (activityModels != null) {
                out.writeInt(activityModels.size());
                for (ActivityModel activity : activityModels) {
                    // The name of the parsed type is written and fromParcel turns it back with
                    // valueOf, so both sides must use the same name form.
                    out.writeString(activity.getType().name());
                    out.writeParcelable(Parcels.wrap(activity), 0);
                }
            } else {
                out.writeInt(-1);
            }
        }

        @Override
        public List<ActivityModel> fromParcel(android.os.Parcel parcel) {
            int size = parcel.readInt();
            if (size == -1) {
                return null;
            }

            // For example, a count of 3 reads three name and object pairs in order. A negative
            // count other than -1 makes the ArrayList constructor throw IllegalArgumentException.
            List<ActivityModel> activities = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                ActivityType type = ActivityType.valueOf(parcel.readString());
                activities.add((ActivityModel) Parcels.unwrap(parcel.readParcelable(type.getClassOf().getClassLoader())));
            }

            return activities;
        }
    }
}
