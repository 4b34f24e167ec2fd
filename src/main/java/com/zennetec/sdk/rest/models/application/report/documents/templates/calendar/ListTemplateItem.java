/*
 * Calendar list entry that extends the shared template item with date-field names, event type,
 * action, location, phone and pin color, all bound to JSON names through Gson. Its package-private
 * fields and public no-argument constructor let ListTemplateItem$$Parcelable read and write it
 * directly. Equality, hashing and cloning all extend the parent's behavior with these seven
 * fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ListTemplateItem extends SGVItem {

    @SerializedName("StartDateField")
    String startDateField;

    @SerializedName("EndDateField")
    String endDateField;

    @SerializedName("EventType")
    String eventType;

    @SerializedName("Action")
    ActionModel actionModel;

    @SerializedName("Location")
    Location location;

    @SerializedName("Phone")
    Phone phone;

    @SerializedName("PinColor")
    String pinColor;

    public ListTemplateItem(){}

    /**
     * Backs clone. The seven fields are assigned by reference from the source's getters, so the
     * action, location and phone objects are shared between the original and its copy.
     */
    private ListTemplateItem(ListTemplateItem listTemplateItem){
        super(listTemplateItem);
        actionModel = listTemplateItem.getActionModel();
        eventType = listTemplateItem.getEventType();
        startDateField = listTemplateItem.getStartDateField();
        endDateField = listTemplateItem.getEndDateField();
        pinColor = listTemplateItem.getPinColor();
        phone = listTemplateItem.getPhone();
        location = listTemplateItem.getLocation();
    }

    @Override
    public ListTemplateItem clone() {
        return new ListTemplateItem(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListTemplateItem)) return false;
        if (!super.equals(o)) return false;
        ListTemplateItem that = (ListTemplateItem) o;
        // True only when the parent's equality holds and all seven fields match. Objects.equals
        // makes each comparison null-safe, so two null pin colors count as equal.
        return !(!Objects.equals(getEventType(),that.getEventType()) ||
                !Objects.equals(getStartDateField(),that.getStartDateField()) ||
                !Objects.equals(getEndDateField(),that.getEndDateField())  ||
                !Objects.equals(getActionModel(),that.getActionModel()) ||
                !Objects.equals(getLocation(),that.getLocation()) ||
                !Objects.equals(getPhone(), that.getPhone()) ||
                !Objects.equals(getPinColor(), that.getPinColor()));

    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    @Override
    public FormScreenTemplateModel getEmbeddedFormScreen(String subtemplateId, List<DocumentMetadata> metadataList){
        FormScreenTemplateModel formScreenTemplateModel = super.getEmbeddedFormScreen(subtemplateId, metadataList);
        // Falls back to the action's template only when the parent finds no embedded form and the
        // action is of the TEMPLATE type. The casts assume that such an action is a
        // TemplateActionModel whose template is a FormScreenTemplateModel. If neither source
        // applies, the result is null.
        if(formScreenTemplateModel == null && actionModel != null && actionModel.getType() == ActionType.TEMPLATE){
            formScreenTemplateModel = (FormScreenTemplateModel)((TemplateActionModel)actionModel).getTemplateModel();
        }
        return formScreenTemplateModel;
    }

    public String getEndDateField() {
        return endDateField;
    }

    public String getEventType() {
        return eventType;
    }

    @Override
    protected SGVItemType getItemType() {
        return SGVItemType.LIST;
    }

    public Location getLocation() {
        return location;
    }

    public Phone getPhone() { return phone; }

    public String getPinColor() {
        return pinColor;
    }

    public String getStartDateField() {
        return startDateField;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, on top of the parent hash, so equal
        // items always produce equal hash codes.
        return Objects.hash(super.hashCode(), getEventType(), getStartDateField(), getEndDateField(), getActionModel(), getLocation(), getPhone(), getPinColor());
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
