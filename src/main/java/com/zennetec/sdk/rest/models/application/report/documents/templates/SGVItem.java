/*
 * Models one item of an SGV document template, filled from JSON through the Gson @SerializedName
 * keys and passed between Android components through the Parceler-based wrapper. Besides what it
 * inherits from CellsItem, it holds display flags, three button lists, style overrides and three
 * ways to describe an embedded form: a TemplateModel, a full document whose template is used, or a
 * list of EmbeddedTemplate pieces. getEmbeddedFormScreen chooses among these sources, and the
 * button getters combine or filter the lists for display. The copy constructor, equals and
 * hashCode all cover the same seventeen fields, so a new field should be added to each of them and
 * to the parcel read and write order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SGVItem extends CellsItem {

    @SerializedName("ViewId")
    String viewId;

    @SerializedName("IsDefault")
    boolean isDefault;

    @SerializedName("IsZombie")
    boolean isZombie;

    /**
     * The JSON key UIElements maps to this list of style overrides, which starts empty rather than
     * null.
     */
    @SerializedName("UIElements")
    List<OverrideStyle> overrideStyle = new ArrayList<>();

    @SerializedName("EmbeddedTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("EmbeddedForm")
    TemplateModel embeddedForm;

    @SerializedName("EmbeddedFormDocument")
    FullDocumentNetworkModel embeddedFullDocumentNetworkModel;

    @SerializedName("ClickedSignal")
    ClickedSignal clickedSignal;

    /**
     * The three button lists start empty; getAllButtons joins them in the order buttons, leading,
     * trailing.
     */
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons = new ArrayList<>();

    @SerializedName("LeadingButtons")
    List<ActionButtonModel> leadingButtons = new ArrayList<>();

    @SerializedName("TrailingButtons")
    List<ActionButtonModel> trailingButtons = new ArrayList<>();

    @SerializedName("Ordinal")
    int ordinal;

    /**
     * Filled from the JSON key IsModified and exposed as isModifiedOffline().
     */
    @SerializedName("IsModified")
    boolean isModifiedOffline;

    @SerializedName("DisplayValue")
    String displayValue;

    /**
     * Scratchpad and Record stay as raw JSON trees and take part in equals and hashCode through
     * JsonElement equality.
     */
    @SerializedName("Scratchpad")
    JsonElement scratchPad;

    @SerializedName("Record")
    JsonElement record;

    @SerializedName("Sources")
    Sources sources;

    @Override
    public SGVItem clone() {
        // Returns a shallow copy: the clone shares lists, embedded models and JSON trees with this
        // item, so changing a list in one shows in the other.
        return new SGVItem(this);
    }

    public SGVItem() {
    }

    /**
     * Copies references field by field after CellsItem copies its own fields; no list or nested
     * object is duplicated.
     */
    protected SGVItem (SGVItem item) {
        super(item);
        this.viewId = item.viewId;
        this.isDefault = item.isDefault;
        this.isZombie = item.isZombie;
        this.overrideStyle = item.overrideStyle;
        this.embeddedTemplates = item.embeddedTemplates;
        this.embeddedForm = item.embeddedForm;
        this.embeddedFullDocumentNetworkModel = item.embeddedFullDocumentNetworkModel;
        this.clickedSignal = item.clickedSignal;
        this.buttons = item.buttons;
        this.leadingButtons = item.leadingButtons;
        this.trailingButtons = item.trailingButtons;
        this.ordinal = item.ordinal;
        this.isModifiedOffline = item.isModifiedOffline;
        this.displayValue = item.displayValue;
        this.scratchPad = item.scratchPad;
        this.record = item.record;
        this.sources = item.sources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a plain SGVItem,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SGVItem item = (SGVItem) o;
        return isDefault == item.isDefault &&
                isZombie == item.isZombie &&
                ordinal == item.ordinal &&
                isModifiedOffline == item.isModifiedOffline &&
                Objects.equals(viewId, item.viewId) &&
                Objects.equals(overrideStyle, item.overrideStyle) &&
                Objects.equals(embeddedTemplates, item.embeddedTemplates) &&
                Objects.equals(embeddedForm, item.embeddedForm) &&
                Objects.equals(embeddedFullDocumentNetworkModel, item.embeddedFullDocumentNetworkModel) &&
                Objects.equals(clickedSignal, item.clickedSignal) &&
                Objects.equals(buttons, item.buttons) &&
                Objects.equals(leadingButtons, item.leadingButtons) &&
                Objects.equals(trailingButtons, item.trailingButtons) &&
                Objects.equals(displayValue, item.displayValue) &&
                Objects.equals(scratchPad, item.scratchPad) &&
                Objects.equals(record, item.record) &&
                Objects.equals(sources, item.sources);
    }

    public List<ActionButtonModel> getAllButtons() {
        // Builds a new list, so adding to it leaves the item's own lists unchanged; for example, 1
        // button, 2 leading and 0 trailing give 3 entries in that order.
        List<ActionButtonModel> allButtons = new ArrayList<>();
        allButtons.addAll(buttons);
        allButtons.addAll(leadingButtons);
        allButtons.addAll(trailingButtons);
        return allButtons;
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public ClickedSignal getClickedSignal() {
        return clickedSignal;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public TemplateModel getEmbeddedForm() {
        return embeddedForm;
    }

    public FormScreenTemplateModel getEmbeddedFormScreen(String parentSysId, List<DocumentMetadata> documentMetadata) {
        FormScreenTemplateModel embeddedFormModel = (FormScreenTemplateModel) getEmbeddedForm();

        FormScreenTemplateModel embeddedFormDocumentModel = null;
        FullDocumentNetworkModel embeddedFullDocumentNetworkModels = getEmbeddedFullDocumentNetworkModel();
        if (embeddedFullDocumentNetworkModels != null) {
            embeddedFormDocumentModel = (FormScreenTemplateModel) embeddedFullDocumentNetworkModels.getTemplate();
        }

        // Only one of the two sources may be set for it to win, and the chosen form is tagged with
        // this item's id as master; if both or neither are set, control falls through to the
        // embedded template list.
        if (embeddedFormModel != null && embeddedFormDocumentModel == null) {
            embeddedFormModel.setMasterItemId(getId());
            return embeddedFormModel;
        } else if (embeddedFormModel == null && embeddedFormDocumentModel != null) {
            embeddedFormDocumentModel.setMasterItemId(getId());
            return embeddedFormDocumentModel;
        }

        List<EmbeddedTemplate> embeddedTemplateList = getEmbeddedTemplates();
        // Null or empty templates both give null here, because getEmbeddedTemplates turns null
        // into an empty list.
        if (embeddedTemplateList.isEmpty()) {
            return null;
        }

        // Each call builds a new screen with a random UUID as its id, so two calls never share a
        // model.
        return new FormScreenTemplateModel(
                UUID.randomUUID().toString(),
                parentSysId,
                documentMetadata,
                embeddedTemplateList,
                getId());
    }

    public FullDocumentNetworkModel getEmbeddedFullDocumentNetworkModel() {
        return embeddedFullDocumentNetworkModel;
    }

    @Override
    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        if (embeddedTemplates == null) {
            // Collections.emptyList is immutable, so callers must not add to the returned list.
            return Collections.emptyList();
        }
        return embeddedTemplates;
    }

    protected SGVItemType getItemType() {
        return SGVItemType.BASIC;
    }

    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyle;
    }

    public Sources getSources() {
        return sources;
    }

    public String getViewId() {
        return viewId;
    }

    public List<ActionButtonModel> getVisibleLeadingButtons() {
        List<ActionButtonModel> result = new ArrayList<>();
        // Keeps only buttons whose isHidden() is false, in stored order, in a new list; for
        // example, leading [A hidden, B] gives [B].
        for (ActionButtonModel button : leadingButtons) {
            if (!button.isHidden()) {
                result.add(button);
            }
        }
        return result;
    }

    public List<ActionButtonModel> getVisibleTrailingButtons() {
        List<ActionButtonModel> result = new ArrayList<>();
        for (ActionButtonModel button : trailingButtons) {
            if (!button.isHidden()) {
                result.add(button);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus super.hashCode(), so equal items get
        // equal hashes.
        return Objects.hash(super.hashCode(),
                viewId,
                isDefault,
                isZombie,
                overrideStyle,
                embeddedTemplates,
                embeddedForm,
                embeddedFullDocumentNetworkModel,
                clickedSignal,
                buttons,
                leadingButtons,
                trailingButtons,
                ordinal,
                isModifiedOffline,
                displayValue,
                scratchPad,
                record,
                sources);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public boolean isRefreshedItemSupported() {
        return true;
    }

    public boolean isZombie() {
        return isZombie;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEmbeddedForm(TemplateModel embeddedForm) {
        this.embeddedForm = embeddedForm;
    }
}
