/*
 * Picks the concrete ActivityModel subclass from the object's "Type" string via
 * ActivityType.parse, then lets Gson deserialize the same JSON into that class.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;

import java.lang.reflect.Type;

public class ActivityModelDeserializer implements JsonDeserializer<ActivityModel> {
    @Override
    public ActivityModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The "Type" member is read straight from the tree, with no first pass. The input must be
        // a JSON object with a "Type" member: getAsJsonObject throws for anything else, and a
        // missing member gives null, which then fails on getAsString.
        ActivityType actionType = ActivityType.parse(json.getAsJsonObject().get("Type").getAsString());
        return context.deserialize(json, actionType.getClassOf());
    }
}
