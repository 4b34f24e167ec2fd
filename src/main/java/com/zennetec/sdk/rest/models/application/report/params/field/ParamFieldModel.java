/*
 * Describes one report parameter field as the server sends it in JSON, with each field bound to
 * its JSON name through Gson annotations and carried between Android components by its Parcelable
 * wrapper. ParamType maps the raw type text to the ServerParamValue classes used for that type's
 * values. getDefaultValue turns the input's default JSON into a ParamValue with the injected Gson.
 * Grouped fields nest further models of the same kind, and clone, equals and hashCode all walk
 * them. gson is set only by the injection in the no-argument constructor, since it is transient
 * and neither deserialized nor parcelled.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.application.report.params.values.server.BooleanServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.DateServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.DecimalServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.GroupedServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.IntegerServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyBooleanServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyDateServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyDecimalServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyImageServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyIntegerServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyListServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyLocationServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyStringServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ListFilterServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ListServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LocationServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.MultiEntryServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.RelativeUrlServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.StringServerParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import core.AppManager;

import logging.Logger2;

/**
 * Model for a single parameter field element.
 */
@Parcel
public class ParamFieldModel {

    /**
     * Same text as the JSON name bound to the type field below.
     */
    public static final String TYPE_KEY = "Type";

    /**
     * Each constant pairs the type text the server sends with the ServerParamValue class for that
     * type and a legacy class. SEARCH_LIST reuses the string classes, and several constants use
     * one class in both slots.
     */
    public enum ParamType {
        UNSUPPORTED("", ServerParamValue.class, ServerParamValue.class),
        TEXT("Text", StringServerParamValue.class, LegacyStringServerParamValue.class),
        DECIMAL("Decimal", DecimalServerParamValue.class, LegacyDecimalServerParamValue.class),
        NUMERIC("Numeric", IntegerServerParamValue.class, LegacyIntegerServerParamValue.class),
        LIST("List", ListServerParamValue.class, LegacyListServerParamValue.class),
        SEARCH_LIST("SearchList", StringServerParamValue.class, LegacyStringServerParamValue.class),
        BOOLEAN("Boolean", BooleanServerParamValue.class, LegacyBooleanServerParamValue.class),
        DATE("Date", DateServerParamValue.class, LegacyDateServerParamValue.class),
        IMAGE("Image", ImageServerParamValue.class, LegacyImageServerParamValue.class),
        LOCATION("Location", LocationServerParamValue.class, LegacyLocationServerParamValue.class),
        RELATIVE_URL("InstanceRelativeURL", RelativeUrlServerParamValue.class, RelativeUrlServerParamValue.class),
        GROUPED("Grouped", GroupedServerParamValue.class, GroupedServerParamValue.class),
        MULTI_ENTRY("MultiEntry", MultiEntryServerParamValue.class, MultiEntryServerParamValue.class),
        FilterCriteriaType("Filter", ListFilterServerParamValue.class, ListFilterServerParamValue.class);



        private String value;
        private Class<? extends ServerParamValue> classOf;

        private Class<? extends ServerParamValue> legacyClassOf;

        ParamType(String value, Class<? extends ServerParamValue> classOf, Class<? extends ServerParamValue> legacyClassOf) {
            this.value = value;
            this.classOf = classOf;
            this.legacyClassOf = legacyClassOf;
        }

        /**
         * Matches either the server text or the constant name, case-sensitively, in declaration
         * order with the first match winning. For example "SearchList" and "SEARCH_LIST" both give
         * SEARCH_LIST, while "searchlist", null or any unknown text give UNSUPPORTED.
         */
        public static ParamType parse(String type) {
            for (ParamType paramType : ParamType.values()) {
                if (paramType.value.equals(type) || paramType.name().equals(type))
                    return paramType;
            }
            return UNSUPPORTED;
        }

