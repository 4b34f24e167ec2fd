/*
 * Models a document footer with action buttons and with dependencies that link a button id to cell
 * ids. Gson fills it from the "Buttons" and "Dependencies" keys, and Parceler parcels it.
 * getVisibleButtons derives the buttons to show from the stored list without changing that list.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Footer {
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;
    @SerializedName("Dependencies")
    List<Dependency> dependencies;

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    /**
     * Keeps the buttons that are not hidden and drops attachment-type buttons unless
     * includeAttachments is true; it returns a new list, which is empty when buttons is null.
     * Example: [hidden A, attachment B, other C] gives [C] with false and [B, C] with true.
     */
    public List<ActionButtonModel> getVisibleButtons(boolean includeAttachments) {
        final ArrayList<ActionButtonModel> result = new ArrayList<>();
        final List<ActionButtonModel> buttons = this.buttons;
        if (buttons != null) {
            for (ActionButtonModel actionButtonModel: buttons) {
                // When includeAttachments is false, each visible button's action model is read for
                // its type, so it must be non-null then.
                if (!actionButtonModel.isHidden() && (includeAttachments || actionButtonModel.getActionModel().getType() != ActionType.ATTACHMENT)) {
                    result.add(actionButtonModel);
                }
            }
        }
        return result;
    }

    /**
     * Dependency keeps Object's identity equality, so dependency lists match only when they hold
     * the same Dependency instances in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Footer footer = (Footer) o;
        return Objects.equals(buttons, footer.buttons) && Objects.equals(dependencies, footer.dependencies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttons, dependencies);
    }

    /**
     * Links a button id to the cell ids it depends on; both fields are filled from JSON and
     * exposed only through getters.
     */
    @Parcel
    public static class Dependency {
        @SerializedName("CellIds")
        List<String> cellIds;
        @SerializedName("ButtonId")
        String buttonId;

        public List<String> getCellIds() {
            return cellIds;
        }

        public String getButtonId() {
            return buttonId;
        }
    }

}
