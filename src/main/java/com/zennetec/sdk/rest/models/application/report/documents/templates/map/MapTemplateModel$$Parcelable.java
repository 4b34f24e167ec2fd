/*
 * Writes a MapTemplateModel into an Android Parcel and rebuilds it, field by field, in one fixed
 * order that write and read must share. An IdentityCollection tracks each object already handled
 * in one pass, so an instance met twice is written once and afterwards referred to by its integer
 * key, and reading returns the same instance for that key. Nested objects go through their own
 * static write/read pairs using the same collection. Lists and the event map are written as a
 * count, or -1 for null, followed by the elements. Fields declared in superclasses are reached
 * through the package helper accessors, while CREATOR and writeToParcel wrap all this for the
 * platform.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.Footer$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.MapsUtil;

import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.upload2.JsonMapSerializer;

/**
 * Holds the wrapped model so it can be passed where a Parcelable is required; getParcel hands the
 * model back after unparcelling.
 */
public class MapTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel>
{

    private com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel mapTemplateModel$$0;
    /**
     * Each createFromParcel starts a new IdentityCollection, so shared identity only spans one
     * top-level parcel.
     */
    public static final Parcelable.Creator<MapTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<MapTemplateModel$$Parcelable>() {

        @Override
        public MapTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MapTemplateModel$$Parcelable(read(parcel , new IdentityCollection()));
        }

