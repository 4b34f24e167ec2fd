/*
 * Gives static read and write access to each package-private field of BaseTemplateModel. Each $FG$
 * method returns a field and each $FS$ method assigns it, with no checks or conversion in between.
 * Callers can therefore rebuild a model field by field in any order without going through its own
 * accessors.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import org.parceler.Parcel;

/**
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * BaseTemplateModel.
 */
public final class BaseTemplateModel$$PackageHelper {

    /**
     * A private constructor, so the class only serves its static methods and is never
     * instantiated.
     */
    private BaseTemplateModel$$PackageHelper() {
    }

    /**
     * Returns the model's own list, so changes the caller makes to it show in the model.
     */
    public static List<ActionButtonModel> accessBaseTemplateModel$FG$buttons(BaseTemplateModel instance) {
        return instance.buttons;
    }

    /**
     * Stores the given reference as is; a null is accepted without a check.
     */
    public static void accessBaseTemplateModel$FS$buttons(BaseTemplateModel instance, List<ActionButtonModel> value) {
        instance.buttons = value;
    }

    /**
     * Reads the raw field, which stays false unless it was set.
     */
    public static boolean accessBaseTemplateModel$FG$hideFilters(BaseTemplateModel instance) {
        return instance.hideFilters;
    }

    public static void accessBaseTemplateModel$FS$hideFilters(BaseTemplateModel instance, boolean value) {
        instance.hideFilters = value;
    }

    /**
     * Any id string is returned as stored, null included.
     */
    public static String accessBaseTemplateModel$FG$id(BaseTemplateModel instance) {
        return instance.id;
    }

    public static void accessBaseTemplateModel$FS$id(BaseTemplateModel instance, String value) {
        instance.id = value;
    }

    public static String accessBaseTemplateModel$FG$name(BaseTemplateModel instance) {
        return instance.name;
    }

    public static void accessBaseTemplateModel$FS$name(BaseTemplateModel instance, String value) {
        instance.name = value;
    }

    /**
     * Read and written together with the other boolean fields as plain values, with no side
     * effects on the model.
     */
    public static boolean accessBaseTemplateModel$FG$shouldRequestServerFilters(BaseTemplateModel instance) {
        return instance.shouldRequestServerFilters;
    }

    public static void accessBaseTemplateModel$FS$shouldRequestServerFilters(BaseTemplateModel instance, boolean value) {
        instance.shouldRequestServerFilters = value;
    }

    public static boolean accessBaseTemplateModel$FG$showFavorites(BaseTemplateModel instance) {
        return instance.showFavorites;
    }

    public static void accessBaseTemplateModel$FS$showFavorites(BaseTemplateModel instance, boolean value) {
        instance.showFavorites = value;
    }

    public static String accessBaseTemplateModel$FG$title(BaseTemplateModel instance) {
        return instance.title;
    }

    public static void accessBaseTemplateModel$FS$title(BaseTemplateModel instance, String value) {
        instance.title = value;
    }

    /**
     * Returns the TemplateType held in the field, or null if none was assigned.
     */
    public static TemplateType accessBaseTemplateModel$FG$type(BaseTemplateModel instance) {
        return instance.type;
    }

    /**
     * Assigns the type directly, so no lookup or validation of the value takes place here.
     */
    public static void accessBaseTemplateModel$FS$type(BaseTemplateModel instance, TemplateType value) {
        instance.type = value;
    }
}
