package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

/**
 * The kind of an activity-stream entry, from its "Type" string, with the class it is read into.
 */
public enum ActivityType {
    UNKNOWN(ActivityModel.class),
    NOTE(NoteActivityModel.class),
    WORK_NOTE(NoteActivityModel.class),
    ADDITIONAL_COMMENT(NoteActivityModel.class),
    ATTACHMENT(AttachmentActivityModel.class),
    FIELD_CHANGES(FieldChangesActivityModel.class),
    COLLAB_CHAT_DISCUSSION(CollabChatDiscussionModel.class),
    COLLAB_CHAT_MESSAGE_POST(ActivityModel.class);

    private final Class<? extends ActivityModel> classOf;

    ActivityType(Class<? extends ActivityModel> classOf) {
        this.classOf = classOf;
    }

    /**
     * Matches the constant name ignoring case and underscores, so "WorkNote", "work_note" and
     * "WORK_NOTE" all give WORK_NOTE; anything else, null included, gives UNKNOWN.
     */
    public static ActivityType parse(String type) {
        if (type != null) {
            String wanted = type.replace("_", "");
            for (ActivityType activityType : values()) {
                if (activityType.name().replace("_", "").equalsIgnoreCase(wanted)) {
                    return activityType;
                }
            }
        }
        return UNKNOWN;
    }

    public Class<? extends ActivityModel> getClassOf() {
        return classOf;
    }
}
