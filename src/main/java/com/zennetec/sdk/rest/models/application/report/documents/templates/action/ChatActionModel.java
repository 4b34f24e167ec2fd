/*
 * Chat action that adds a client input form to the fields inherited from BaseActionModel, filled
 * from JSON by Gson and serialised to parcels with Parceler.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChatActionModel extends BaseActionModel {
    /**
     * Private, so the parcel wrapper reaches it by reflection.
     */
    @SerializedName("ClientInputForm")
    private ClientInputForm clientInputForm;

    /**
     * Input form: raw JSON input fields, an action id and a raw JSON context, exposed only through
     * getters.
     */
    @Parcel
    public static class ClientInputForm {
        @SerializedName("ClientInputFields")
        private List<JsonElement> params;
        @SerializedName("ActionId")
        private String actionId;
        @SerializedName("Context")
        private JsonElement context;

        public String getActionId() {
            return actionId;
        }

        public JsonElement getContext() {
            return context;
        }

        public List<JsonElement> getParams() {
            return params;
        }
    }


    public ClientInputForm getClientInputForm() {
        return clientInputForm;
    }
}
