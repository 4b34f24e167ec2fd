package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

/**
 * An embedded page that is loaded by its document id when shown.
 */
public class DynamicEmbeddedTemplateModel extends BasicEmbeddedTemplateModel {
    private final String templateId;
    private final String alternateTemplateId;
    private final String templateTitle;
    private final String parentId;
    private final List<ParamValue<?>> activityStreamSource;
    private final int limit;
    private final String contextId;

    public DynamicEmbeddedTemplateModel(String id, String name, String title, TemplateType templateType,
                                        AppScopeInfo appScopeInfo, String templateId, String alternateTemplateId,
                                        String templateTitle, String parentId, List<ParamValue<?>> activityStreamSource,
                                        int limit, String contextId) {
        super(id, name, title, templateType, appScopeInfo);
        this.templateId = templateId;
        this.alternateTemplateId = alternateTemplateId;
        this.templateTitle = templateTitle;
        this.parentId = parentId;
        this.activityStreamSource = activityStreamSource;
        this.limit = limit;
        this.contextId = contextId;
    }

    /**
     * The document id of the embedded template.
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * The document id the redirection was redirected to, if any.
     */
    public String getAlternateTemplateId() {
        return alternateTemplateId;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    /**
     * The request context the embedded document is loaded with.
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * The parameter values the embedded document is loaded with.
     */
    public List<ParamValue<?>> getActivityStreamSource() {
        return activityStreamSource;
    }

    /**
     * The ordinal of the page among the embedded templates.
     */
    public int getLimit() {
        return limit;
    }

    /**
     * The cache key of the offline data source document, or null.
     */
    public String getContextId() {
        return contextId;
    }
}
