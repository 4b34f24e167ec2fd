/*
 * Packs a ParamFieldModel into an Android Parcel and rebuilds it, so the model can be passed
 * wherever Android takes a Parcelable. The wrapper instance holds one model. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. The
 * nested wrappers for Visualization, ValidationRule, FieldDependency, Input and ParamList share
 * that collection, as does the recursion into grouped fields. Each object is written once, and
 * later appearances write only its integer key, so repeated references come back as one instance.
 * The reader must take values in exactly the order the writer emits them, so a field added on one
 * side must be added on the other at the same position.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamList$$Parcelable;

import java.util.Iterator;

public class ParamFieldModel$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel> {

    /**
     * The wrapped model: writeToParcel parcels it and getParcel returns it.
     */
    private com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramFieldModel$$0;

    public ParamFieldModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramFieldModel$$2) {
        paramFieldModel$$0 = paramFieldModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write starts its own identity table, so keys begin afresh for every
        // parcel. createFromParcel does the same when reading, which keeps the keys on both sides
        // in step.
        write(paramFieldModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramFieldModel$$1,
        android.os.Parcel parcel$$1,
        int flags$$0,
        org.parceler.IdentityCollection parcelContext) {
        // getKey returns -1 for an object not yet written in this parcel. Any other value means
        // the object went out earlier, so only that key is written and the reader turns it back
        // into the same instance.
        int identity =
        parcelContext.getKey(
            paramFieldModel$$1);

        if ((identity) != (-1)) {
            parcel$$1.writeInt(identity);
        } else {
            // put assigns the next key and registers the model before any of its fields are
            // written. A grouped field or nested object that points back to this model is then
            // written as a key instead of recursing without end.
            int nextIdentity$$0 = parcelContext.put(paramFieldModel$$1);

            parcel$$1.writeInt(
                nextIdentity$$0);
            com.zennetec.sdk.rest.models.application.report.params.field.Visualization visualization =
            paramFieldModel$$1.visualization;

            Visualization$$Parcelable.write(
                visualization,
                parcel$$1,
                flags$$0,
                parcelContext);
            // A list goes out as a count followed by its elements, with -1 marking null so the
            // reader can tell null from empty. For two rules the parcel holds 2 and then two
            // ValidationRule records; an empty list holds just 0.
            java.util.List validationRules =
            paramFieldModel$$1.validationRules;

            if ((validationRules) == (null)) {
                parcel$$1.writeInt(
                    -1);
            } else {
                parcel$$1.writeInt(
                    (validationRules.size()));

                Iterator iterator$$0 = paramFieldModel$$1.validationRules.iterator();

                while (iterator$$0.hasNext()) {
                    ValidationRule$$Parcelable.write(
                    (com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule)((iterator$$0.next())),
                    parcel$$1,
                    flags$$0,
                    parcelContext);
                }
            }

            parcel$$1.writeString(
                paramFieldModel$$1.encryptionField);
            // Booleans travel as 1 or 0, and read treats exactly 1 as true.
            parcel$$1.writeInt(
                ((paramFieldModel$$1.isVisible) ? (1) : (0)));
            parcel$$1.writeString(
                paramFieldModel$$1.type);
            parcel$$1.writeString(
                paramFieldModel$$1.message);

            java.util.List dependencies =
            paramFieldModel$$1.dependencies;

            if ((dependencies) == (null)) {
                parcel$$1.writeInt(
                    -1);
            } else {
                parcel$$1.writeInt(
                    (dependencies.size()));

                Iterator iterator$$1 = paramFieldModel$$1.dependencies.iterator();

                while (iterator$$1.hasNext()) {
                    FieldDependency$$Parcelable.write(
                    (com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency)((iterator$$1.next())),
                    parcel$$1,
                    flags$$0,
                    parcelContext);
                }
            }

            parcel$$1.writeString(
                paramFieldModel$$1.searchParamName);
            parcel$$1.writeString(
                paramFieldModel$$1.listId);

            com.zennetec.sdk.rest.models.application.report.params.field.Input input =
            paramFieldModel$$1.input;

            Input$$Parcelable.write(
                input,
                parcel$$1,
                flags$$0,
                parcelContext);
            parcel$$1.writeInt(
                ((paramFieldModel$$1.isMultiEntry) ? (1) : (0)));
            parcel$$1.writeInt(
                paramFieldModel$$1.maxEntries);
            parcel$$1.writeString(
                paramFieldModel$$1.name);

            com.zennetec.sdk.rest.models.application.report.params.ParamList paramList =
            paramFieldModel$$1.paramList;

            ParamList$$Parcelable.write(
                paramList,
                parcel$$1,
                flags$$0,
                parcelContext);

            // Grouped fields are themselves ParamFieldModels, so this calls write again with the
            // same context. A child already written in this parcel appears as its key only.
            java.util.List groupedFields =
            paramFieldModel$$1.groupedFields;

            if ((groupedFields) == (null)) {
                parcel$$1.writeInt(
                    -1);
            } else {
                parcel$$1.writeInt(
                    (groupedFields.size()));

                Iterator iterator$$2 = paramFieldModel$$1.groupedFields.iterator();

                while (iterator$$2.hasNext()) {
                    write(
                    (com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel)((iterator$$2.next())),
                    parcel$$1,
                    flags$$0,
                    parcelContext);
                }
            }

            parcel$$1.writeString(
                paramFieldModel$$1.encryptionTable);
            parcel$$1.writeString(
                paramFieldModel$$1.id);
            parcel$$1.writeInt(
                ((paramFieldModel$$1.isMandatory) ? (1) : (0)));
            parcel$$1.writeInt(
                paramFieldModel$$1.ordinal);

            // encryptionContext is a Gson JsonElement, which Parcel cannot hold directly, so
            // JsonParcelSerializer writes it. read must take it back with the same serializer's
            // fromParcel as its final step.
            com.google.gson.JsonElement encryptionContext =
            paramFieldModel$$1.encryptionContext;

            app.upload2.JsonParcelSerializer jsonParcelSerializer =
            new app.upload2.JsonParcelSerializer();

            jsonParcelSerializer.writeJson(
                encryptionContext,
                parcel$$1);
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel getParcel() {
        return paramFieldModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParamFieldModel$$Parcelable> CREATOR = new Creator<ParamFieldModel$$Parcelable>() {


        @Override
        public ParamFieldModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh IdentityCollection mirrors writeToParcel, so the keys read here match the
            // ones handed out while writing.
            return new ParamFieldModel$$Parcelable(
                    read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public ParamFieldModel$$Parcelable[] newArray(int size) {
            return new ParamFieldModel$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a model field by field in the exact order write emitted them. When the leading key
     * was already seen in this parcel, it returns the earlier instance instead.
     */
    public static com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel read(
        android.os.Parcel parcel$$7, org.parceler.IdentityCollection parcelContext) {

        int identity$$1 = parcel$$7.readInt();

        // A known key means this object was already built from this parcel, so the same instance
        // is returned. A key that is only reserved has no finished instance to return, so reading
        // stops with ParcelerRuntimeException.
        if (parcelContext.containsKey(identity$$1)) {
            if (parcelContext.isReserved(identity$$1)) {
                throw (new org.parceler.ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }

            return (com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel)
                parcelContext.get(identity$$1);
        }

        // The key is reserved and then filled with the empty model before any field is read, so
        // nested reads that hit this key get this instance back. This relies on the writer having
        // assigned keys in the same depth-first order.
        int nextIdentity = parcelContext.reserve();

        // The no-argument constructor also runs injection, which restores the transient gson field
        // that write never stores.
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
            paramFieldModel =
            new com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel();

        parcelContext.put(nextIdentity, paramFieldModel);

        com.zennetec.sdk.rest.models.application.report.params.field.Visualization visualization =
        Visualization$$Parcelable.read(
            parcel$$7,
            parcelContext);

        paramFieldModel.visualization = visualization;

        int validationRulesSize = parcel$$7.readInt();
        java.util.List<com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule> validationRules = null;

        // A negative count (the -1 written for null) leaves the list null, while 0 gives an empty
        // ArrayList.
        if ((validationRulesSize) < (0)) {
        } else {
            validationRules =
            new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule>(
                validationRulesSize);

            for (int index$$0 = 0; (index$$0) < (validationRulesSize); (index$$0)++) {
                validationRules.add(
                    ValidationRule$$Parcelable.read(
                        parcel$$7,
                        parcelContext));
            }
        }

        paramFieldModel.validationRules = validationRules;
        paramFieldModel.encryptionField = parcel$$7.readString();
        // Any value other than 1 reads as false.
        paramFieldModel.isVisible = ((parcel$$7.readInt()) == (1));
        paramFieldModel.type = parcel$$7.readString();
        paramFieldModel.message = parcel$$7.readString();

        int dependenciesSize = parcel$$7.readInt();
        java.util.List<com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency> dependencies = null;

        if ((dependenciesSize) < (0)) {
        } else {
            dependencies =
            new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency>(
                dependenciesSize);

            for (int index$$1 = 0; (index$$1) < (dependenciesSize); (index$$1)++) {
                dependencies.add(
                    FieldDependency$$Parcelable.read(
                        parcel$$7,
                        parcelContext));
            }
        }

        paramFieldModel.dependencies = dependencies;
        paramFieldModel.searchParamName = parcel$$7.readString();
        paramFieldModel.listId = parcel$$7.readString();

        com.zennetec.sdk.rest.models.application.report.params.field.Input input =
        Input$$Parcelable.read(
            parcel$$7,
            parcelContext);

        paramFieldModel.input = input;
        paramFieldModel.isMultiEntry = ((parcel$$7.readInt()) == (1));
        paramFieldModel.maxEntries = parcel$$7.readInt();
        paramFieldModel.name = parcel$$7.readString();

        com.zennetec.sdk.rest.models.application.report.params.ParamList paramList =
        ParamList$$Parcelable.read(
            parcel$$7,
            parcelContext);

        paramFieldModel.paramList = paramList;

        int groupedFieldsSize = parcel$$7.readInt();
        java.util.List<com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel> groupedFields = null;

        if ((groupedFieldsSize) < (0)) {
        } else {
            groupedFields =
            new java.util.ArrayList<com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel>(
                groupedFieldsSize);

            // Each grouped field is read recursively with the same context, mirroring the
            // recursion in write so the keys stay in step.
            for (int index$$2 = 0; (index$$2) < (groupedFieldsSize); (index$$2)++) {
                groupedFields.add(
                    read(
                        parcel$$7,
                        parcelContext));
            }
        }

        paramFieldModel.groupedFields = groupedFields;
        paramFieldModel.encryptionTable = parcel$$7.readString();
        paramFieldModel.id = parcel$$7.readString();
        paramFieldModel.isMandatory = ((parcel$$7.readInt()) == (1));
        paramFieldModel.ordinal = parcel$$7.readInt();
        app.upload2.JsonParcelSerializer jsonParcelSerializer = new app.upload2.JsonParcelSerializer();
        com.google.gson.JsonElement encryptionContext =
        jsonParcelSerializer.fromParcel(
            parcel$$7);

        paramFieldModel.encryptionContext = encryptionContext;
        // Stores the finished model under the key read from the parcel, so later references to
        // that key resolve to it.
        parcelContext.put(identity$$1, paramFieldModel);
        return paramFieldModel;
    }
}
