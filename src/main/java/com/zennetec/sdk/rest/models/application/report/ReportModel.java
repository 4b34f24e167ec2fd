/*
 * Describes one report from a JSON payload: display data, visibility, offline support and the
 * metadata of its documents. Its parameter fields come from a nested unified-metadata object whose
 * form is split into sections, and only the first section's fields are used.
 */
package com.zennetec.sdk.rest.models.application.report;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormSectionNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReportModel {

    @SerializedName("Description")
    private String description;
    @SerializedName("DocumentsMetadata")
    private List<DocumentMetadata> documentMetadata;
    @SerializedName("Icon")
    private IconModel iconModel;
    @SerializedName("Id")
    private String id;
    @SerializedName("IsHidden")
    boolean isHidden;
    @SerializedName("Name")
    private String name;
    @SerializedName("Ordinal")
    private int ordinal;
    @SerializedName("UnifiedDocumentsMetadata")
    private UnifiedDocumentsMetadata unifiedDocumentsMetadata;
    @SerializedName("UpdateId")
    private String updateId;
    /**
     * Defaults to true when the key is absent, because Gson keeps values set by the default
     * constructor.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported = true;

    public String getDescription() {
        return this.description;
    }

    public DocumentMetadata getDocumentMetadata() {
        // Returns the first entry only, so the list must be present and hold at least one
        // document.
        return this.documentMetadata.get(0);
    }

    public List<DocumentMetadata> getDocumentMetadataList() {
        return this.documentMetadata;
    }

    public IconModel getIconModel() {
        return this.iconModel;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    public List<ParamFieldModel> getParams() {
        // Needs the unified metadata to be present; the field list itself never comes back null.
        return unifiedDocumentsMetadata.getParamFields();
    }

    public String getUpdateId() {
        return this.updateId;
    }

    public boolean hasDescription() {
        // False for both a null and an empty description.
        return !TextUtils.isEmpty(this.description);
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }

    /**
     * Inner, non-static class holding the parameter form and whether pagination is supported.
     */
    public class UnifiedDocumentsMetadata {

        @SerializedName("Form")
        private ParamFormNetworkModel paramFormNetworkModel;
        @SerializedName("IsPaginationSupport")
        private boolean isPaginationSupport;

        public List<ParamFieldModel> getParamFields() {
            final List<ParamFieldModel> paramFieldModels = new ArrayList<>();
            final List<ParamFormSectionNetworkModel> paramFormSectionNetworkModels = paramFormNetworkModel == null ? null : paramFormNetworkModel.getSections();
            // Only the first section counts: with section A holding f1, f2 and section B holding
            // f3, the result is f1, f2.
            if (paramFormSectionNetworkModels != null && !paramFormSectionNetworkModels.isEmpty()
                    && paramFormSectionNetworkModels.get(0).getFields() != null) {
                return paramFormSectionNetworkModels.get(0).getFields();
            } else {
                // Empty list when the form, its sections or the first section's fields are
                // missing.
                return paramFieldModels;
            }
        }

        public boolean isPaginationSupport() {
            return this.isPaginationSupport;
        }
    }
}
