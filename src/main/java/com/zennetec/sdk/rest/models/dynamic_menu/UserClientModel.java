/*
 * Holds the per-user client configuration that Gson parses from JSON: system properties, tab bar,
 * themes, scripts, document and action metadata, the user, and two raw JSON trees for event
 * results and metadata. @Parcel lets UserClientModel$$Parcelable copy its package-private fields
 * into a parcel. Besides getters, it builds an attachment URL from a template found inside the
 * metadata JSON.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.theme.ThemesData;
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserClientModel {

    /**
     * Kept as raw JSON, so whatever shape arrives is stored unparsed; setEventResults replaces it
     * with an array.
     */
    @SerializedName("EventResults")
    JsonElement eventResults;

    @SerializedName("TabBar")
    TabBarModel tabBarModel;

    @SerializedName("User")
    UserModel user;

    /**
     * Raw metadata JSON; getAttachmentURLV2 reads the attachment URL template from it.
     */
    @SerializedName("Metadata")
    JsonElement metadataModel;

    @SerializedName("Actions")
    List<ActionMetadataModel> actionsMetadata;

    @SerializedName("DocumentsMetadata")
    List<DocumentMetadata> documentsMetadata;

    @SerializedName("SystemProperties")
    ServerProperties systemProperties;

    @SerializedName("Themes")
    List<ThemesVariableMap> themes;

    @SerializedName("ThemesData")
    List<ThemesData> themesData;

    @SerializedName("ScriptsLibrary")
    ScriptsLibrary scriptsLibrary;

    public UserClientModel() {
    }

    @SuppressWarnings("PMD.GuardLogStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserClientModel that = (UserClientModel) o;
        return Objects.equals(actionsMetadata, that.actionsMetadata) &&
                Objects.equals(documentsMetadata, that.documentsMetadata) &&
                Objects.equals(user, that.user) &&
                Objects.equals(systemProperties, that.systemProperties) &&
                Objects.equals(tabBarModel, that.tabBarModel) &&
                Objects.equals(themes, that.themes) &&
                Objects.equals(themesData, that.themesData) &&
                Objects.equals(scriptsLibrary, that.scriptsLibrary) &&
                Objects.equals(metadataModel, that.metadataModel);
    }

    public List<ActionMetadataModel> getActionsMetadata() {
        return actionsMetadata;
    }

    /**
     * Returns the GetAttachmentURL string under UserClientProperties.AttachmentProperties with
     * {{attachment_id}} replaced. For example, template "files/{{attachment_id}}/raw" with id "42"
     * gives "files/42/raw". It returns null when there is no metadata or the path cannot be read.
     */
    public String getAttachmentURLV2(String attachmentId) {
        if (metadataModel != null) {
            try {
                // Throws IllegalStateException if the metadata is not a JSON object; the catch
                // below handles it.
                JsonObject metadataRootObject = metadataModel.getAsJsonObject();
                if (metadataRootObject != null) {
                    // A missing member makes getAsJsonObject or getAsJsonPrimitive return null, so
                    // the next call throws NullPointerException; a member of the wrong JSON kind
                    // throws ClassCastException; both end in the catch.
                    JsonElement attachmentProperties = metadataRootObject.getAsJsonObject("UserClientProperties")
                            .getAsJsonObject("AttachmentProperties")
                            .getAsJsonPrimitive("GetAttachmentURL");

                    String notReplacedURL = attachmentProperties.getAsString();
                    // replace swaps every occurrence; a null attachmentId throws
                    // NullPointerException, which the catch turns into a null result.
                    return notReplacedURL.replace("{{attachment_id}}", attachmentId);
                }
            } catch (NullPointerException | IllegalStateException | ClassCastException e) {
                // Failures are only logged, so callers must read null as no URL available.
                Timber.e(e);
            }
        }

        return null;
    }

    public List<DocumentMetadata> getDocumentsMetadata() {
        return documentsMetadata;
    }

    public JsonElement getEventResults() {
        return eventResults;
    }

    public JsonElement getMetadataModel() {
        return metadataModel;
    }

    public ScriptsLibrary getScriptsLibrary() {
        return scriptsLibrary;
    }

    public ServerProperties getSystemProperties() {
        return systemProperties;
    }

    public TabBarModel getTabBarModel() {
        return tabBarModel;
    }

    public List<ThemesVariableMap> getThemes() {
        return themes;
    }

    public List<ThemesData> getThemesData() {
        return themesData;
    }

    public UserModel getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models share a hash code.
        return Objects.hash(actionsMetadata, documentsMetadata, user, systemProperties, tabBarModel, themes,themesData, scriptsLibrary, metadataModel);
    }

    public void setEventResults(JsonArray eventResults) {
        this.eventResults = eventResults;
    }

}
