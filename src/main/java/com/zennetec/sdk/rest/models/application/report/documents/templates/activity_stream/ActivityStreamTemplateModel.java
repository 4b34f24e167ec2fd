/*
 * Describes an activity-stream template received as JSON. Gson fills its fields through their
 * SerializedName keys, and the Parceler annotation lets the companion wrapper copy the same fields
 * to and from an Android parcel. It adds groups, attachment settings, URLs, a raw JSON context and
 * a nested set of redirections to the base template fields. Getters expose the fields as stored,
 * except getContext, which renders the context's JSON text through the HTML parser.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.text.Html;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ActivityStreamTemplateModel extends BaseTemplateModel{

    @SerializedName("AtMentionURL")
    UrlModel atMentionUrl;

    @SerializedName("AttachmentActionId")
    String addAttachmentActionId;

    @SerializedName("AttachmentUploadURL")
    UrlModel uploadUrl;

    @SerializedName("Context")
    JsonElement context;

    @SerializedName("CustomRedirections")
    CustomRedirections customRedirections;

    @SerializedName("Groups")
    List<ActivityStreamGroup> groups;

    @SerializedName("HiddenAttachmentSources")
    String hiddenAttachmentSources;

    /**
     * The template counts as empty when it has no groups, whether the list is null or has no
     * elements; other fields do not affect the result.
     */
    @Override
    public boolean isEmpty() {
        return groups == null || groups.isEmpty();
    }

    public String getAddAttachmentActionId() {
        return addAttachmentActionId;
    }

    public UrlModel getAtMentionUrl() {
        return atMentionUrl;
    }

    /**
     * Returns null for a missing context; otherwise context.toString(), the element's JSON text,
     * is parsed as legacy-mode HTML, so tags are dropped and entities such as &amp; become plain
     * characters. The two-argument Html.fromHtml exists from API 24.
     */
    public String getContext() {
        if(context == null) {
            return null;
        }
        return Html.fromHtml(context.toString(), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public CustomRedirections getCustomRedirections() {
        return customRedirections;
    }

    public List<ActivityStreamGroup> getGroups() {
        return groups;
    }

    public String getHiddenAttachmentSources() {
        return hiddenAttachmentSources;
    }

    public UrlModel getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Groups the redirections used for adding an additional comment, an attachment or a work note,
     * each under its own JSON key.
     */
    @Parcel
    public static class CustomRedirections {

        @SerializedName("AddAdditionalComment")
        Redirection additionalCommentRedirection;

        @SerializedName("AddAttachment")
        Redirection attachmentRedirection;

        @SerializedName("AddWorkNote")
        Redirection workNoteRedirection;

        public Redirection getAdditionalCommentRedirection() {
            return additionalCommentRedirection;
        }

        public Redirection getAttachmentRedirection() {
            return attachmentRedirection;
        }

        public Redirection getWorkNoteRedirection() {
            return workNoteRedirection;
        }
    }

    /**
     * Objects of different classes, including subclasses, never compare equal; base-class fields
     * are checked by super.equals before the six fields here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ActivityStreamTemplateModel that = (ActivityStreamTemplateModel) o;
        return Objects.equals(this.groups, that.groups)
                && Objects.equals(this.customRedirections, that.customRedirections)
                && Objects.equals(this.uploadUrl, that.uploadUrl)
                && Objects.equals(this.addAttachmentActionId, that.addAttachmentActionId)
                && Objects.equals(this.context, that.context)
                && Objects.equals(this.atMentionUrl, that.atMentionUrl);
    }
    /**
     * Hashes the same fields that equals compares, plus the base hash, so equal models give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), groups, customRedirections, uploadUrl, addAttachmentActionId, context, atMentionUrl);
    }
}
