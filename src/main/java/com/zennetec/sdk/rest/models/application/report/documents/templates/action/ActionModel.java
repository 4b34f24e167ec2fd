package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConverter;
import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

/**
 * DTO interface for Action
 *  
 */

@Parcel
public interface ActionModel {
    /**
     * Get id of current action 
     */
    String getId();
    /**
     * Get name of current action
     */
    String getName();
    /**
     * Get Button Context
     */
    ButtonContext getButtonContext();

    /**
     * Get UI Location
     */
    String getUILocation();
    /**
     * Set Button Context
     * 
     * @param buttonContext - Button Context of this action model
     */
    void setButtonContext(ButtonContext buttonContext);
    /**
     * Get Action Type
     */
    ActionType getType();
    /**
     * Get Id of the document
     */
    String getDocumentId();

    /**
     * Get app scope information for this action.
     */
    AppScopeInfo getActionAppScopeInfo();

    /**
     * Get list of offline scripts available for this command.
     */
    List<OfflineScript> getOfflineScripts();

    /**
     * Whether the command is available to run when device is offline
     */
    boolean isAvailableOffline();
    /**
     * Whether the parameter screen should refresh after action
     */
    boolean shouldRefreshParameterScreenAfterAction();
    
    /**
     * Check if the action model is empty
     */
    boolean isEmpty();

    /**
     * Get the sources where the attachment should be hidden.
     */
    String getHiddenAttachmentSources();

    /**
     * Marks the action as not runnable offline, whatever the payload said.
     */
    void setUnsupportedOffline();

    /**
     * True once setUnsupportedOffline has been called.
     */
    boolean isUnsupportedOffline();

    /**
     * Parcels a list of actions one at a time through ActionParcelConverter, so each element keeps
     * its concrete model type.
     */
    class ListParcelConverter extends ArrayListParcelConverter<ActionModel> {

        ActionParcelConverter actionParcelConverter = new ActionParcelConverter();

        @Override
        public ActionModel itemFromParcel(android.os.Parcel parcel) {
            return actionParcelConverter.fromParcel(parcel);
        }

        @Override
        public void itemToParcel(ActionModel input, android.os.Parcel parcel) {
            actionParcelConverter.toParcel(input, parcel);
        }
    }

    /**
     * Writes an action as its type ordinal followed by the wrapped model, so reading can pick the
     * class loader for the concrete class.
     */
    class ActionParcelConverter implements ParcelConverter<ActionModel> {

        @Override
        public ActionModel fromParcel(android.os.Parcel parcel) {

            // Reading must follow the write order: the ordinal comes first, then the parcelable.
            int actionTypeIndex = parcel.readInt();

            // -1 is the marker toParcel writes for a null action.
            if (actionTypeIndex == -1) {
                return null;
            }

            // Depends on ordinals, so reordering or inserting ActionType constants breaks any
            // parcel written before the change.
            ActionType type = ActionType.values()[actionTypeIndex];
            return Parcels.unwrap(parcel.readParcelable(type.getClassOf().getClassLoader()));
        }

        @Override
        public void toParcel(ActionModel input, android.os.Parcel parcel) {

            if (input == null) {
                parcel.writeInt(-1);
            } else {
                // getType never returns null on BaseActionModel, because it falls back to the
                // default type.
                parcel.writeInt(input.getType().ordinal());
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }
    }
}
