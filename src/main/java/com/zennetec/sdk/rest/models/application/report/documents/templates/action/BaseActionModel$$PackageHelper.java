/*
 * Gives static read and write access to each package-private field of BaseActionModel. Each $FG$
 * method returns a field and each $FS$ method assigns it directly, with no validation. A caller
 * can therefore copy an action's state out and restore it field by field.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import java.util.List;

/**
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * BaseActionModel.
 */
public final class BaseActionModel$$PackageHelper {

    /**
     * Private, so only the static methods are ever used.
     */
    private BaseActionModel$$PackageHelper() {
    }

    /**
     * Returns the id string exactly as stored, null included.
     */
    public static String accessBaseActionModel$FG$id(BaseActionModel instance) {
        return instance.id;
    }

    public static void accessBaseActionModel$FS$id(BaseActionModel instance, String value) {
        instance.id = value;
    }

    public static String accessBaseActionModel$FG$name(BaseActionModel instance) {
        return instance.name;
    }

    public static void accessBaseActionModel$FS$name(BaseActionModel instance, String value) {
        instance.name = value;
    }

    /**
     * Returns the ActionType held in the field; nothing here maps or checks it.
     */
    public static ActionType accessBaseActionModel$FG$type(BaseActionModel instance) {
        return instance.type;
    }

    public static void accessBaseActionModel$FS$type(BaseActionModel instance, ActionType value) {
        instance.type = value;
    }

    /**
     * Boolean flags are plain fields that read false until assigned.
     */
    public static boolean accessBaseActionModel$FG$isAvailableOffline(BaseActionModel instance) {
        return instance.isAvailableOffline;
    }

    public static void accessBaseActionModel$FS$isAvailableOffline(BaseActionModel instance, boolean value) {
        instance.isAvailableOffline = value;
    }

    /**
     * Read and written like isAvailableOffline, with no effect on any other field.
     */
    public static boolean accessBaseActionModel$FG$refreshParameterScreenAfterAction(BaseActionModel instance) {
        return instance.refreshParameterScreenAfterAction;
    }

    public static void accessBaseActionModel$FS$refreshParameterScreenAfterAction(BaseActionModel instance, boolean value) {
        instance.refreshParameterScreenAfterAction = value;
    }

    /**
     * Returns the action's own script list, so changes the caller makes show in the action.
     */
    public static List<OfflineScript> accessBaseActionModel$FG$offlineScripts(BaseActionModel instance) {
        return instance.offlineScripts;
    }

    /**
     * Stores the list reference given, null included.
     */
    public static void accessBaseActionModel$FS$offlineScripts(BaseActionModel instance, List<OfflineScript> value) {
        instance.offlineScripts = value;
    }

    /**
     * Returns the AppScopeInfo object held by the action, not a copy of it.
     */
    public static AppScopeInfo accessBaseActionModel$FG$appScopeInfo(BaseActionModel instance) {
        return instance.appScopeInfo;
    }

    public static void accessBaseActionModel$FS$appScopeInfo(BaseActionModel instance, AppScopeInfo value) {
        instance.appScopeInfo = value;
    }

    /**
     * Returns the stored ButtonContext as is, null when none was assigned.
     */
    public static ButtonContext accessBaseActionModel$FG$buttonContext(BaseActionModel instance) {
        return instance.buttonContext;
    }

    public static void accessBaseActionModel$FS$buttonContext(BaseActionModel instance, ButtonContext value) {
        instance.buttonContext = value;
    }

    public static String accessBaseActionModel$FG$hiddenAttachmentSources(BaseActionModel instance) {
        return instance.hiddenAttachmentSources;
    }

    /**
     * Assigns the raw string with no parsing, so its format is left to whatever reads it later.
     */
    public static void accessBaseActionModel$FS$hiddenAttachmentSources(BaseActionModel instance, String value) {
        instance.hiddenAttachmentSources = value;
    }
}
