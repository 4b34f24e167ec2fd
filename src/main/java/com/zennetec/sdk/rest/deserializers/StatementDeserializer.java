/*
 * Dispatches a policy statement object to the Statement subclass that StatementType associates
 * with its "Type" string, then lets Gson fill that class.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.StatementType;

import java.lang.reflect.Type;

public class StatementDeserializer implements JsonDeserializer<Statement> {
    @Override
    public Statement deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The object must carry a string "Type" member. A missing one fails with an exception
        // before parse runs.
        StatementType sType = StatementType.parse(json.getAsJsonObject().get("Type").getAsString());
        return  context.deserialize(json, sType.getClassOf());
    }
}
