/*
 * Gives static read and write access to each package-private field of SGVItem. Each $FG$ method
 * returns a field and each $FS$ method assigns it, with nothing else done on the way. A caller can
 * copy an item's state out and put it back one field at a time. Lists and JSON values pass by
 * reference, so the caller and the item share them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import org.parceler.Parcel;
import com.google.gson.annotations.SerializedName;

/**
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * SGVItem.
 */
public final class SGVItem$$PackageHelper {

    /**
     * Private, so the class is never instantiated and only its static methods are used.
     */
    private SGVItem$$PackageHelper() {
    }

    /**
     * Returns the item's own buttons list, so adding to it changes the item.
     */
    public static List<ActionButtonModel> accessSGVItem$FG$buttons(SGVItem instance) {
        return instance.buttons;
    }

    /**
     * Stores the given list reference; null is accepted without a check.
     */
    public static void accessSGVItem$FS$buttons(SGVItem instance, List<ActionButtonModel> value) {
        instance.buttons = value;
    }

    /**
     * Returns the stored ClickedSignal as is, null when none was assigned.
     */
    public static ClickedSignal accessSGVItem$FG$clickedSignal(SGVItem instance) {
        return instance.clickedSignal;
    }

    public static void accessSGVItem$FS$clickedSignal(SGVItem instance, ClickedSignal value) {
        instance.clickedSignal = value;
    }

    public static String accessSGVItem$FG$displayValue(SGVItem instance) {
        return instance.displayValue;
    }

    public static void accessSGVItem$FS$displayValue(SGVItem instance, String value) {
        instance.displayValue = value;
    }

    /**
     * The embedded form is typed as TemplateModel, so any implementation of it can be stored here.
     */
    public static TemplateModel accessSGVItem$FG$embeddedForm(SGVItem instance) {
        return instance.embeddedForm;
    }

    public static void accessSGVItem$FS$embeddedForm(SGVItem instance, TemplateModel value) {
        instance.embeddedForm = value;
    }

    public static FullDocumentNetworkModel accessSGVItem$FG$embeddedFullDocumentNetworkModel(SGVItem instance) {
        return instance.embeddedFullDocumentNetworkModel;
    }

    public static void accessSGVItem$FS$embeddedFullDocumentNetworkModel(SGVItem instance, FullDocumentNetworkModel value) {
        instance.embeddedFullDocumentNetworkModel = value;
    }

    /**
     * Returns the list object held by the item, not a snapshot of it.
     */
    public static List<EmbeddedTemplate> accessSGVItem$FG$embeddedTemplates(SGVItem instance) {
        return instance.embeddedTemplates;
    }

    public static void accessSGVItem$FS$embeddedTemplates(SGVItem instance, List<EmbeddedTemplate> value) {
        instance.embeddedTemplates = value;
    }

    /**
     * Boolean fields are read raw and hold false until something assigns them.
     */
    public static boolean accessSGVItem$FG$isDefault(SGVItem instance) {
        return instance.isDefault;
    }

    public static void accessSGVItem$FS$isDefault(SGVItem instance, boolean value) {
        instance.isDefault = value;
    }

    public static boolean accessSGVItem$FG$isModifiedOffline(SGVItem instance) {
        return instance.isModifiedOffline;
    }

    /**
     * Sets the flag directly, with no other field of the item updated along with it.
     */
    public static void accessSGVItem$FS$isModifiedOffline(SGVItem instance, boolean value) {
        instance.isModifiedOffline = value;
    }

    public static boolean accessSGVItem$FG$isZombie(SGVItem instance) {
        return instance.isZombie;
    }

    public static void accessSGVItem$FS$isZombie(SGVItem instance, boolean value) {
        instance.isZombie = value;
    }

    /**
     * Leading, trailing and plain buttons are three separate list fields, each read and written on
     * its own.
     */
    public static List<ActionButtonModel> accessSGVItem$FG$leadingButtons(SGVItem instance) {
        return instance.leadingButtons;
    }

    public static void accessSGVItem$FS$leadingButtons(SGVItem instance, List<ActionButtonModel> value) {
        instance.leadingButtons = value;
    }

    /**
     * Returns the stored int as is, so an item whose ordinal was never set gives 0.
     */
    public static int accessSGVItem$FG$ordinal(SGVItem instance) {
        return instance.ordinal;
    }

    public static void accessSGVItem$FS$ordinal(SGVItem instance, int value) {
        instance.ordinal = value;
    }

    public static List<OverrideStyle> accessSGVItem$FG$overrideStyle(SGVItem instance) {
        return instance.overrideStyle;
    }

    public static void accessSGVItem$FS$overrideStyle(SGVItem instance, List<OverrideStyle> value) {
        instance.overrideStyle = value;
    }

    /**
     * Returns the same JsonElement the item holds, so changes made to it reach the item.
     */
    public static JsonElement accessSGVItem$FG$record(SGVItem instance) {
        return instance.record;
    }

    public static void accessSGVItem$FS$record(SGVItem instance, JsonElement value) {
        instance.record = value;
    }

    /**
     * The scratchPad element is shared with the caller in the same way as record.
     */
    public static JsonElement accessSGVItem$FG$scratchPad(SGVItem instance) {
        return instance.scratchPad;
    }

    public static void accessSGVItem$FS$scratchPad(SGVItem instance, JsonElement value) {
        instance.scratchPad = value;
    }

    /**
     * Returns the Sources object held by the item, not a copy.
     */
    public static Sources accessSGVItem$FG$sources(SGVItem instance) {
        return instance.sources;
    }

    public static void accessSGVItem$FS$sources(SGVItem instance, Sources value) {
        instance.sources = value;
    }

    public static List<ActionButtonModel> accessSGVItem$FG$trailingButtons(SGVItem instance) {
        return instance.trailingButtons;
    }

    public static void accessSGVItem$FS$trailingButtons(SGVItem instance, List<ActionButtonModel> value) {
        instance.trailingButtons = value;
    }

    /**
     * Returns the stored view id string, null when none was assigned.
     */
    public static String accessSGVItem$FG$viewId(SGVItem instance) {
        return instance.viewId;
    }

    /**
     * Assigns the string directly, with no format check.
     */
    public static void accessSGVItem$FS$viewId(SGVItem instance, String value) {
        instance.viewId = value;
    }
}
