/*
 * Callback interface the homepage adapters use to report taps: a redirection, a named event with
 * parameters, or an action model with its event name and key.
 */
package app.homepage;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Map;

public interface ActionListener {
    void onRedirect(Redirection redirection);

    void onEvent(String eventName, Map<String, Object> params);

    void onAction(ActionModel actionModel, String eventName, String key);
}
