/*
 * Holds the fields that every embedded page model shares. A subclass constructor sets them once,
 * and they are read through getters.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

/**
 * One page of a form screen's embedded templates (a tab or segment of the pager).
 */
public abstract class BasicEmbeddedTemplateModel {
    /**
     * The embedded entry's own id, not the id of the document a dynamic page loads.
     */
    private final String id;
    private final String name;
    private final String title;
    private final TemplateType templateType;
    private final AppScopeInfo appScopeInfo;

    protected BasicEmbeddedTemplateModel(String id, String name, String title, TemplateType templateType,
                                         AppScopeInfo appScopeInfo) {
        this.id = id;
        this.name = name;
        this.title = title;
        // A null type is stored as TemplateType.UNKNOWN, so getTemplateType never returns null.
        this.templateType = templateType == null ? TemplateType.UNKNOWN : templateType;
        this.appScopeInfo = appScopeInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The tab title of the page.
     */
    public String getTitle() {
        return title;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }
}
