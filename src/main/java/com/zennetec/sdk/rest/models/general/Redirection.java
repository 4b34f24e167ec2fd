/*
 * Models a redirection returned by a REST call: Gson fills the fields from the JSON keys named in
 * each @SerializedName, and the @Parcel annotation lets Redirection$$Parcelable copy the same
 * fields into an Android Parcel. The destination ids, the `to` string and the lazily parsed
 * RedirectionType together decide which id getDestinationId returns. Form field values stay as raw
 * JSON until getParams matches them to ParamFieldModel entries by Id and converts them into
 * ParamValue objects. setParam goes the other way, replacing or appending a raw entry. Both
 * conversions use the gson field that the no-argument constructor gets by injection.
 */
package com.zennetec.sdk.rest.models.general;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

import core.AppManager;

import logging.Logger2;

import app.upload2.JsonUtils;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Redirection {
    /**
     * Transient so Gson skips it; it is only set by the no-argument constructor's injection, so
     * instances built otherwise have no Gson for getParams or setParam.
     */
    transient Gson gson;

    @SerializedName("Acknowledgement")
    Acknowledgement acknowledgement;

    @SerializedName("AutoRedirectDestinationId")
    String autoRedirectDestinationId;

    /**
     * This is the only private field, so the parcel wrapper reaches it reflectively by name; there
     * is no setter.
     */
    @SerializedName("CacheKey")
    private String cacheKey;

    @SerializedName("CancelLabel")
    String cancelLabel;

    @SerializedName("ConfirmationText")
    String conformationText;

    @SerializedName("ConfirmLabel")
    String confirmLabel;

    @SerializedName("Context")
    JsonElement context;

    /**
     * Raw form values, each expected to be a JSON object with Id and Value members. getParams
     * edits these objects in place, and setParam replaces or appends entries.
     */
    @SerializedName("DestinationFormFieldValues")
    List<JsonElement> params;

    @SerializedName("FieldPropertyOverrides")
    Map<String, FieldPropertyOverrides> fieldPropertyOverrides;

    @SerializedName("Destination")
    Destination destination;

    @SerializedName("IsDirect")
    boolean isDirect;

    @SerializedName("Reauthenticate")
    String reauthenticate;

    @SerializedName("RedirectedDocumentId")
    String redirectedDocumentId;

    @SerializedName("Sign")
    Sign signature;

    @SerializedName("SubTitle")
    String subTitle;

    @SerializedName("Title")
    String title;

    @SerializedName("To")
    String to;

    /**
     * When null, getType fills it from `to`. It is also written to and read from the parcel.
     */
    RedirectionType redirectionType;

    /**
     * Set only through setButtonContext; getUILocation reads it.
     */
    ButtonContext buttonContext;


    /**
     * fromJson (since Gson builds objects through an available no-argument constructor) and the
     * parcel read both create instances this way, so those instances receive gson.
     */
    public Redirection() {
        // injects the shared Gson instance
        AppManager.getInstance().getComponent().inject(this);
    }

    /**
     * Skips injection, so gson stays null here; calling a conversion on such an instance uses a
     * null Gson.
     */
    public Redirection(Destination destination, JsonElement context) {
        this.destination = destination;
        this.context = context;

    }

    public static Redirection fromJson(String json) {
        // Null input gives null rather than being handed to Gson.
        if (json == null) return null;
        return AppManager.getInstance().getComponent().gson().fromJson(json, Redirection.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Redirection that = (Redirection) obj;
        // Compares fifteen fields and leaves out gson, cacheKey, fieldPropertyOverrides,
        // redirectionType and buttonContext. hashCode hashes the same fifteen, so equal objects
        // share a hash.
        return isDirect == that.isDirect && Objects.equals(to, that.to) &&
                Objects.equals(title, that.title) && Objects.equals(subTitle, that.subTitle) && Objects.equals(destination, that.destination) &&
                Objects.equals(params, that.params) && Objects.equals(conformationText, that.conformationText) &&
                Objects.equals(confirmLabel, that.confirmLabel) && Objects.equals(cancelLabel, that.cancelLabel) &&
                Objects.equals(context, that.context) && Objects.equals(redirectedDocumentId, that.redirectedDocumentId) &&
                Objects.equals(signature, that.signature) && Objects.equals(acknowledgement, that.acknowledgement) &&
                Objects.equals(autoRedirectDestinationId, that.autoRedirectDestinationId) && Objects.equals(reauthenticate, that.reauthenticate);
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    public String getAutoRedirectDestinationId() {
        return autoRedirectDestinationId;
    }

    public ButtonContext getButtonContext() {
        return buttonContext;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getConformationText() {
        return conformationText;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getDestinationAlpId() {
        // A missing destination yields null instead of throwing; getDestinationDocumentId below
        // works the same way.
        return destination != null ? destination.getAlpId() : null;
    }

    public String getDestinationDocumentId() {
        return destination != null ? destination.getDocumentId() : null;
    }

    /**
     * Returns the id of the destination that matches the redirection type.
     */
    public String getDestinationId() {
        if (destination != null) {
            // getType never returns null, because an empty or unknown `to` parses to TO_DOCUMENT.
            // With to = "Action" this returns the action id, and with to = null it returns the
            // document id.
            switch (getType()) {
                case TO_DOCUMENT:
                    return destination.getDocumentId();
                case TO_ALP:
                    return destination.getAlpId();
                case TO_ACTION:
                    return destination.getActionId();
            }
        }
        return null;
    }

    public Map<String, FieldPropertyOverrides> getFieldPropertyOverrides() {
        // Never returns null. A missing map gives a new empty HashMap on each call, which is not
        // stored, so entries put into it are lost.
        return fieldPropertyOverrides == null ? new HashMap<>() : fieldPropertyOverrides;
    }

    public List<ParamValue<?>> getParams(ActionMetadataModel actionMetadataModel) {
        // A null metadata model gives an immutable empty list.
        if (actionMetadataModel == null) return Collections.emptyList();
        return getParams(actionMetadataModel.getParamFields());
    }

    public List<ParamValue<?>> getParams(DocumentMetadata documentMetadata) {
        if (documentMetadata == null) return Collections.emptyList();
        return getParams(documentMetadata.getParamFields());
    }

    public List<ParamValue<?>> getParams(List<ParamFieldModel> paramFields) {
        // Returns an empty list when there are no raw values. paramFields must not be null, since
        // the loop below iterates it.
        if (params == null) return Collections.emptyList();

        Map<String, ParamFieldModel> map = new HashMap<>();
        // Indexes the field models by id; when ids repeat, the last model wins.
        for (ParamFieldModel paramField : paramFields) {
            map.put(paramField.getId(), paramField);
        }

        List<ParamValue<?>> paramValues = new ArrayList<>();
        // A raw entry is kept only if it is non-null, has an Id, and that Id names a known field;
        // the rest are skipped. The result can therefore be shorter than params, but it keeps
        // their order.
        for (JsonElement jsonElement : params) {
            if (jsonElement.isJsonNull()) continue;

            try {
                JsonElement jsonId = jsonElement.getAsJsonObject().get("Id");
                if (jsonId == null) continue;
                ParamFieldModel paramField = map.get(jsonId.getAsString());
                if (paramField != null) {
                    ParamFieldModel.ParamType paramType = paramField.getParamType();
                    JsonElement jsonValue = jsonElement.getAsJsonObject().get("Value");

                    //list, search list and image values are unwrapped differently from single values
                    JsonElement unwrapped;
                    // For example, a LIST field goes through unwrapNestedList and a text field
                    // through unwrapList. A null result keeps the original Value.
                    if (paramType == ParamFieldModel.ParamType.LIST || paramType == ParamFieldModel.ParamType.SEARCH_LIST || paramType == ParamFieldModel.ParamType.IMAGE) {
                        unwrapped = JsonUtils.unwrapNestedList(gson, jsonValue);
                    } else {
                        unwrapped = JsonUtils.unwrapList(gson, jsonValue);
                    }
                    if (unwrapped != null) {
                        jsonValue = unwrapped;
                    }

                    //replace unwrapped value
                    jsonElement.getAsJsonObject().remove("Value");
                    jsonElement.getAsJsonObject().add("Value", jsonValue);


                    //copy encryption settings from the field model
                    if (paramField.getEncryptionTable() != null) {
                        jsonElement.getAsJsonObject().addProperty("EncryptionTable", paramField.getEncryptionTable());
                    }
                    if (paramField.getEncryptionField() != null) {
                        jsonElement.getAsJsonObject().addProperty("EncryptionField", paramField.getEncryptionField());
                    }
                    if (paramField.getEncryptionContext() != null) {
                        jsonElement.getAsJsonObject().add("EncryptionContext", paramField.getEncryptionContext());
                    }

                    // The converter receives the whole entry, including the encryption properties
                    // added just above, together with the matching field model.
                    ParamValue<?> converted = ParamValueConverter.fromJsonElement(gson, jsonElement, paramField);

                    paramValues.add(converted);
                }
            } catch (IllegalStateException e) {
                Logger2.logException(e);
            }
        }
        return paramValues;
    }

    public JsonElement getRawRequestContext() {
        return context;
    }

    public String getReauthenticate() {
        return reauthenticate;
    }

    public String getRedirectedDocumentId() {
        return redirectedDocumentId;
    }

    public String getRequestContext() {
        if (context == null) return null;
        // Renders the JSON text through the HTML parser, so entities such as &amp; become plain
        // characters.
        return Html.fromHtml(context.toString()).toString();
    }

    public Sign getSign() {
        return signature;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public RedirectionType getType() {
        // Parses once and then caches the result. For example, to = "ALP" gives TO_ALP, while
        // "alp", an empty string or any unknown text gives TO_DOCUMENT, since the match is exact.
        if (redirectionType == null) {
            redirectionType = RedirectionType.parse(to);
        }
        return redirectionType;
    }

    public String getUILocation() {
        if (buttonContext != null) {
            return buttonContext.getUiLocation();
        }

        // Returns an empty string rather than null when no button context was set.
        return "";
    }

    public boolean hasValidDestination() {
        if (destination == null) return false;
        boolean hasDocument = !TextUtils.isEmpty(destination.getDocumentId());
        boolean hasAlp = !TextUtils.isEmpty(destination.getAlpId());
        boolean hasAction = !TextUtils.isEmpty(destination.getActionId());

        // True when any of the document, ALP or action ids is non-empty. itemId and
        // parameterScreenId do not count, so a destination holding only an itemId is not valid.
        return hasDocument || hasAlp || hasAction;
    }

    @Override
    public int hashCode() {
        return Objects.hash(to, isDirect, title, subTitle, destination, params, conformationText, confirmLabel, cancelLabel, context, redirectedDocumentId, signature, acknowledgement, autoRedirectDestinationId, reauthenticate);
    }

    public boolean isDirect() {
        return isDirect;
    }

    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
    }

    public void setParam(ParamValue<?> paramValue) {
        // Does nothing when there are no raw values or paramValue is null, so this method never
        // creates the list.
        if (params != null && paramValue != null) {
            // Each element must be a JSON object with an Id. When several elements match, the last
            // one found is the one replaced.
            JsonElement changedParam = null;
            // Search key in array
            for (JsonElement element : params) {
                if (Objects.equals(element.getAsJsonObject().get("Id").getAsString(), paramValue.getId())) {
                    changedParam = element;
                }
            }

            JsonElement newParam = ParamValueConverter.toJsonElement(gson, paramValue);
            if (changedParam != null) {
                // List.remove drops the first element equal to the match, and the new entry is
                // appended, so a replaced value moves to the end of the list.
                params.remove(changedParam);
            }
            params.add(newParam);
        }
    }

    public String toJson() {
        // Falls back to the component's Gson when none was injected. gson is transient, so it does
        // not appear in the output.
        return (gson != null ? gson : AppManager.getInstance().getComponent().gson()).toJson(this);
    }

    /**
     * Holds the candidate target ids, and getDestinationId picks which one applies from the
     * redirection type. Both Gson and the parcel read create instances through the no-argument
     * constructor.
     */
    @Parcel
    public static class Destination {

        public Destination() {

        }

        public Destination(String actionId, String documentId, String parameterScreenId, String itemId, String alpId) {
            this.actionId = actionId;
            this.documentId = documentId;
            this.parameterScreenId = parameterScreenId;
            this.itemId = itemId;
            this.alpId = alpId;
        }

        @SerializedName("ActionId")
        String actionId;
        @SerializedName("ALPId")
        String alpId;
        @SerializedName("DocumentId")
        String documentId;
        @SerializedName("ItemId")
        String itemId;
        @SerializedName("ParameterScreenId")
        String parameterScreenId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Destination that = (Destination) obj;
            // All five ids take part, matching the fields hashed below.
            return Objects.equals(actionId, that.actionId) && Objects.equals(documentId, that.documentId) && Objects.equals(parameterScreenId,
                    that.parameterScreenId) && Objects.equals(itemId, that.itemId) && Objects.equals(alpId, that.alpId);
        }

        public String getActionId() {
            return actionId;
        }

        public String getAlpId() {
            return alpId;
        }

        public String getDocumentId() {
            return documentId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getParameterScreenId() {
            return parameterScreenId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(actionId, documentId, parameterScreenId, itemId, alpId);
        }
    }

    /**
     * Each constant carries the exact string that parse compares against a redirection's `to`
     * value.
     */
    public enum RedirectionType {
        TO_DOCUMENT("Document"),
        TO_ACTION("Action"),
        TO_ALP("ALP");

        private String value;

        RedirectionType(String value) {
            this.value = value;
        }

        public static RedirectionType parse(String to) {
            // Null or empty gives TO_DOCUMENT, as does any string without an exact, case-sensitive
            // match. For example, "Action" gives TO_ACTION but "action" gives TO_DOCUMENT.
            if (TextUtils.isEmpty(to)) return TO_DOCUMENT;
            for (RedirectionType t : values()) {
                if (t.value.equals(to)) return t;
            }
            return TO_DOCUMENT;
        }
    }
}
