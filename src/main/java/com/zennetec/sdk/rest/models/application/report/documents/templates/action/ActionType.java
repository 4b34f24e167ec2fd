/*
 * Lists the action kinds Gson can read from the "Type" field, each tied to its concrete model
 * class. `ActionModel.ActionParcelConverter` writes `ordinal()` and reads it back through
 * `values()`, so reordering or inserting constants changes how parcels written earlier decode.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

/**
 * DTO enum enclosing all action types
 *
 */

public enum ActionType {
    @SerializedName(value = "Email")
    EMAIL(EmailActionModel.class),

    @SerializedName(value = "Phone")
    PHONE(PhoneActionModel.class),

    /**
     * Gson maps the JSON value "URL" to the constant `LINK`.
     */
    @SerializedName(value = "URL")
    LINK(LinkActionModel.class),

    @SerializedName(value = "Location")
    LOCATION(LocationActionModel.class),

    @SerializedName(value = "Attachment")
    ATTACHMENT(AttachmentActionModel.class),

    @SerializedName(value = "Redirection")
    REDIRECTION(RedirectionActionModel.class),

    @SerializedName(value = "Template")
    TEMPLATE(TemplateActionModel.class),

    @SerializedName(value = "ChatLauncher")
    CHAT_LAUNCHER(ChatActionModel.class),

    @SerializedName(value = "ContextualOperation")
    CONTEXTUAL_OPERATION(ContextualOperationActionModel.class),

    @SerializedName(value = "SystemOperation")
    SYSTEM_OPERATION(SystemOperationActionModel.class);
    
    private Class<?> classOf;

    ActionType(Class<?> classOf){
        this.classOf = classOf;
        
    }

    /**
     * `BaseActionModel.getType` falls back to this value when the parsed type is null.
     */
    public static ActionType getDefault(){
        return REDIRECTION;
    }

    /**
     * Returns the model class for this type. The parcel converter uses its class loader to read
     * the nested parcelable.
     */
    public Class<?> getClassOf() {
        return classOf;
    }
}
