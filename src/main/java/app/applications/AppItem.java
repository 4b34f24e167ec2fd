package app.applications;

import com.zennetec.sdk.rest.models.application.ApplicationModel;

/**
 * Represents an application item in the list with its selection state.
 */
public class AppItem {
    /**
     * Immutable pair of a model and whether it counts as installed; a changed selection needs a
     * new AppItem.
     */
    private final ApplicationModel model;
    private final boolean selected;

    public AppItem(ApplicationModel model, boolean selected) {
        this.model = model;
        this.selected = selected;
    }

    public ApplicationModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }
}
