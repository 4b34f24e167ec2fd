/*
 * Converts parameter values between Gson JSON trees or strings and the concrete ParamValue
 * subclasses. Reading is driven by the field model's parameter type, because the JSON alone does
 * not say which subclass to build. List-type fields are split further by peeking at the first
 * element of the value array. Writing is driven by the value's own getType(). During per-field
 * reading, parse failures are logged and turned into null rather than thrown.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ParamValueConverter {

    /**
     * Returns null for a missing or JSON-null element, for a parameter type with no case, and when
     * Gson throws JsonParseException, which is logged. fieldModel must not be null. TEXT and
     * RELATIVE_URL both become StringParamValue.
     */
    public static ParamValue fromJsonElement(Gson gson, JsonElement jsonElement, ParamFieldModel fieldModel) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            switch (fieldModel.getParamType()) {
                case TEXT:
                case RELATIVE_URL:
                    return gson.fromJson(jsonElement, StringParamValue.class);
                case BOOLEAN:
                    return gson.fromJson(jsonElement, BooleanParamValue.class);
                case NUMERIC:
                    return gson.fromJson(jsonElement, IntegerParamValue.class);
                case DECIMAL:
                    return gson.fromJson(jsonElement, DecimalParamValue.class);
                case DATE:
                    // The JSON does not hold the date's input type, so it is copied from the
                    // field's input, which must be present.
                    DateParamValue dateParamValue = gson.fromJson(jsonElement, DateParamValue.class);
                    dateParamValue.setInputType(fieldModel.getInput().getInputType());
                    return dateParamValue;
                case LOCATION:
                    // A location that fails to parse as LocationParamValue is kept as a
                    // StringParamValue; if that also fails, the outer catch logs the error and
                    // null is returned.
                    try {
                        return gson.fromJson(jsonElement, LocationParamValue.class);
                    } catch (JsonParseException e) {
                        // fall back to a plain string value
                        return gson.fromJson(jsonElement, StringParamValue.class);
                    }
                case LIST:
                case SEARCH_LIST:
                    return getConvertedListParamValue(jsonElement, gson);
                case IMAGE:
                    return gson.fromJson(jsonElement, ImageParamValue.class);
                default:
                    break;
            }
        } catch (JsonParseException e) {
            Logger2.logException(e, "Unable to parse ParamValue!");
        }
        return null;
    }

    /**
     * Picks the list subclass from the first element of the Value array, and jsonElement must be a
     * JSON object. For example, {"Value":[{"ItemIds":[...]}]} gives GroupedSearchListParamValue,
     * and a first element holding the ID_KEY member gives ListParamValue. Anything else falls back
     * to StringParamValue, including a missing Value, an empty array or a non-object first
     * element. Later elements are not inspected.
     */
    private static ParamValue<?> getConvertedListParamValue(JsonElement jsonElement, Gson gson) {
        JsonObject json = jsonElement.getAsJsonObject();
        JsonArray values = null;

        JsonElement elem = json.get(ParamValue.VALUE_KEY);
        if (elem != null && elem.isJsonArray()) {
            values = elem.getAsJsonArray();
        }

        JsonObject val = null;
        if (values != null && values.size() > 0 && values.get(0) != null && values.get(0).isJsonObject()) {
            val = values.get(0).getAsJsonObject();
        }
        if (val != null) {
            if (val.has("ItemIds")) {
                return gson.fromJson(jsonElement, GroupedSearchListParamValue.class);
            } else if (val.has(ParamValue.ID_KEY)) {
                return gson.fromJson(jsonElement, ListParamValue.class);
            }
        }

        return gson.fromJson(jsonElement, StringParamValue.class);
    }

    /**
     * Returns null for null input; otherwise json must hold a JSON array. Each element is read as
     * the abstract ParamValue type, so the given Gson must know how to pick a concrete subclass
     * for it.
     */
    public static List<? extends ParamValue<?>> paramValueListFromString(Gson gson, String json) {
        if (json == null) {
            return null;
        }

        List<ParamValue<?>> list = new ArrayList<>();
        JsonArray jsonArray = gson.fromJson(json, JsonArray.class);

        for (JsonElement jsonElement : jsonArray) {
            list.add(gson.fromJson(jsonElement, ParamValue.class));
        }

        return list;
    }

    /**
     * Inverse of paramValueListFromString. Each element is serialised as the declared ParamValue
     * type, so Gson uses whatever handles that type rather than the runtime class. A null list
     * gives null; an empty list gives "[]".
     */
    public static String stringFromParamValueList(Gson gson, List<? extends ParamValue<?>> paramValues) {
        if (paramValues == null) {
            return null;
        }

        JsonArray array = new JsonArray();
        for (ParamValue<?> paramValue : paramValues) {
            array.add(gson.toJsonTree(paramValue, ParamValue.class));
        }
        return array.toString();
    }

    /**
     * Serialises by the value's own getType(), naming the subclass so Gson writes that class's
     * fields. A type with no case here, such as SEARCH_LIST, yields null, and a null paramValue
     * throws.
     */
    public static JsonElement toJsonElement(Gson gson, ParamValue<?> paramValue) {
        switch (paramValue.getType()) {
            case STRING:
                return gson.toJsonTree(paramValue, StringParamValue.class);
            case FLOAT:
                return gson.toJsonTree(paramValue, DecimalParamValue.class);
            case DATE:
                return gson.toJsonTree(paramValue, DateParamValue.class);
            case BOOLEAN:
                return gson.toJsonTree(paramValue, BooleanParamValue.class);
            case INTEGER:
                return gson.toJsonTree(paramValue, IntegerParamValue.class);
            case IMAGE:
                return gson.toJsonTree(paramValue, ImageParamValue.class);
            case LOCATION:
                return gson.toJsonTree(paramValue, LocationParamValue.class);
            case LIST:
                return gson.toJsonTree(paramValue, ListParamValue.class);
            case MULTI_ENTRY:
                return gson.toJsonTree(paramValue, MultiEntryParamValue.class);
            default:
                break;
        }

        return null;
    }
}
