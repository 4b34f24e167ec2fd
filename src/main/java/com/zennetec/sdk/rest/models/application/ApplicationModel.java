/*
 * Describes one application from a JSON payload: identity, dates, icon, its actions and the
 * folders that group its reports. Gson fills the private fields and getters expose them; the
 * action list defaults to empty, and folders come back in ordinal order.
 */
package com.zennetec.sdk.rest.models.application;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ApplicationModel {

    @SerializedName("Actions")
    private List<ActionMetadataModel> actionNetworkModels;
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("Description")
    private String description;
    @SerializedName("Folders")
    private List<FolderModel> folderNetworkModels;
    @SerializedName("Icon")
    private IconModel iconModel;
    @SerializedName("Id")
    private String id;
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("LastUpdateDate")
    private String lastUpdateDate;
    @SerializedName("Name")
    private String name;
    @SerializedName("Ordinal")
    private int ordinal;
    @SerializedName("Owner")
    private String owner;
    @SerializedName("Type")
    private String type;
    /**
     * The initializer runs in the default constructor Gson uses, so a payload without this key
     * leaves offline support on.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported = true;

    public List<ActionMetadataModel> getActionMetadataModels() {
        // A fresh empty list stands in when the payload has no actions, and changes to it are not
        // kept.
        return this.actionNetworkModels == null ? new ArrayList<>() : this.actionNetworkModels;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public String getDescription() {
        return this.description;
    }

    public List<FolderModel> getFolderModels() {
        // Sorts the stored list in place by ascending ordinal on every call, so folders with
        // ordinals 3, 1, 2 come back as 1, 2, 3 and stay reordered afterward.
        Collections.sort(folderNetworkModels, (folderModel1, folderModel2) -> folderModel1.getOrdinal()-folderModel2.getOrdinal());
        return this.folderNetworkModels;
    }

    public IconModel getIconModel() {
        return this.iconModel;
    }

    public String getId() {
        return this.id;
    }

    public String getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getType() {
        return this.type;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }
}
