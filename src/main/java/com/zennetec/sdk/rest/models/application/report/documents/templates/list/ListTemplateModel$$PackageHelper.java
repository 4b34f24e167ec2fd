/*
 * Exposes the package-private showSingleGroupTitle field of ListTemplateModel as a static getter
 * and setter pair. Both methods act directly on the instance passed in and keep no state of their
 * own.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import java.util.Objects;
import org.parceler.Parcel;
import com.google.gson.annotations.SerializedName;

/**
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * ListTemplateModel.
 */
public final class ListTemplateModel$$PackageHelper {

    /**
     * With a private constructor no instance can exist, so the class is used only through its
     * static methods.
     */
    private ListTemplateModel$$PackageHelper() {
    }

    public static boolean accessListTemplateModel$FG$showSingleGroupTitle(ListTemplateModel instance) {
        return instance.showSingleGroupTitle;
    }

    public static void accessListTemplateModel$FS$showSingleGroupTitle(ListTemplateModel instance, boolean value) {
        instance.showSingleGroupTitle = value;
    }
}
