/*
 * Writes an ActionManager.WriteBackAction into an Android Parcel and rebuilds it, through an
 * IdentityCollection that maps each object to an int key. An instance met twice in one parcel is
 * stored once and read back as the same object. write and read must handle the fields in exactly
 * the same order, because the parcel holds only values and no field names. Some fields are set and
 * read by name through InjectionUtil reflection. Parameter lists and the redirection go through
 * their own wrappers with the same identity context, and the other nested models use the platform
 * Parcelable mechanism.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$ParamValueListWrapper$$Parcelable;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionManager$WriteBackAction$$Parcelable implements Parcelable, ParcelWrapper<ActionManager.WriteBackAction> {

    /**
     * The wrapped action: the value given to the constructor, or the one rebuilt by CREATOR.
     * getParcel hands it back.
     */
    private ActionManager.WriteBackAction writeBackAction$$0;

    public ActionManager$WriteBackAction$$Parcelable(ActionManager.WriteBackAction writeBackAction$$2) {
        writeBackAction$$0 = writeBackAction$$2;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$41, int flags) {
        // Each top-level write starts a new identity context, so shared references are tracked
        // only within this one parcel.
        write(writeBackAction$$0, parcel$$41, flags, new IdentityCollection());
    }
    
    public static void write(ActionManager.WriteBackAction writeBackAction$$2, Parcel parcel$$42, int flags, IdentityCollection parcelerContext$$10) {
        // getKey gives -1 for an object not yet written. A repeat object is written as its key
        // alone, and read then looks that key up instead of rebuilding the object.
        int identity$$20 = parcelerContext$$10.getKey(writeBackAction$$2);
        if (identity$$20 != -1) {
            parcel$$42.writeInt(identity$$20);
            return;
        }
        // The new key is written before any field because read takes it with its first readInt.
        parcel$$42.writeInt(parcelerContext$$10.put(writeBackAction$$2));
        ParamValue$ParamValueListWrapper$$Parcelable.write(writeBackAction$$2.destinationDocParams, parcel$$42, flags, parcelerContext$$10);
        parcel$$42.writeParcelable(writeBackAction$$2.fetchedParameterDocument, flags);
        // This field and the other InjectionUtil fields are reached by their string name, so
        // renaming the field breaks this only at run time, not at compile time.
        parcel$$42.writeString(InjectionUtil.getField(String.class, ActionManager.WriteBackAction.class, writeBackAction$$2, "offlineDataSourceDocumentCacheKey"));
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel$$42.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, writeBackAction$$2, "refreshParameterScreenAfterAction") ? 1 : 0);
        parcel$$42.writeString(writeBackAction$$2.reAuthToken);
        parcel$$42.writeParcelable(writeBackAction$$2.parameterData, flags);
        parcel$$42.writeInt(writeBackAction$$2.isFavoriteFormScreen ? 1 : 0);
        ParamValue$ParamValueListWrapper$$Parcelable.write(writeBackAction$$2.params, parcel$$42, flags, parcelerContext$$10);
        parcel$$42.writeParcelable(writeBackAction$$2.actionMetadata, flags);
        parcel$$42.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, writeBackAction$$2, "shouldBlockActionCompletion") ? 1 : 0);
        parcel$$42.writeString(writeBackAction$$2.completeActionId);
        parcel$$42.writeString(writeBackAction$$2.previousDocumentId);
        parcel$$42.writeParcelable(writeBackAction$$2.parameterDocumentProperties, flags);
        parcel$$42.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, writeBackAction$$2, "shouldRetainParameterScreenData") ? 1 : 0);
        parcel$$42.writeParcelable(writeBackAction$$2.locationTracking, flags);
        parcel$$42.writeString(writeBackAction$$2.masterItemId);
        // Redirection shares the identity context, so an object it shares with earlier fields is
        // written as a key reference.
        Redirection$$Parcelable.write(writeBackAction$$2.redirection, parcel$$42, flags, parcelerContext$$10);
        parcel$$42.writeString(writeBackAction$$2.previousAlpId);
    }

    @Override
    public ActionManager.WriteBackAction getParcel() {
        return writeBackAction$$0;
    }

    public static final Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable> CREATOR = new Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable>() {
        @Override
        public ActionManager$WriteBackAction$$Parcelable createFromParcel(Parcel parcel$$43) {
            return new ActionManager$WriteBackAction$$Parcelable(read(parcel$$43, new IdentityCollection()));
        }

        @Override
        public ActionManager$WriteBackAction$$Parcelable[] newArray(int size) {
            return new ActionManager$WriteBackAction$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key first, mirroring write.
     */
    public static ActionManager.WriteBackAction read(Parcel parcel$$44, IdentityCollection parcelerContext$$11) {
        int identity$$21 = parcel$$44.readInt();
        if (parcelerContext$$11.containsKey(identity$$21)) {
            // A key that is only reserved has no finished object yet, so a reference to it cannot
            // be resolved and reading stops with an exception.
            if (parcelerContext$$11.isReserved(identity$$21)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The key was already rebuilt in this parcel, so the same instance is returned and no
            // further bytes are consumed for it.
            return (ActionManager.WriteBackAction) parcelerContext$$11.get(identity$$21);
        }
        // The empty action is registered before its fields are read, so a nested read that refers
        // back to it gets this instance and does not recurse without end.
        int key$$6 = parcelerContext$$11.reserve();
        ActionManager.WriteBackAction writeBackAction$$3 = new ActionManager.WriteBackAction();
        parcelerContext$$11.put(key$$6, writeBackAction$$3);
        writeBackAction$$3.destinationDocParams = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel$$44, parcelerContext$$11);
        // Uses this class's loader so the concrete Parcelable class named in the parcel can be
        // found.
        writeBackAction$$3.fetchedParameterDocument = parcel$$44.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction$$3, "offlineDataSourceDocumentCacheKey", parcel$$44.readString());
        InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction$$3, "refreshParameterScreenAfterAction", parcel$$44.readInt() == 1);
        writeBackAction$$3.reAuthToken = parcel$$44.readString();
        writeBackAction$$3.parameterData = parcel$$44.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
        writeBackAction$$3.isFavoriteFormScreen = parcel$$44.readInt() == 1;
        writeBackAction$$3.params = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel$$44, parcelerContext$$11);
        writeBackAction$$3.actionMetadata = parcel$$44.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction$$3, "shouldBlockActionCompletion", parcel$$44.readInt() == 1);
        writeBackAction$$3.completeActionId = parcel$$44.readString();
        writeBackAction$$3.previousDocumentId = parcel$$44.readString();
        writeBackAction$$3.parameterDocumentProperties = parcel$$44.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction$$3, "shouldRetainParameterScreenData", parcel$$44.readInt() == 1);
        writeBackAction$$3.locationTracking = parcel$$44.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
        writeBackAction$$3.masterItemId = parcel$$44.readString();
        writeBackAction$$3.redirection = Redirection$$Parcelable.read(parcel$$44, parcelerContext$$11);
        writeBackAction$$3.previousAlpId = parcel$$44.readString();
        // Also records the finished object under the key read from the parcel, the key that later
        // back-references in the same parcel will carry.
        parcelerContext$$11.put(identity$$21, writeBackAction$$3);
        return writeBackAction$$3;
    }
}
