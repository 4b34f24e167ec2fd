/*
 * Chooses the concrete Operand class for a policy operand object from its "Type" string. Element
 * and symbol types map straight to one class each, while data operands are split further by the
 * JSON kind of their "Value" member. Gson then deserializes the same JSON into the chosen class. A
 * type or value kind with no matching class yields null rather than an exception.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.OperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringListDataOperand;

import java.lang.reflect.Type;

public class OperandDeserializer implements JsonDeserializer<Operand> {

    @Override
    public Operand deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jObj = json.getAsJsonObject();
        OperandType operandType = OperandType.parse(jObj.get("Type").getAsString());

        // The class stays null when nothing fits, and the return statement turns that into a null
        // result. The raw Class type lets each branch assign a different subclass.
        Class clazz;
        switch (operandType) {
            case ELEMENT:
                clazz = ElementOperand.class;
                break;
            case SYMBOL:
                clazz = SymbolOperand.class;
                break;
            case DATA: {
                // Data operands are told apart by the JSON kind of "Value": a true value becomes a
                // BooleanDataOperand, 3 becomes a NumberDataOperand, and ["a","b"] becomes a
                // StringListDataOperand.
                JsonElement op = jObj.get("Value");
                // A missing "Value" member falls back to the string operand. An explicit JSON null
                // or a nested object is neither primitive nor array, so it ends with a null class.
                if (op == null)
                    return context.deserialize(json, StringDataOperand.class);
                else if (op.isJsonPrimitive()) {
                    JsonPrimitive primitive = op.getAsJsonPrimitive();
                    if (primitive.isString())
                        clazz = StringDataOperand.class;
                    else if (primitive.isBoolean())
                        clazz = BooleanDataOperand.class;
                    else if (primitive.isNumber())
                        clazz = NumberDataOperand.class;
                    else
                        clazz = null;
                } else if (op.isJsonArray())
                    clazz = StringListDataOperand.class;
                else
                    clazz = null;
                break;
            }
            // Any other operand type returned by OperandType.parse has no class here and also
            // produces null.
            default:
                clazz = null;
        }
        return  clazz != null ? context.deserialize(json, clazz): null;
    }
}
