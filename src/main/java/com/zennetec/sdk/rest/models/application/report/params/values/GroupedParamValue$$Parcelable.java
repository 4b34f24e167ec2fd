/*
 * Converts a GroupedParamValue to and from an Android Parcel for the Parceler library. It has the
 * same record layout as the other value wrappers, except that filterValue and value are lists of
 * ParamValue. Each element of those lists is handed to ParamValue$$Parcelable with the same
 * IdentityCollection and flags. The static write and read must handle the fields in one fixed
 * order: identity, displayValue, filterValue, encryptionField, filterCategories, encryptionTable,
 * id, type, value, sortingValue, and finally encryptionContext as JSON. Changing the order on one
 * side without the other corrupts every field that follows.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class GroupedParamValue$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue> {

    /**
     * Android uses this static field to rebuild the wrapper. Each call reads with a new
     * IdentityCollection, so identities from another parcel never resolve here.
     */
    public static final Parcelable.Creator<GroupedParamValue$$Parcelable> CREATOR = new Parcelable.Creator<GroupedParamValue$$Parcelable>() {
        @Override
        public GroupedParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedParamValue$$Parcelable(GroupedParamValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GroupedParamValue$$Parcelable[] newArray(int size) {
            return new GroupedParamValue$$Parcelable[size];
        }
    };

    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private GroupedParamValue groupedParamValue;

    public GroupedParamValue$$Parcelable(GroupedParamValue groupedParamValue) {
        this.groupedParamValue = groupedParamValue;
    }

    @Override
    public GroupedParamValue getParcel() {
        return groupedParamValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection for each top-level write keeps identity numbering local to this parcel,
        // matching the new collection used by CREATOR.
        write(groupedParamValue, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The identity is always written first. An object already in the context gets only its
     * identity and no fields. A new object is registered by context.put and then written in full.
     */
    public static void write(GroupedParamValue groupedParamValue, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(groupedParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = context.put(groupedParamValue);
            parcel.writeInt(identity);
            parcel.writeString(groupedParamValue.displayValue);
            // A null filterValue writes -1. Otherwise the size is written, followed by each
            // element's full record. For example, two elements write 2 and then the first and
            // second records in list order.
            if (groupedParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedParamValue.filterValue.size());
                for (ParamValue paramValue : groupedParamValue.filterValue) {
                    // Each element is written with the same context, so nested objects are
                    // numbered in the same identity space as this group.
                    ParamValue$$Parcelable.write(paramValue, parcel, flags, context);
                }
            }
            parcel.writeString(groupedParamValue.encryptionField);
            // A null list writes -1. An empty list writes 0 and reads back as an empty list, not
            // null.
            if (groupedParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedParamValue.filterCategories.size());
                for (String string : groupedParamValue.filterCategories) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(groupedParamValue.encryptionTable);
            parcel.writeString(groupedParamValue.id);
            parcel.writeString(groupedParamValue.type);
            // value uses the same size-or-minus-one layout as filterValue, and its elements also
            // go through ParamValue$$Parcelable.
            if (groupedParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedParamValue.value.size());
                for (ParamValue paramValue : groupedParamValue.value) {
                    ParamValue$$Parcelable.write(paramValue, parcel, flags, context);
                }
            }
            if (groupedParamValue.sortingValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedParamValue.sortingValue.size());
                // Sort entries share the context too, so an entry referenced again later is
                // written only as its identity.
                for (ListParamFilterValue.ItemSortings itemSortings : groupedParamValue.sortingValue) {
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, flags, context);
                }
            }
            // encryptionContext is written last as JSON. read calls fromParcel at the same
            // position.
            JsonParcelSerializer field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer = new JsonParcelSerializer();
            field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer.writeJson(groupedParamValue.encryptionContext, parcel);
        }
    }

    /**
     * Reads the leading identity. An identity already in the collection returns the earlier
     * instance without reading any fields. One that is still reserved raises
     * ParcelerRuntimeException.
     */
    public static GroupedParamValue read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        GroupedParamValue object;
        if (context.containsKey(identity)) {
            if(context.isReserved(identity)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = (GroupedParamValue) context.get(identity);
        } else {
            // The package-private no-argument constructor creates an empty instance, and the reads
            // below fill its fields directly.
            object = new GroupedParamValue();

            // The object is stored under a new reserved key before its fields are read, and under
            // the parcel identity only once every field has been read.
            int key = context.reserve();
            context.put(key, object);

            object.displayValue = parcel.readString();
            int length$0$$java_util_ArrayList$filterValue;
            length$0$$java_util_ArrayList$filterValue = parcel.readInt();
            ArrayList arraylist$elements$$java_util_ArrayList$filterValue;
            // A negative count restores null. A count of zero gives an empty list, and any other
            // count reads that many element records in order.
            if (length$0$$java_util_ArrayList$filterValue < 0) {
                arraylist$elements$$java_util_ArrayList$filterValue = null;
            } else {
                arraylist$elements$$java_util_ArrayList$filterValue = new ArrayList(length$0$$java_util_ArrayList$filterValue);
                for (int i$0$$java_util_ArrayList$filterValue = 0; i$0$$java_util_ArrayList$filterValue < length$0$$java_util_ArrayList$filterValue; i$0$$java_util_ArrayList$filterValue++) {
                    ParamValue elements$0$$java_util_ArrayList$filterValue = null;
                    // The element's own read starts with its identity, so an element written
                    // earlier in this parcel comes back as that same instance.
                    elements$0$$java_util_ArrayList$filterValue = ParamValue$$Parcelable.read(parcel, context);
                    arraylist$elements$$java_util_ArrayList$filterValue.add(elements$0$$java_util_ArrayList$filterValue);
                }
            }
            object.filterValue = arraylist$elements$$java_util_ArrayList$filterValue;
            object.encryptionField = parcel.readString();
            int length$0$$java_lang_String$filterCategories;
            length$0$$java_lang_String$filterCategories = parcel.readInt();
            ArrayList arraylist$elements$$java_lang_String$filterCategories;
            if (length$0$$java_lang_String$filterCategories < 0) {
                arraylist$elements$$java_lang_String$filterCategories = null;
            } else {
                arraylist$elements$$java_lang_String$filterCategories = new ArrayList(length$0$$java_lang_String$filterCategories);
                for (int i$0$$java_lang_String$filterCategories = 0; i$0$$java_lang_String$filterCategories < length$0$$java_lang_String$filterCategories; i$0$$java_lang_String$filterCategories++) {
                    String elements$0$$java_lang_String$filterCategories = null;
                    elements$0$$java_lang_String$filterCategories = parcel.readString();
                    arraylist$elements$$java_lang_String$filterCategories.add(elements$0$$java_lang_String$filterCategories);
                }
            }
            object.filterCategories = arraylist$elements$$java_lang_String$filterCategories;
            object.encryptionTable = parcel.readString();
            object.id = parcel.readString();
            object.type = parcel.readString();
            int length$0$$java_util_ArrayList$value;
            length$0$$java_util_ArrayList$value = parcel.readInt();
            ArrayList arraylist$elements$$java_util_ArrayList$value;
            // This mirrors the value branch of write. The count comes first, and the list is null
            // when the count is negative.
            if (length$0$$java_util_ArrayList$value < 0) {
                arraylist$elements$$java_util_ArrayList$value = null;
            } else {
                arraylist$elements$$java_util_ArrayList$value = new ArrayList(length$0$$java_util_ArrayList$value);
                for (int i$0$$java_util_ArrayList$value = 0; i$0$$java_util_ArrayList$value < length$0$$java_util_ArrayList$value; i$0$$java_util_ArrayList$value++) {
                    ParamValue elements$0$$java_util_ArrayList$value = null;
                    elements$0$$java_util_ArrayList$value = ParamValue$$Parcelable.read(parcel, context);
                    arraylist$elements$$java_util_ArrayList$value.add(elements$0$$java_util_ArrayList$value);
                }
            }
            object.value = arraylist$elements$$java_util_ArrayList$value;
            int length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = parcel.readInt();
            ArrayList arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            if (length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue < 0) {
                arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = null;
            } else {
                arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = new ArrayList(length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue);
                for (int i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = 0; i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue < length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue; i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue++) {
                    ListParamFilterValue.ItemSortings elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = null;
                    elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, context);
                    arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue.add(elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue);
                }
            }
            object.sortingValue = arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            JsonParcelSerializer _MAPPER$$application_report_params_values_ParamValue$encryptionContext = null;
            _MAPPER$$application_report_params_values_ParamValue$encryptionContext = new JsonParcelSerializer();
            // This must remain the final read, after sortingValue, to match writeJson as the final
            // write.
            object.encryptionContext = _MAPPER$$application_report_params_values_ParamValue$encryptionContext.fromParcel(parcel);
            // The object becomes reachable under its written identity only here, after all of its
            // fields are set.
            context.put(identity, object);
        }
        return object;
    }

}
