/*
 * Holds an action that opens a form for masterItemId, pointing at a full document, a template, or
 * both when the fields are filled directly. Each public constructor with arguments fills exactly
 * one of the two targets and sets type to ActionType.TEMPLATE. The no-argument constructor leaves
 * everything unset for the caller to fill. isEmpty, equals and hashCode all read the same fields,
 * so a new field has to be added to each of them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Action that opens a form: either a full document or a template, for the item masterItemId.
 */
@Parcel
public class TemplateActionModel extends BaseActionModel {
    @SerializedName("FullDocument")
    FullDocumentNetworkModel fullDocumentNetworkModel;

    @SerializedName("Template")
    TemplateModel templateModel;

    @SerializedName("MasterItemId")
    String masterItemId;

    String redirectedDocumentId;

    /**
     * Every field stays null here, type included, so the action reports isEmpty as true until a
     * document or template is assigned.
     */
    public TemplateActionModel() {
    }

    /**
     * templateModel stays null, so passing a null document gives an action whose isEmpty is true
     * even though its type is TEMPLATE.
     */
    public TemplateActionModel(FullDocumentNetworkModel fullDocumentNetworkModel, String masterItemId, boolean isAvailableOffline) {
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.masterItemId = masterItemId;
        this.isAvailableOffline = isAvailableOffline;
        this.type = ActionType.TEMPLATE;
    }

    public TemplateActionModel(TemplateModel templateModel, String masterItemId, boolean isAvailableOffline) {
        this.templateModel = templateModel;
        this.masterItemId = masterItemId;
        this.isAvailableOffline = isAvailableOffline;
        this.type = ActionType.TEMPLATE;
    }

    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }

    public TemplateModel getTemplateModel() {
        return templateModel;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public String getRedirectedDocumentId() {
        return redirectedDocumentId;
    }

    public void setRedirectedDocumentId(String redirectedDocumentId) {
        this.redirectedDocumentId = redirectedDocumentId;
    }

    /**
     * Empty when there is neither a document nor a template to open.
     */
    @Override
    public boolean isEmpty() {
        // Holding either target is enough: a template with no document gives false, and only both
        // being null gives true.
        return fullDocumentNetworkModel == null && templateModel == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateActionModel model = (TemplateActionModel) o;
        // redirectedDocumentId counts too, so two actions for the same document stop being equal
        // once one of them has been given a redirected id.
        return Objects.equals(fullDocumentNetworkModel, model.fullDocumentNetworkModel)
                && Objects.equals(templateModel, model.templateModel)
                && Objects.equals(masterItemId, model.masterItemId)
                && Objects.equals(redirectedDocumentId, model.redirectedDocumentId);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal actions always get equal hashes.
        return Objects.hash(super.hashCode(), fullDocumentNetworkModel, templateModel, masterItemId, redirectedDocumentId);
    }
}
