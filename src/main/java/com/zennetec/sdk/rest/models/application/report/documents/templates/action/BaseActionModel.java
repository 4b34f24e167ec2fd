/*
 * Holds the fields shared by every action, filled by Gson from the JSON keys given in
 * `@SerializedName` and moved between Android components by `BaseActionModel$$Parcelable`. Getters
 * hide nulls: id and name come back as empty strings, the UI location as an empty string without a
 * button context, and a missing type as `ActionType.getDefault()`. `setUnsupportedOffline` sets a
 * transient flag, which Gson does not serialise and the parcel wrapper does not write, and which
 * turns `isAvailableOffline` false. `equals` and `hashCode` compare the same eight fields, leaving
 * out the button context and that flag.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * Base DTO for Action
 *
 */

@Parcel
public class BaseActionModel implements ActionModel{

    @SerializedName(value = "Id")
    String id;

    @SerializedName(value = "Name")
    String name;

    @SerializedName(value = "Type")
    ActionType type;

    @SerializedName(value = "AvailableOffline")
    boolean isAvailableOffline;

    @SerializedName(value = "RefreshParameterScreenAfterAction")
    boolean refreshParameterScreenAfterAction;

    @SerializedName(value = "OfflineScripts")
    List<OfflineScript> offlineScripts;

    @SerializedName(value = "AppScopeInfo")
    AppScopeInfo appScopeInfo;

    ButtonContext buttonContext;
  
    @SerializedName(value = "HiddenAttachmentSources")
    String hiddenAttachmentSources;

    /**
     * Marks the action as not runnable offline; excluded from JSON
     */
    transient boolean isUnsupportedOffline = false;

    /**
     * Returns an empty string instead of null when the JSON had no "Id".
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }


    public ButtonContext getButtonContext() {
        return this.buttonContext;
    }

    /**
     * Returns an empty string when no button context is set.
     */
    public String getUILocation() {
        return this.buttonContext!=null ? this.buttonContext.getUiLocation():"";
    }

    @Override
    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
    }

    public boolean shouldRefreshParameterScreenAfterAction() {
        return refreshParameterScreenAfterAction;
    }

    /**
     * A missing or unparsed type reports `REDIRECTION`, which is the value `getDefault` returns.
     */
    public ActionType getType() {
        return type != null ? type : ActionType.getDefault();
    }

    @Override
    public String getDocumentId() {
        // The base model always returns an empty string.
        return "";
    }

    @Override
    public boolean isEmpty() {
        // The base model never counts as empty.
        return false;
    }

    @Override
    public void setUnsupportedOffline(){
        isUnsupportedOffline = true;
    }

    @Override
    public boolean isUnsupportedOffline() {
        return isUnsupportedOffline;
    }

    public AppScopeInfo getActionAppScopeInfo(){
        return this.appScopeInfo;
    }

    public List<OfflineScript> getOfflineScripts() {
        return offlineScripts;
    }

    /**
     * Both conditions must hold. If the JSON has `"AvailableOffline": true` but
     * `setUnsupportedOffline` was called, this returns false.
     */
    public boolean isAvailableOffline() {
        return isAvailableOffline && !isUnsupportedOffline;
    }

    public String getHiddenAttachmentSources() {
        return this.hiddenAttachmentSources;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields `equals` compares, so equal models share a hash.
        return Objects.hash(id, name, type, isAvailableOffline, offlineScripts, appScopeInfo, refreshParameterScreenAfterAction, hiddenAttachmentSources);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses `instanceof`, so a subclass instance can pass this check when compared against a
        // base model.
        if (!(o instanceof BaseActionModel)) {
            return false;
        }

        BaseActionModel that = (BaseActionModel) o;
        return this.isAvailableOffline == that.isAvailableOffline
                && this.refreshParameterScreenAfterAction == that.refreshParameterScreenAfterAction
                && Objects.equals(this.id, that.id)
                && Objects.equals(this.name, that.name)
                && this.type == that.type
                && Objects.equals(this.offlineScripts, that.offlineScripts)
                && Objects.equals(this.appScopeInfo, that.appScopeInfo)
                && Objects.equals(this.hiddenAttachmentSources, that.hiddenAttachmentSources);

    }
}
