/*
 * Wraps a TemplateModel as an embedded template model: its name, title and type go up to
 * BasicEmbeddedTemplateModel, and the whole template is kept for later reads.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

/**
 * An embedded page whose template came inline with the form screen.
 */
public class StaticEmbeddedTemplateModel extends BasicEmbeddedTemplateModel {
    private final TemplateModel template;

    public StaticEmbeddedTemplateModel(String id, TemplateModel template, AppScopeInfo appScopeInfo) {
        // template must be non-null, since its name, title and type are read here before the field
        // is set.
        super(id, template.getName(), template.getTitle(), template.getType(), appScopeInfo);
        this.template = template;
    }

    public TemplateModel getTemplate() {
        return template;
    }
}
