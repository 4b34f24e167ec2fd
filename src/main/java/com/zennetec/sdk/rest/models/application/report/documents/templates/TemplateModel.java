/*
 * Declares the view shared by template models, plus a converter that stores any model behind a
 * type tag. toParcel writes getType().name() followed by the model's Parcels wrapper, or an empty
 * string for null. fromParcel reads the tag, maps it through TemplateType.valueOf to a class and
 * reads the wrapper with that class's loader. It returns null when the tag is empty or null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.ParcelConverter;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public interface TemplateModel {
    class TemplateModelConverter implements ParcelConverter<TemplateModel> {
        @Override
        public TemplateModel fromParcel(final android.os.Parcel parcel) {
            final String modelClassName = parcel.readString();
            if (TextUtils.isEmpty(modelClassName)) {
                return null;
            }

            // A name that is not a TemplateType constant makes valueOf throw
            // IllegalArgumentException.
            final TemplateType type = TemplateType.valueOf(modelClassName);
            final Class<?> modelClass = type.getClassOf();

            return Parcels.unwrap(parcel.readParcelable(modelClass.getClassLoader()));
        }

        @Override
        public void toParcel(final TemplateModel input, final android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeString("");
            } else {
                // getType must not return null here; its name is the tag fromParcel depends on.
                parcel.writeString(input.getType().name());
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }
    }

    List<ActionButtonModel> getButtons();

    Map<String, Event> getEvents();

    boolean shouldShowFavorite();

    String getId();

    boolean isEmpty();

    String getName();

    Map<String, JsonElement> getParameterDocuments();

    List<Redirection> getPrefetchDocumentRedirections();

    String getTitle();

    /**
     * The returned constant decides which class the converter rebuilds the model as.
     */
    TemplateType getType();

    TemplateModel clone();
    boolean shouldRequestServerFilters();

    boolean getHideFilters();
}
