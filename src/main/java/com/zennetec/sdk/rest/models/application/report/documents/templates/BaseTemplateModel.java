/*
 * Describes one report template: id, name, type, title, flags for filters and favourites, action
 * buttons, embedded document metadata, parameter documents, redirections to prefetch and named
 * events. Gson fills it from JSON through the SerializedName keys. BaseTemplateModel$$Parcelable
 * parcels it by reading and writing these fields directly. clone copies it by writing through
 * TemplateModelConverter into a Parcel and reading the bytes back, and equals and hashCode cover
 * every field except events.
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

@Parcel
public class BaseTemplateModel implements TemplateModel {

    /**
     * These public collection fields can be replaced or mutated by any caller, and the getters
     * return them as they are.
     */
    @SerializedName("EmbeddedTemplatesDocumentsMetadata")
    public List<DocumentMetadata> embeddedTemplateDocumentMetadata;
    @SerializedName("Events")
    public Map<String, Event> events;
    /**
     * Serialized under ParameterDocuments and exposed through getParameterDocuments, even though
     * the field name differs.
     */
    @SerializedName("ParameterDocuments")
    public Map<String, JsonElement> parameterTemplates;
    @SerializedName("PrefetchDocumentRedirections")
    public List<Redirection> prefetchDocumentRedirections;
    /**
     * These defaults apply to instances made by the no-argument constructor, and Gson keeps them
     * for keys missing from JSON. The other constructors and parcel reads overwrite all three.
     */
    @SerializedName("ShouldRequestServerFilters")
    boolean shouldRequestServerFilters = true;
    @SerializedName("HideFilters")
    boolean hideFilters = false;
    @SerializedName("ShowFavorite")
    boolean showFavorites = false;
    @SerializedName("Id")
    String id;
    @SerializedName("Name")
    String name;
    @SerializedName("Type")
    TemplateType type;
    @SerializedName("Title")
    String title;
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    public BaseTemplateModel() {
    }

    /**
     * The two long public constructors take the same values and differ only in where buttons sits
     * in the argument list; neither sets events, which stays null.
     */
    public BaseTemplateModel(String id,
                             String name,
                             TemplateType type,
                             String title,
                             boolean shouldRequestServerFilters,
                             boolean hideFilters,
                             boolean showFavorites,
                             List<ActionButtonModel> buttons,
                             List<DocumentMetadata> embeddedTemplateDocumentMetadata,
                             Map<String, JsonElement> parameterTemplates,
                             List<Redirection> prefetchDocumentRedirections) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.title = title;
        this.shouldRequestServerFilters = shouldRequestServerFilters;
        this.hideFilters = hideFilters;
        this.showFavorites = showFavorites;
        this.buttons = buttons;
        this.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        this.parameterTemplates = parameterTemplates;
        this.prefetchDocumentRedirections = prefetchDocumentRedirections;
    }

    /**
     * Copies the scalar fields and puts buttons, metadata, parameter templates and redirections
     * into new containers. Adding or removing entries in the copy leaves other's collections
     * unchanged, but the elements themselves are shared.
     */
    protected BaseTemplateModel(BaseTemplateModel other) {
        this.id = other.id;
        this.name = other.name;
        this.type = other.type;
        this.title = other.title;
        this.shouldRequestServerFilters = other.shouldRequestServerFilters;
        this.hideFilters = other.hideFilters;
        this.showFavorites = other.showFavorites;
        this.buttons = new ArrayList<>(other.buttons);

        this.embeddedTemplateDocumentMetadata = new ArrayList<>(other.embeddedTemplateDocumentMetadata);
        this.parameterTemplates = new HashMap<>(other.parameterTemplates);
        this.prefetchDocumentRedirections = new ArrayList<>(other.prefetchDocumentRedirections);
    }

    public BaseTemplateModel(String id,
                             String name,
                             TemplateType type,
                             String title,
                             List<ActionButtonModel> buttons,
                             boolean shouldRequestServerFilters,
                             boolean hideFilters,
                             boolean showFavorites,
                             List<DocumentMetadata> embeddedTemplateDocumentMetadata,
                             Map<String, JsonElement> parameterTemplates,
                             List<Redirection> prefetchDocumentRedirections) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.title = title;
        this.buttons = buttons;
        this.shouldRequestServerFilters = shouldRequestServerFilters;
        this.hideFilters = hideFilters;
        this.showFavorites = showFavorites;
        this.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        this.parameterTemplates = parameterTemplates;
        this.prefetchDocumentRedirections = prefetchDocumentRedirections;
    }

    /**
     * Round-trips through a Parcel so that the copy's parcelled contents are rebuilt from bytes
     * rather than shared. The first parcel is recycled once marshalled, and a second one receives
     * the bytes.
     */
    @Override
    public TemplateModel clone() {
        TemplateModelConverter converter = new TemplateModelConverter();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        converter.toParcel(this, parcel);

        byte[] myBytes = parcel.marshall();
        parcel.recycle();

        parcel = android.os.Parcel.obtain();

        parcel.unmarshall(myBytes, 0, myBytes.length);
        // unmarshall leaves the read position at the end of the data, so without rewinding,
        // fromParcel would start reading past everything written.
        parcel.setDataPosition(0); // This is extremely important!

        TemplateModel ret = converter.fromParcel(parcel);
        parcel.recycle();

        return ret;
    }

    /**
     * The type is compared through getType, so a null type equals TemplateType.UNKNOWN; events is
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseTemplateModel)) return false;
        BaseTemplateModel that = (BaseTemplateModel) o;
        return getHideFilters() == that.getHideFilters() &&
                shouldShowFavorite() == that.shouldShowFavorite() &&
                getShouldRequestServerFilters() == that.getShouldRequestServerFilters() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName()) &&
                getType() == that.getType() &&
                Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getButtons(), that.getButtons()) &&
                Objects.equals(getEmbeddedTemplateDocumentMetadata(), that.getEmbeddedTemplateDocumentMetadata()) &&
                Objects.equals(getParameterDocuments(), that.getParameterDocuments()) &&
                Objects.equals(getPrefetchDocumentRedirections(), that.getPrefetchDocumentRedirections());
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public List<DocumentMetadata> getEmbeddedTemplateDocumentMetadata() {
        return embeddedTemplateDocumentMetadata;
    }

    @Override
    public Map<String, Event> getEvents() {
        return events;
    }

    @Override
    public boolean getHideFilters() {
        return hideFilters;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public Map<String, JsonElement> getParameterDocuments() {
        return parameterTemplates;
    }

    @Override
    public List<Redirection> getPrefetchDocumentRedirections() {
        return prefetchDocumentRedirections;
    }

    public boolean getShouldRequestServerFilters() {
        return shouldRequestServerFilters;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Never returns null: a missing type reads as UNKNOWN.
     */
    @Override
    public TemplateType getType() {
        return this.type == null ? TemplateType.UNKNOWN : this.type;
    }

    /**
     * Always returns a new list, empty when buttons is null, keeping the order and dropping
     * buttons whose isHidden is true; [A, B hidden, C] gives [A, C]. Changing the result does not
     * touch buttons.
     */
    public List<ActionButtonModel> getVisibleButtons() {
        if (buttons == null) {
            return new ArrayList<>();
        } else {
            return buttons.stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
        }
    }

    /**
     * Hashes the same fields equals compares, through the same getters, so a null type hashes like
     * UNKNOWN.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(),
                getName(),
                getType(),
                getTitle(),
                getShouldRequestServerFilters(),
                getHideFilters(),
                shouldShowFavorite(),
                getButtons(),
                getEmbeddedTemplateDocumentMetadata(),
                getParameterDocuments(),
                getPrefetchDocumentRedirections());
    }

    /**
     * Always false, whatever the fields hold.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    public void setButtons(List<ActionButtonModel> buttons) {
        this.buttons = buttons;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same flag as getShouldRequestServerFilters, through the interface method.
     */
    @Override
    public boolean shouldRequestServerFilters() {
        return shouldRequestServerFilters;
    }

    @Override
    public boolean shouldShowFavorite() {
        return showFavorites;
    }

    /**
     * Callback that receives a loaded TemplateModel; this class only declares it.
     */
    public interface TemplateListener {
        void onTemplateLoaded(TemplateModel model);
    }
}
