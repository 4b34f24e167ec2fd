/*
 * Models a form screen as a template that combines a header, a list of embedded templates with
 * their document metadata, redirections, alerts and an opaque JSON context. Gson fills it through
 * the @SerializedName keys, and the Parceler wrapper rebuilds it through the no-argument
 * constructor and direct field access. The other constructor builds a FORM template from explicit
 * parts and takes the header and buttons from the first usable CELLS embedded template. The
 * reported timestamp is the newest of its own value and those of timestamped embedded templates.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import app.upload2.Timestamped;

import com.google.gson.annotations.SerializedName;

@Parcel
public class FormScreenTemplateModel extends BaseTemplateModel implements Timestamped {

    @SerializedName("Header")
    ActionHeader actionHeader;

    @SerializedName("FormTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("FormTemplatesDocumentsMetadata")
    List<DocumentMetadata> embeddedTemplatesDocumentMetadata;

    @SerializedName("NextRedirection")
    Redirection nextRedirection;

    @SerializedName("Context")
    JsonElement context;

    @SerializedName("TopIcon")
    ActionButtonModel topNavBarAction;

    @SerializedName("RecordInfo")
    RecordInfo recordInfo;

    String masterItemId;

    @SerializedName("SegmentedControl")
    SegmentedControl segmentedControl;

    @SerializedName("Alert")
    ScreenAlertModel screenAlertModel;

    @SerializedName("AlertRedirection")
    ScreenAlertRedirectionModel screenAlertRedirectionModel;

    /**
     * The model's own timestamp; getTimestamp may report a later one taken from the embedded
     * templates.
     */
    long timestamp;

    // Used by Parceler
    public FormScreenTemplateModel() {
    }

    /**
     * Builds a FORM template in code: documentName is passed twice to the base constructor, and
     * the metadata list is given to the base and also stored here.
     */
    public FormScreenTemplateModel(String documentId, String documentName, List<DocumentMetadata> embeddedTemplatesDocumentMetadata, List<EmbeddedTemplate> embeddedTemplates, String masterItemId) {
        super(documentId, documentName, TemplateType.FORM, documentName, null, false, false, true, embeddedTemplatesDocumentMetadata, null, null);
        this.embeddedTemplatesDocumentMetadata = embeddedTemplatesDocumentMetadata;
        this.embeddedTemplates = embeddedTemplates;
        this.masterItemId = masterItemId;
        // If actionHeader was not provided by server, it can be retrieved from the cells template
        if (this.actionHeader == null) {
            setActionHeader();
        }

        // Only the first CELLS entry with a non-null template is used, and the loop stops there
        // even if that template's buttons are null. For example, with a FORM entry, a CELLS entry
        // with no buttons and a second CELLS entry with buttons, the buttons stay null.
        if (embeddedTemplates != null) {
            for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                if (embeddedTemplate == null || embeddedTemplate.getTemplate() == null) {
                    continue;
                }
                if (embeddedTemplate.getTemplate().getType() == TemplateType.CELLS) {
                    setButtons(embeddedTemplate.getTemplate().getButtons());
                    break;
                }
            }
        }
    }

    /**
     * Takes the header from the first CELLS template that has one; unlike the button loop, CELLS
     * entries with a null header are skipped, so a later CELLS template can still provide it.
     */
    private void setActionHeader() {
        if (embeddedTemplates != null) {
            for (EmbeddedTemplate embeddedTemplate : this.embeddedTemplates) {
                if (embeddedTemplate == null || embeddedTemplate.getTemplate() == null) {
                    continue;
                }

                if (embeddedTemplate.getTemplate().getType() == TemplateType.CELLS) {
                    CellsTemplateModel cellsTemplateModel = (CellsTemplateModel) embeddedTemplate.getTemplate();
                    if (cellsTemplateModel.getHeader() != null) {
                        this.actionHeader = new ActionHeader(cellsTemplateModel.getHeader());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Compares the base-class state plus a subset of fields; masterItemId, timestamp and
     * screenAlertModel are not compared, and hashCode hashes the same set, which keeps the two
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FormScreenTemplateModel that = (FormScreenTemplateModel) o;
        return Objects.equals(nextRedirection, that.nextRedirection) &&
                Objects.equals(actionHeader, that.actionHeader) &&
                Objects.equals(embeddedTemplatesDocumentMetadata, that.embeddedTemplatesDocumentMetadata) &&
                Objects.equals(embeddedTemplates, that.embeddedTemplates) &&
                Objects.equals(context, that.context) &&
                Objects.equals(recordInfo, that.recordInfo) &&
                Objects.equals(segmentedControl, that.segmentedControl) &&
                Objects.equals(topNavBarAction, that.topNavBarAction) &&
                Objects.equals(screenAlertRedirectionModel, that.screenAlertRedirectionModel);
    }

    public ActionHeader getActionHeader() {
        return actionHeader;
    }

    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return embeddedTemplates;
    }

    public List<DocumentMetadata> getEmbeddedTemplatesDocumentMetadata() {
        return embeddedTemplatesDocumentMetadata;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    /**
     * Returns the context JSON as text with HTML decoded. For example, a JSON string holding "a
     * &amp; b" comes back with a literal ampersand. Because toString of a JSON string includes its
     * quotes, the result keeps them.
     */
    public String getRequestContext() {
        if (context == null) {
            return null;
        }
        Spanned spanned = Html.fromHtml(context.toString(), Html.FROM_HTML_MODE_LEGACY);
        return spanned.toString();
    }

    public ScreenAlertModel getScreenAlertModel() {
        return screenAlertModel;
    }

    public ScreenAlertRedirectionModel getScreenAlertRedirectionModel() {
        return screenAlertRedirectionModel;
    }

    public SegmentedControl getSegmentedControl() {
        return segmentedControl;
    }

    /**
     * Takes the largest timestamp among embedded templates that implement Timestamped, then
     * compares it with the model's own. Example: own 100 and templates at 250 and 180 give 250.
     * With a non-null list, max starts at 0, so the result is never below 0.
     */
    @Override
    public long getTimestamp() {
        if (this.embeddedTemplates == null) {
            return this.timestamp;
        }
        long max = 0;
        for (EmbeddedTemplate embeddedTemplate : this.embeddedTemplates) {
            TemplateModel template = embeddedTemplate.getTemplate();
            if (template instanceof Timestamped) {
                long templateTimestamp = ((Timestamped) template).getTimestamp();
                if (templateTimestamp > max) {
                    max = templateTimestamp;
                }
            }
        }
        return Math.max(max, this.timestamp);
    }

    public ActionButtonModel getTopNavBarAction() {
        return topNavBarAction;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), nextRedirection, actionHeader, embeddedTemplatesDocumentMetadata, embeddedTemplates, context, recordInfo, segmentedControl, topNavBarAction, screenAlertRedirectionModel);
    }

    /**
     * Counts as empty only when both parts are empty: a null or empty template list together with
     * a null or empty header gives true, while a header with content gives false even when there
     * are no templates.
     */
    @Override
    public boolean isEmpty() {
        boolean isEmptyEmbeddedTemplates = embeddedTemplates == null || embeddedTemplates.isEmpty();
        boolean isEmptyActionHeader = actionHeader == null || actionHeader.isEmpty();
        return isEmptyEmbeddedTemplates && isEmptyActionHeader;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    /**
     * Stores the raw JSON; HTML decoding happens only when getRequestContext reads it.
     */
    public void setRequestContext(JsonElement context) {
        this.context = context;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

  }