        public Class<? extends ServerParamValue> getClassOf() {
            return classOf;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Injected by the no-argument constructor. Being transient, Gson skips it and the Parcelable
     * wrapper never writes it, yet getDefaultValue needs it.
     */
    transient Gson gson;

    @SerializedName("EncryptionContext")
    JsonElement encryptionContext;
    @SerializedName("EncryptionField")
    String encryptionField;
    @SerializedName("EncryptionTable")
    String encryptionTable;
    @SerializedName("GroupedFields")
    List<ParamFieldModel> groupedFields;
    @SerializedName("Input")
    Input input;
    @SerializedName("IsMandatory")
    boolean isMandatory;
    @SerializedName("IsMultiEntry")
    boolean isMultiEntry;
    @SerializedName("ListId")
    String listId;
    @SerializedName("MaxEntries")
    int maxEntries;
    @SerializedName(value = "Message")
    String message;
    @SerializedName("Name")
    String name;
    @SerializedName("Ordinal")
    int ordinal;
    @SerializedName("List")
    ParamList paramList;
    @SerializedName("SearchParameterName")
    String searchParamName;
    @SerializedName("Type")
    String type;
    @SerializedName("ValidationRules")
    List<ValidationRule> validationRules;
    @SerializedName("Visualization")
    Visualization visualization;
    /**
     * Defaults to true, so when Gson builds the model through the no-argument constructor and the
     * JSON has no IsVisible key, the field stays visible.
     */
    @SerializedName("IsVisible")
    boolean isVisible = true;
    @SerializedName("Id")
    String id;
    @SerializedName("Dependencies")
    List<FieldDependency> dependencies;


    /**
     * Copies every field into a freshly injected instance, and a null groupedFields stays null in
     * the copy. paramList is cloned and groupedFields is rebuilt by cloning each child
     * recursively. visualization, input, validationRules, dependencies and encryptionContext
     * remain the same objects as in the original, so changes made through them show in both.
     */
    @Override
    public ParamFieldModel clone() {
        ParamFieldModel clone = new ParamFieldModel();
        clone.id = id;
        clone.name = name;
        clone.type = type;
        clone.visualization = visualization;
        clone.ordinal = ordinal;
        clone.input = input;
        clone.isMandatory = isMandatory;
        clone.isVisible = isVisible;
        clone.validationRules = validationRules;
        clone.listId = listId;
        clone.dependencies = dependencies;
        clone.paramList = paramList != null? paramList.clone() : null;
        clone.message = message;
        clone.searchParamName = searchParamName;
        clone.isMultiEntry = isMultiEntry;
        clone.maxEntries = maxEntries;
        clone.encryptionTable = encryptionTable;
        clone.encryptionField = encryptionField;
        clone.encryptionContext = encryptionContext;
        if (groupedFields != null) {
            List<ParamFieldModel> groupedFieldsCopy = new ArrayList<>();
            for (ParamFieldModel groupedField : groupedFields) {
                groupedFieldsCopy.add(groupedField.clone());
            }
            clone.groupedFields = groupedFieldsCopy;
        }
        return clone;
    }

    /**
     * Runs member injection through the application component, which sets gson. Instances built by
     * Gson through this constructor and by the Parcelable reader pass through here.
     */
    public ParamFieldModel() {
        AppManager.getInstance().getComponent().inject(this);
    }

    /**
     * Chains to the no-argument constructor so that gson is injected before the three values are
     * set.
     */
    public ParamFieldModel(String id, String type, String name) {
        this();
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public ParamFieldModel(String id) {
        this.id = id;
    }

    public ParamFieldModel(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Compares every data field except the transient gson. Lists compare element by element in
     * order, and grouped fields compare recursively through this same method. hashCode uses the
     * same fields, so equal models hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParamFieldModel that = (ParamFieldModel) o;
        return ordinal == that.ordinal &&
                isMandatory == that.isMandatory &&
                isVisible == that.isVisible &&
                isMultiEntry == that.isMultiEntry &&
                maxEntries == that.maxEntries &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(visualization, that.visualization) &&
                Objects.equals(input, that.input) &&
                Objects.equals(validationRules, that.validationRules) &&
                Objects.equals(listId, that.listId) &&
                Objects.equals(dependencies, that.dependencies) &&
                Objects.equals(message, that.message) &&
                Objects.equals(paramList, that.paramList) &&
                Objects.equals(searchParamName, that.searchParamName) &&
                Objects.equals(groupedFields, that.groupedFields) &&
                Objects.equals(encryptionTable, that.encryptionTable) &&
                Objects.equals(encryptionField, that.encryptionField) &&
                Objects.equals(encryptionContext, that.encryptionContext);
    }

    /**
     * Expects input to be set. When its default is present and not JSON null, the default is
     * wrapped with this field's id and ParamValueConverter builds the ParamValue for this field.
     * For example, a default of 5 on field "qty" becomes {"Id":"qty","Value":5} before conversion.
     * Otherwise the result is null.
     */
    public ParamValue getDefaultValue() {
        if (input.getDefaultValue() != null && !input.getDefaultValue().isJsonNull()) {
            JsonObject defaultParamValue = new JsonObject();
            defaultParamValue.addProperty("Id", id);
            defaultParamValue.add("Value", input.getDefaultValue());
            return ParamValueConverter.fromJsonElement(gson, defaultParamValue, this);
        }
        return null;
    }

    public JsonElement getEncryptionContext() {
        return encryptionContext;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public List<ParamFieldModel> getGroupedFields() {
        return groupedFields;
    }

    public String getId() {
        return id;
    }

    public Input getInput() {
        return input;
    }

    public String getListId() {
        return listId;
    }

    /**
     * A stored value of 0 or below means no limit and is returned as Integer.MAX_VALUE, while 5 is
     * returned as 5. A missing MaxEntries key leaves the field at 0, so no limit is the default.
     */
    public int getMaxEntries() {
        return maxEntries <= 0 ? Integer.MAX_VALUE : maxEntries;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public ParamList getParamList() {
        return paramList;
    }

    /**
     * Derived from the raw type text on each call; ParamType.parse decides the match, and unknown
     * text gives UNSUPPORTED.
     */
    public ParamType getParamType() {
        return ParamType.parse(type);
    }

    public String getSearchParamName() {
        return searchParamName;
    }

    public String getType() {
        return type;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, visualization, ordinal, input, isMandatory, isVisible, isMultiEntry, maxEntries, validationRules, listId, dependencies, message, paramList, searchParamName, groupedFields, encryptionTable, encryptionField, encryptionContext);
    }

    /**
     * True whenever a list object is attached, even an empty one.
     */
    public boolean hasList() {
        return paramList != null;
    }

    /**
     * Not the inverse of hasList: an attached list whose isEmpty is true makes both hasList and
     * hasNoList return true.
     */
    public boolean hasNoList() {
        return paramList == null || paramList.isEmpty();
    }

    /**
     * A null or empty fieldId, or no dependencies, gives false. Otherwise the result is true as
     * soon as one dependency's id equals fieldId, compared in a null-safe way.
     */
    public boolean isDependentTo(String fieldId) {
        if (!TextUtils.isEmpty(fieldId) && dependencies != null) {
            for (FieldDependency dependency : dependencies) {
                if (TextUtils.equals(dependency.id, fieldId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first validation rule whose type is exactly "maxcount" decides. A value of 1 means
     * single select, and any other number (say 3 or 0) means multiselect. Text that does not parse
     * is logged and also treated as multiselect, as is the case of no rules or no such rule.
     */
    public boolean isListMultiselect() {
        if(validationRules!=null) {
            for (ValidationRule rule : validationRules) {
                if (TextUtils.equals(rule.getType(), "maxcount")) {
                    try {
                        return Integer.parseInt(rule.getValue()) != 1;
                    } catch (NumberFormatException ex) {
                        Logger2.logException(ex);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isMultiEntry() {
        return isMultiEntry;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * A non-empty list replaces paramList with a new ParamList tagged with this field's listId. A
     * null or empty list clears paramList, so hasList then returns false.
     */
    public void setList(List<ParamListItem> items) {
        if (items != null && !items.isEmpty()) {
            paramList = new ParamList();
            paramList.setId(listId);
            paramList.setItems(items);
        } else {
            paramList = null;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMultiEntry(boolean multiEntry) {
        this.isMultiEntry = multiEntry;
    }

}
