package footer;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

/**
 * Receives the action of a footer button that a {@link TemplateRenderer} drew for a template.
 */
public interface TemplateActionListener {
    void onTemplateAction(ActionModel actionModel);
}