        @Override
        public MapTemplateModel$$Parcelable[] newArray(int size) {
            return new MapTemplateModel$$Parcelable[size] ;
        }

    }
    ;

    public MapTemplateModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel mapTemplateModel$$2) {
        mapTemplateModel$$0 = mapTemplateModel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(mapTemplateModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the model's key first. A key other than -1 means this instance was already written in
     * the current pass, so only the key goes out and read resolves it to the earlier object.
     * Otherwise the key returned by put is written, followed by every field. A Parcel has no field
     * names, so the sequence below must mirror read exactly: adding, removing or reordering a
     * field on one side only shifts every later value.
     */
    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel mapTemplateModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        int identity$$2 = parcelContext$$0 .getKey(mapTemplateModel$$1);
        if (identity$$2 != - 1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            parcel$$1 .writeInt(parcelContext$$0 .put(mapTemplateModel$$1));
        MapTemplateModel$ViewMappings$$Parcelable.write(mapTemplateModel$$1 .viewMappings, parcel$$1 , flags, parcelContext$$0);
        parcel$$1 .writeString(mapTemplateModel$$1 .defaultView);
        // Booleans travel as 1 or 0, and read treats any value other than 1 as false.
        parcel$$1 .writeInt(( ListTemplateModel$$PackageHelper.accessListTemplateModel$FG$showSingleGroupTitle(mapTemplateModel$$1))? 1 : 0);
        SGVGroup$$Parcelable.write(mapTemplateModel$$1 .headerGroup, parcel$$1 , flags, parcelContext$$0);
        Footer$$Parcelable.write(mapTemplateModel$$1 .footer, parcel$$1 , flags, parcelContext$$0);
        // itemViews and groups are written by the SGVTemplateModel converters, so their layout in
        // the parcel is whatever those converters write, and read calls fromParcel at the same
        // position.
        new SGVTemplateModel.ItemViewListConverter().toParcel(mapTemplateModel$$1 .itemViews, parcel$$1 );
        new SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>>().toParcel(mapTemplateModel$$1 .groups, parcel$$1 );
          // Null and empty lists stay distinct: null writes -1, while an empty list writes 0 and
          // no elements. Buttons and document metadata are written as ordinary Parcelables, while
          // redirections share this pass's identity collection.
          if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(mapTemplateModel$$1) == null) {
              parcel$$1 .writeInt(- 1);
          } else {
              parcel$$1 .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(mapTemplateModel$$1) .size());
            for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel actionButtonModel$$0 : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(mapTemplateModel$$1)) {
                  parcel$$1 .writeParcelable(actionButtonModel$$0, flags);
            }
          }
          if (mapTemplateModel$$1 .prefetchDocumentRedirections == null) {
              parcel$$1 .writeInt(- 1);
          } else {
              parcel$$1 .writeInt(mapTemplateModel$$1 .prefetchDocumentRedirections .size());
            for (com.zennetec.sdk.rest.models.general.Redirection redirection$$0 : mapTemplateModel$$1 .prefetchDocumentRedirections) {
                Redirection$$Parcelable.write(redirection$$0, parcel$$1 , flags, parcelContext$$0);
            }
          }
        parcel$$1 .writeInt(( BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(mapTemplateModel$$1))? 1 : 0);
        // parameterTemplates, a map of Gson JsonElements, is written by JsonMapSerializer, and
        // read reverses it with fromParcel at the same position.
        new JsonMapSerializer().toParcel(mapTemplateModel$$1 .parameterTemplates, parcel$$1 );
        parcel$$1 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(mapTemplateModel$$1));
          if (mapTemplateModel$$1 .embeddedTemplateDocumentMetadata == null) {
              parcel$$1 .writeInt(- 1);
          } else {
              parcel$$1 .writeInt(mapTemplateModel$$1 .embeddedTemplateDocumentMetadata .size());
            for (com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata documentMetadata$$0 : mapTemplateModel$$1 .embeddedTemplateDocumentMetadata) {
                  parcel$$1 .writeParcelable(documentMetadata$$0, flags);
            }
          }
        parcel$$1 .writeInt(( BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(mapTemplateModel$$1))? 1 : 0);
        parcel$$1 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(mapTemplateModel$$1));
        parcel$$1 .writeInt(( BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(mapTemplateModel$$1))? 1 : 0);
        // The type is written by its constant name. On read, a name that TemplateType does not
        // have makes Enum.valueOf throw.
        TemplateType templateType$$0 = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(mapTemplateModel$$1);
        parcel$$1 .writeString(( templateType$$0 == null)? null : templateType$$0.name());
        parcel$$1 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(mapTemplateModel$$1));
          // Each event entry is written as its key string followed by the Event as a Parcelable.
          // Entries go out in the map's iteration order, and read rebuilds them into a HashMap by
          // key.
          if (mapTemplateModel$$1 .events == null) {
              parcel$$1 .writeInt(- 1);
          } else {
              parcel$$1 .writeInt(mapTemplateModel$$1 .events .size());
              for (Map.Entry<java.lang.String, com.zennetec.sdk.rest.models.events.Event> entry$$0: mapTemplateModel$$1 .events .entrySet()) {
                  parcel$$1 .writeString(entry$$0.getKey());
                  parcel$$1 .writeParcelable(entry$$0.getValue(), flags);
              }
          }
        }
    }

    public com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel getParcel() {
        return mapTemplateModel$$0;
    }

    /**
     * Reads the key written by write. A key already present returns the instance built earlier in
     * this pass; a key that is present but only reserved throws, because that instance is not
     * finished. Otherwise an empty model is created and registered under a newly reserved key
     * before its fields are read, and it is stored under the parcel's key once complete.
     */
    public static com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel read(Parcel parcel$$2, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelContext$$1 .containsKey(identity$$1)) {
            if (parcelContext$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel) parcelContext$$1 .get(identity$$1));
        }
        com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel mapTemplateModel$$5 = new com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel();
        int identity$$3 = parcelContext$$1 .reserve();
        parcelContext$$1 .put(identity$$3, mapTemplateModel$$5);
        com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel.ViewMappings viewMappings$$0 = MapTemplateModel$ViewMappings$$Parcelable.read(parcel$$2, parcelContext$$1);
        mapTemplateModel$$5 .viewMappings = viewMappings$$0;
        String string$$0 = parcel$$2 .readString();
        mapTemplateModel$$5 .defaultView = string$$0;
        // showSingleGroupTitle belongs to ListTemplateModel and is set through that class's
        // package helper.
        ListTemplateModel$$PackageHelper.accessListTemplateModel$FS$showSingleGroupTitle(mapTemplateModel$$5, (parcel$$2 .readInt() == 1));
        com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup sGVGroup$$0 = SGVGroup$$Parcelable.read(parcel$$2, parcelContext$$1);
        mapTemplateModel$$5 .headerGroup = sGVGroup$$0;
        com.zennetec.sdk.rest.models.application.report.documents.Footer footer$$0 = Footer$$Parcelable.read(parcel$$2, parcelContext$$1);
        mapTemplateModel$$5 .footer = footer$$0;
        java.util.List itemViews$$0 = (java.util.List) new SGVTemplateModel.ItemViewListConverter().fromParcel(parcel$$2);
        mapTemplateModel$$5 .itemViews = itemViews$$0;
        mapTemplateModel$$5 .groups = new SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>>().fromParcel(parcel$$2);
            // A negative count restores null. Otherwise exactly that many buttons are read using
            // this class's class loader, which must be able to find ActionButtonModel's Parcelable
            // class.
            int int$$0 = parcel$$2 .readInt();
            java.util.ArrayList list$$1;
            if (int$$0 < 0) {
                list$$1 = null;
          } else {
                list$$1 = new java.util.ArrayList(int$$0);
              for (int i$$0 = 0; i$$0<int$$0; i$$0++) {
                list$$1 .add(((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel) parcel$$2 .readParcelable((com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel$$Parcelable.class .getClassLoader()))));
              }
            }
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(mapTemplateModel$$5, list$$1);
            int int$$1 = parcel$$2 .readInt();
            java.util.ArrayList list$$2;
            if (int$$1 < 0) {
                list$$2 = null;
          } else {
                list$$2 = new java.util.ArrayList(int$$1);
              for (int i$$1 = 0; i$$1<int$$1; i$$1++) {
                // Redirections are read through Redirection$$Parcelable with the shared
                // collection, so a redirection written twice comes back as one object.
                list$$2 .add(Redirection$$Parcelable.read(parcel$$2, parcelContext$$1));
              }
            }
        mapTemplateModel$$5 .prefetchDocumentRedirections = list$$2;
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(mapTemplateModel$$5, (parcel$$2 .readInt() == 1));
        java.util.Map<java.lang.String, com.google.gson.JsonElement> parameterTemplates$$0 = new JsonMapSerializer().fromParcel(parcel$$2);
        mapTemplateModel$$5 .parameterTemplates = parameterTemplates$$0;
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(mapTemplateModel$$5, parcel$$2 .readString());
            int int$$2 = parcel$$2 .readInt();
            java.util.ArrayList list$$3;
            if (int$$2 < 0) {
                list$$3 = null;
          } else {
                list$$3 = new java.util.ArrayList(int$$2);
              for (int i$$2 = 0; i$$2<int$$2; i$$2++) {
                list$$3 .add(((com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata) parcel$$2 .readParcelable((com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel$$Parcelable.class .getClassLoader()))));
              }
            }
        mapTemplateModel$$5 .embeddedTemplateDocumentMetadata = list$$3;
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(mapTemplateModel$$5, (parcel$$2 .readInt() == 1));
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(mapTemplateModel$$5, parcel$$2 .readString());
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(mapTemplateModel$$5, (parcel$$2 .readInt() == 1));
        String string$$1 = parcel$$2 .readString();
        // A null string stays null; any other string is mapped back to its constant, and
        // Enum.valueOf throws IllegalArgumentException for a name TemplateType lacks.
        TemplateType templateType$$1 = (string$$1 == null)? null : Enum.valueOf(TemplateType.class, string$$1);
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(mapTemplateModel$$5, templateType$$1);
        com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(mapTemplateModel$$5, parcel$$2 .readString());
            int int$$3 = parcel$$2 .readInt();
            java.util.HashMap map$$0;
            if (int$$3 < 0) {
                map$$0 = null;
          } else {
                // The map is sized from the entry count by MapsUtil.initialHashMapCapacity. Values
                // are read as plain Objects and stored as they are in the events map.
                map$$0 = new java.util.HashMap(MapsUtil.initialHashMapCapacity(int$$3));
              for (int i$$3 = 0; i$$3<int$$3; i$$3++) {
                  String key$$0 = parcel$$2 .readString();
                  java.lang.Object value$$0 = parcel$$2 .readParcelable((com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel$$Parcelable.class .getClassLoader()));
                  map$$0 .put(key$$0, value$$0);
              }
            }
        mapTemplateModel$$5 .events = map$$0;
        // Registers the finished model under the key the parcel gave it, so later references to
        // that key in the same pass resolve to this object.
        parcelContext$$1 .put(identity$$1, mapTemplateModel$$5);
        return mapTemplateModel$$5;
    }
}
