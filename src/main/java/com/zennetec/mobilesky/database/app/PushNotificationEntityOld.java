/*
 * Describes an older push-notification payload as classes that Gson maps from JSON and that are
 * also marked for Parceler, and lets a Layout be built from a JSON string. Layout.build first
 * tries a direct Gson mapping. If that fails, it walks the JSON object key by key, so a key whose
 * value is a bare string or number still yields a Details with that text as its label. Validity
 * depends on labels: a Details counts only if it has a label, and a Layout with any part set needs
 * at least one valid part.
 */
package com.zennetec.mobilesky.database.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;
import logging.Logger2;

public class PushNotificationEntityOld {
    /**
     * Returns null for null input, or when Gson throws JsonParseException, which covers malformed
     * syntax and type mismatches; the failure is logged instead of thrown.
     */
    private static <T> T parseJson(Gson gson, String s, Class<T> clazz) {
        if (s == null) {
            return null;
        }
        try {
            return gson.fromJson(s, clazz);
        } catch (JsonParseException ex) {
            Logger2.e("Error parsing JSON PushNotificationEntity::fromJson");
            return null;
        }
    }

    /**
     * Fields map to the capitalized JSON keys; foreground is a Boolean, so an absent key stays
     * null rather than false.
     */
    @Parcel
    public static class Actions {
        @SerializedName(value = "Label")
        public String label;
        @SerializedName(value = "PushActionId")
        public String pushActionId;
        @SerializedName(value = "ButtonAction")
        public ActionModel actionModel;
        @SerializedName(value = "ResponseType")
        public String responseType;
        @SerializedName("Foreground")
        public Boolean foreground;
        @SerializedName("PlaceHolderText")
        public String placeHolderText;
        @SerializedName("ActionType")
        public String type;
        @SerializedName("Context")
        public ContextRecord context;
    }

    @Parcel
    public static class Layout {
        /**
         * Build a new layout from the provided String, or null if it is null or not valid JSON.
         */
        private static Layout build(Gson gson, String layoutString) {
            if (layoutString == null) {
                return null;
            }
            // A type mismatch, such as a string where a Details object is expected, makes this
            // null and falls through to manual parsing.
            final Layout layout = parseJson(gson, layoutString, Layout.class);
            if (layout != null) {
                return layout;
            }

            // Parse Layout Manually.
            final JsonObject o;
            try {
                o = gson.fromJson(layoutString, JsonObject.class);
            } catch (JsonSyntaxException ex) {
                // We couldn't parse because string was not valid JSON.
                return null;
            }
            if (o == null) {
                return null;
            }
            final Layout layout2 = new Layout();
            // Example: {"Status":"Open","Identifier":{"Label":"A1"}} fails direct mapping, then
            // gives status.label "Open" and identifier.label "A1". Array or null values leave an
            // empty Details, and keys other than the four names are ignored.
            for (String key : o.keySet()) {
                Details details = new Details();
                final JsonElement je = o.get(key);
                if (je.isJsonObject()) {
                    final String jsonObject = je.toString();
                    // If the nested object can't be mapped, details becomes null and the matching
                    // field ends up null.
                    details = parseJson(gson, jsonObject, Layout.Details.class);
                } else if (je.isJsonPrimitive()) {
                    // If we find a primitive (i.e. String, Boolean, Int, etc), then we can just take the label.
                    details.label = je.getAsString();
                }
                switch (key) {
                    case "Identifier":
                        layout2.identifier =  details;
                        break;
                    case "AdditionalInfo":
                        layout2.additionalInfo =  details;
                        break;
                    case "Description":
                        layout2.description =  details;
                        break;
                    case "Status":
                        layout2.status =  details;
                        break;
                }
            }
            return layout2;
        }
        /**
         * With all four parts null the layout counts as valid. Otherwise at least one non-null
         * part must have a label; for example, only status set with a null label gives false.
         */
        public boolean isValid() {
            boolean isValid = true;
            if (status != null || identifier != null || description != null || additionalInfo != null) {
                isValid = (status != null && status.isValid())
                        || (identifier != null && identifier.isValid())
                        || (description != null && description.isValid())
                        || (additionalInfo != null && additionalInfo.isValid());
            }
            return isValid;
        }

        @SerializedName(value = "Status")
        public Details status;

        @SerializedName(value = "Identifier")
        public Details identifier;

        @SerializedName(value = "AdditionalInfo")
        public Details additionalInfo;

        @SerializedName(value = "Description")
        public Details description;

        @Parcel
        public static class Details {
            /**
             * ================================================================================================
             * DETAIL METHODS
             * ================================================================================================
             */
            public boolean isValid() {
                return label != null;
            }

            /**
             * ================================================================================================
             * DETAIL PROPERTIES
             * ================================================================================================
             */
            @Parcel
            public static class Style {
                @SerializedName("font_color")
                public String fontColor;

                @SerializedName("background_color")
                public String backgroundColor;
            }
            @SerializedName("Label")
            public String label;

            @SerializedName("Style")
            public Style style;
        }
    }

    @Parcel
    public static class Aps {
        /**
         * category has no SerializedName, so Gson matches it to the JSON key "category" by field
         * name.
         */
        @SerializedName("sound")
        public String sound;
        public String category;
    }
}
