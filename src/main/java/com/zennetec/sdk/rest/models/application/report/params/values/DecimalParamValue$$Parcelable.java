/*
 * Converts a DecimalParamValue to and from an Android Parcel, and exposes it to the Parceler
 * library through ParcelWrapper. writeToParcel and CREATOR each create a new IdentityCollection
 * and pass it to the static write and read. Other wrappers call write and read directly with a
 * shared collection, so an object reached twice in one graph is written in full once and referred
 * to by its integer identity after that. write and read handle the same fields in the same fixed
 * order. A field added, removed or moved on one side must change on the other as well, or every
 * later value is read at the wrong position.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class DecimalParamValue$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue> {

    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side. Each
     * call reads with a new, empty IdentityCollection, so identity numbers never carry over from
     * one parcel to another.
     */
    public static final Parcelable.Creator<DecimalParamValue$$Parcelable> CREATOR = new Parcelable.Creator<DecimalParamValue$$Parcelable>() {
        @Override
        public DecimalParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DecimalParamValue$$Parcelable(DecimalParamValue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DecimalParamValue$$Parcelable[] newArray(int size) {
            return new DecimalParamValue$$Parcelable[size];
        }
    };

    /**
     * The wrapped model. The constructor sets it and getParcel returns it; nothing here changes
     * it.
     */
    private DecimalParamValue decimalParamValue;

    public DecimalParamValue$$Parcelable(DecimalParamValue decimalParamValue) {
        this.decimalParamValue = decimalParamValue;
    }

    @Override
    public DecimalParamValue getParcel() {
        return decimalParamValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection for each top-level write means identity numbering starts again for
        // every parcel, which matches the new collection CREATOR uses when reading.
        write(decimalParamValue, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content has no file descriptors that need special handling.
        return 0;
    }

    /**
     * Writes the identity first. If the context already holds the object, only that identity is
     * written and no fields follow. Otherwise context.put registers the object and returns a new
     * identity, which is written before the fields. flags and context are passed down to nested
     * wrappers.
     */
    public static void write(DecimalParamValue decimalParamValue, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(decimalParamValue);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = context.put(decimalParamValue);
            parcel.writeInt(identity);
            parcel.writeString(decimalParamValue.displayValue);
            // A nullable Double is written as a marker int: -1 for null with nothing after it, or
            // 1 followed by the double. For example, a filterValue of 2.5 writes 1 and then 2.5,
            // while null writes only -1.
            if (decimalParamValue.filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(decimalParamValue.filterValue);
            }
            parcel.writeString(decimalParamValue.encryptionField);
            // A list is written as its size, or -1 when it is null. An empty list writes 0 and
            // comes back as an empty list, not null. For example, ["a","b"] writes 2, then "a",
            // then "b".
            if (decimalParamValue.filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(decimalParamValue.filterCategories.size());
                for (String string : decimalParamValue.filterCategories) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(decimalParamValue.encryptionTable);
            parcel.writeString(decimalParamValue.id);
            parcel.writeString(decimalParamValue.type);
            if (decimalParamValue.value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(decimalParamValue.value);
            }
            if (decimalParamValue.sortingValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(decimalParamValue.sortingValue.size());
                // Each sort entry goes through its own wrapper with the same context, so an
                // ItemSortings that is also referenced elsewhere in the graph is written in full
                // only once.
                for (ListParamFilterValue.ItemSortings itemSortings : decimalParamValue.sortingValue) {
                    ListParamFilterValue$ItemSortings$$Parcelable.write(itemSortings, parcel, flags, context);
                }
            }
            // encryptionContext is written last, as JSON, by JsonParcelSerializer. read calls
            // fromParcel at the matching position, after sortingValue.
            JsonParcelSerializer field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer = new JsonParcelSerializer();
            field_json$$encryptionContext$$java_lang_Object_JsonParcelSerializer.writeJson(decimalParamValue.encryptionContext, parcel);
        }
    }

    /**
     * Reads the identity that write put first. If the collection already holds it, the earlier
     * instance is returned and no fields are read, so shared references stay shared. If that
     * identity is still marked reserved, ParcelerRuntimeException is thrown.
     */
    public static DecimalParamValue read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        DecimalParamValue object;
        if (context.containsKey(identity)) {
            if(context.isReserved(identity)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            object = (DecimalParamValue) context.get(identity);
        } else {
            // The package-private no-argument constructor creates an empty instance, and the reads
            // below fill its fields directly.
            object = new DecimalParamValue();

            // The object is stored under a newly reserved key before any field is read. It is
            // stored under the identity from the parcel only after the last field, at the end of
            // this branch.
            int key = context.reserve();
            context.put(key, object);

            object.displayValue = parcel.readString();
            int field_filterValue;
            field_filterValue = parcel.readInt();
            Double field_filterValue$$java_lang_Double;
            // Matches the -1/1 marker from write. A negative marker means null and no double
            // follows; reading a double anyway would shift every later field.
            if (field_filterValue < 0) {
                field_filterValue$$java_lang_Double = null;
            } else {
                field_filterValue$$java_lang_Double = parcel.readDouble();
            }
            object.filterValue = field_filterValue$$java_lang_Double;
            object.encryptionField = parcel.readString();
            int length$0$$java_lang_String$filterCategories;
            length$0$$java_lang_String$filterCategories = parcel.readInt();
            ArrayList arraylist$elements$$java_lang_String$filterCategories;
            // A negative count restores null. Otherwise exactly that many strings are read, in the
            // order they were written.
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
            int field_value;
            field_value = parcel.readInt();
            Double field_value$$java_lang_Double;
            if (field_value < 0) {
                field_value$$java_lang_Double = null;
            } else {
                field_value$$java_lang_Double = parcel.readDouble();
            }
            object.value = field_value$$java_lang_Double;
            int length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = parcel.readInt();
            ArrayList arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            if (length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue < 0) {
                arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = null;
            } else {
                arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = new ArrayList(length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue);
                for (int i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = 0; i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue < length$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue; i$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue++) {
                    ListParamFilterValue.ItemSortings elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = null;
                    // Nested reads share the context, so an entry that was written earlier as a
                    // bare identity resolves to the same instance.
                    elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue = ListParamFilterValue$ItemSortings$$Parcelable.read(parcel, context);
                    arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue.add(elements$0$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue);
                }
            }
            object.sortingValue = arraylist$elements$$com_zennetec_sdk_rest_models_application_report_params_values_ListParamFilterValue$ItemSortings$sortingValue;
            JsonParcelSerializer _MAPPER$$application_report_params_values_ParamValue$encryptionContext = null;
            _MAPPER$$application_report_params_values_ParamValue$encryptionContext = new JsonParcelSerializer();
            // This must stay the last read, to match writeJson as the last write.
            object.encryptionContext = _MAPPER$$application_report_params_values_ParamValue$encryptionContext.fromParcel(parcel);
            context.put(identity, object);
        }
        return object;
    }
}
