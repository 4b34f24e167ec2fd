/*
 * Converts a GroupedSearchListParamValue to and from an Android Parcel for the Parceler library
 * through ParcelWrapper. filterValue and value hold SearchListValue elements, and each one is
 * delegated to SearchListValue$$Parcelable with the IdentityCollection that this wrapper also
 * uses. Every object starts with an integer identity. A repeated object is written as that number
 * alone, and read returns the instance it already built for that number. write and read go through
 * identity, displayValue, filterValue, encryptionField, filterCategories, encryptionTable, id,
 * type, value, sortingValue and encryptionContext in that order, so both sides must change
 * together.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class GroupedSearchListParamValue$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.GroupedSearchListParamValue> {

    /**
     * Android reads this static field to recreate the wrapper. Each call uses a new
     * IdentityCollection, so identity numbers are only meaningful within one parcel.
     */
    public static final Parcelable.Creator<GroupedSearchListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<GroupedSearchListParamValue$$Parcelable>() {
        @Override
        public GroupedSearchListParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new GroupedSearchListParamValue$$Parcelable(GroupedSearchListParamValue$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public GroupedSearchListParamValue$$Parcelable[] newArray(int size) {
            return new GroupedSearchListParamValue$$Parcelable[size];
        }
    };

    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private GroupedSearchListParamValue groupedSearchListParamValue;

    public GroupedSearchListParamValue$$Parcelable(GroupedSearchListParamValue groupedSearchListParamValue) {
        this.groupedSearchListParamValue = groupedSearchListParamValue;
    }

    @Override
    public GroupedSearchListParamValue getParcel() {
        return groupedSearchListParamValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The identity collection is created here for each top-level write, the same way CREATOR
        // creates one for each read.
        write(groupedSearchListParamValue, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the identity first. If context.getKey finds the object, nothing else is written.
     * Otherwise context.put assigns a new identity, which is written ahead of the full field
     * sequence.
     */
    public static void write(GroupedSearchListParamValue groupedSearchListParamValue, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(groupedSearchListParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = context.put(groupedSearchListParamValue);
            parcel.writeInt(identity);
            parcel.writeString(groupedSearchListParamValue.displayValue);
            // The list is written as a size followed by that many SearchListValue records, or as
            // -1 when it is null. For example, an empty list writes just 0, and one item writes 1
            // and then that item's record.
            if (groupedSearchListParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedSearchListParamValue.filterValue.size());
                for (SearchListValue searchListValue : groupedSearchListParamValue.filterValue) {
                    // Passing the same context means a SearchListValue that also appears in value
                    // is written in full only the first time it is met.
                    SearchListValue$$Parcelable.write(searchListValue, parcel, flags, context);
                }
            }
            parcel.writeString(groupedSearchListParamValue.encryptionField);
            // The category strings use the same size-or-minus-one prefix. ["x"] writes 1 and then
            // "x".
            if (groupedSearchListParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedSearchListParamValue.filterCategories.size());
                for (String string : groupedSearchListParamValue.filterCategories) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(groupedSearchListParamValue.encryptionTable);
            parcel.writeString(groupedSearchListParamValue.id);
            parcel.writeString(groupedSearchListParamValue.type);
            // value uses the same layout as filterValue, so read expects another count followed by
            // SearchListValue records at this point.
            if (groupedSearchListParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedSearchListParamValue.value.size());
                for (SearchListValue searchListValue : groupedSearchListParamValue.value) {
                    SearchListValue$$Parcelable.write(searchListValue, parcel, flags, context);
                }
            }
            if (groupedSearchListParamValue.sortingValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groupedSearchListParamValue.sortingValue.size());
                // Sort entries are delegated with the shared context and flags, like the other
                // nested objects.
                for (ListParamFilterValue.ItemSortings itemSortings : groupedSearchListParamValue.sortingValue) {
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, flags, context);
                }
            }
            // JSON for encryptionContext is always the last thing written, and read expects it
            // after the sort entries.
            JsonParcelSerializer field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer = new JsonParcelSerializer();
            field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer.writeJson(groupedSearchListParamValue.encryptionContext, parcel);
        }
    }

    /**
     * Reads the identity that write emitted first. If it is already known, the earlier instance is
     * returned and no fields are read. If it is known but still reserved, ParcelerRuntimeException
     * is thrown instead.
     */
    public static GroupedSearchListParamValue read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        GroupedSearchListParamValue object;
        if (context.containsKey(identity)) {
            if(context.isReserved(identity)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = (GroupedSearchListParamValue) context.get(identity);
        } else {
            // The package-private no-argument constructor creates an empty instance, and its
            // fields are assigned directly below.
            object = new GroupedSearchListParamValue();

            // The instance is stored under a freshly reserved key before the nested reads run. It
            // is stored under the parcel identity only after the last field has been read.
            int key = context.reserve();
            context.put(key, object);

            object.displayValue = parcel.readString();
            int length$0$$java_util_ArrayList$filterValue;
            length$0$$java_util_ArrayList$filterValue = parcel.readInt();
            ArrayList arraylist$elements$$java_util_ArrayList$filterValue;
            // A negative count restores a null filterValue. Otherwise a list with exactly that
            // many elements is built, in write order.
            if (length$0$$java_util_ArrayList$filterValue < 0) {
                arraylist$elements$$java_util_ArrayList$filterValue = null;
            } else {
                arraylist$elements$$java_util_ArrayList$filterValue = new ArrayList(length$0$$java_util_ArrayList$filterValue);
                for (int i$0$$java_util_ArrayList$filterValue = 0; i$0$$java_util_ArrayList$filterValue < length$0$$java_util_ArrayList$filterValue; i$0$$java_util_ArrayList$filterValue++) {
                    SearchListValue elements$0$$java_util_ArrayList$filterValue = null;
                    // The nested read shares the context, so an item written earlier as a bare
                    // identity resolves to the instance that was already rebuilt.
                    elements$0$$java_util_ArrayList$filterValue = SearchListValue$$Parcelable.read(parcel, context);
                    arraylist$elements$$java_util_ArrayList$filterValue.add(elements$0$$java_util_ArrayList$filterValue);
                }
            }
            object.filterValue = arraylist$elements$$java_util_ArrayList$filterValue;
            object.encryptionField = parcel.readString();
            int length$0$$java_lang_String$filterCategories;
            length$0$$java_lang_String$filterCategories = parcel.readInt();
            ArrayList arraylist$elements$$java_lang_String$filterCategories;
            // A negative count gives null, a count of zero gives an empty list, and a positive
            // count reads that many strings.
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
            // This mirrors the value branch of write, with a count or -1 followed by
            // SearchListValue records.
            if (length$0$$java_util_ArrayList$value < 0) {
                arraylist$elements$$java_util_ArrayList$value = null;
            } else {
                arraylist$elements$$java_util_ArrayList$value = new ArrayList(length$0$$java_util_ArrayList$value);
                for (int i$0$$java_util_ArrayList$value = 0; i$0$$java_util_ArrayList$value < length$0$$java_util_ArrayList$value; i$0$$java_util_ArrayList$value++) {
                    SearchListValue elements$0$$java_util_ArrayList$value = null;
                    elements$0$$java_util_ArrayList$value = SearchListValue$$Parcelable.read(parcel, context);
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
                    // Sort entries are read with the same context, so identities seen earlier in
                    // the parcel resolve to existing instances.
                    elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, context);
                    arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue.add(elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue);
                }
            }
            object.sortingValue = arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            JsonParcelSerializer _MAPPER$$application_report_params_values_ParamValue$encryptionContext = null;
            _MAPPER$$application_report_params_values_ParamValue$encryptionContext = new JsonParcelSerializer();
            // Reads the trailing JSON that writeJson produced, so it must stay after the
            // sortingValue read.
            object.encryptionContext = _MAPPER$$application_report_params_values_ParamValue$encryptionContext.fromParcel(parcel);
            // Only now is the finished object stored under the identity read at the start, after
            // every field has been filled.
            context.put(identity, object);
        }
        return object;
    }

}
