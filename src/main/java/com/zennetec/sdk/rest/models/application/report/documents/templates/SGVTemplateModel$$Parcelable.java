/*
 * Converts an SGVTemplateModel to Parcel data and back for Android. A model already written in the
 * same pass is sent as its identity number alone, tracked through Parceler's IdentityCollection.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read, which walk the fields in one fixed order. read must consume exactly the values
 * write produced, in the same order, so a field added to one must be added to the other at the
 * same position. Nullable lists and the event map are sent as a count, with -1 for null, followed
 * by their elements.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import app.upload2.JsonMapSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class SGVTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<SGVTemplateModel> {
  private SGVTemplateModel sgvTemplateModel;

    public SGVTemplateModel$$Parcelable(SGVTemplateModel model) {
      sgvTemplateModel = model;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      write(sgvTemplateModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity number first, and the full field data only the first time input is seen
     * in identityMap. Example: if the same model is reached twice in one pass, the first write
     * emits a new identity plus all fields and the second emits only that identity, which read
     * then resolves to the instance it already built.
     */
    public static void write(SGVTemplateModel input, Parcel parcel,
        int flags, IdentityCollection identityMap) {
      int identity = identityMap.getKey(input);
      if (identity != -1 ) {
         parcel.writeInt(identity);
      } else {
        identity = identityMap.put(input);
        parcel.writeInt(identity);
        // Item views and groups go through the model's nested converters; the group converter also
        // writes each group's type name so read can pick the concrete class.
        new SGVTemplateModel.ItemViewListConverter().toParcel(input.itemViews, parcel);
		        new SGVTemplateModel.GroupListConverter().toParcel(input.groups, parcel);
		        // Null and empty lists differ on the wire: null becomes -1 and an empty list
		        // becomes 0, and read restores each as it was.
		        if(input.buttons == null){
		           parcel.writeInt(-1);
		        }else{
		           parcel.writeInt(input.buttons.size());
		           for(ActionButtonModel actionButtonModel:input.buttons){
		              parcel.writeParcelable(actionButtonModel ,flags);
		           }
		        }
		        if(input.prefetchDocumentRedirections == null){
		           parcel.writeInt(-1);
		        }else{
		           parcel.writeInt(input.prefetchDocumentRedirections.size());
		           for(Redirection redirection:input.prefetchDocumentRedirections){
		              // Passes this pass's identityMap on instead of starting a new one, so its
		              // identity numbers stay in step with read, which hands the same map to
		              // Redirection$$Parcelable.read.
		              Redirection$$Parcelable.write(redirection,parcel,flags,identityMap);
		           }
		        }
		        // Booleans travel as 1 or 0; read takes only 1 as true.
		        parcel.writeInt(input.showFavorites ? 1 : 0);
		        new JsonMapSerializer().toParcel(input.parameterTemplates, parcel);
		        parcel.writeString(input.name);
		        if(input.embeddedTemplateDocumentMetadata == null){
		           parcel.writeInt(-1);
		        }else{
		           parcel.writeInt(input.embeddedTemplateDocumentMetadata.size());
		           for(DocumentMetadata documentMetadata:input.embeddedTemplateDocumentMetadata){
		              parcel.writeParcelable(documentMetadata ,flags);
		           }
		        }
		        parcel.writeInt(input.hideFilters ? 1 : 0);
		        parcel.writeString(input.id);
		        parcel.writeInt(input.shouldRequestServerFilters ? 1 : 0);
		        // The enum is sent by constant name, or as null; read maps it back with
		        // TemplateType.valueOf, which throws IllegalArgumentException for a name the enum
		        // lacks.
		        parcel.writeString(input.type==null?null:input.type.name());
		        parcel.writeString(input.title);
		        if(input.events == null){
		           parcel.writeInt(-1);
		        }else{
		           parcel.writeInt(input.events.size());
		           // Each entry is its key string followed by its Event, in the map's iteration
		           // order; read fills a HashMap, so that order is not kept.
		           for(Map.Entry<String,Event> event:input.events.entrySet()){
		              parcel.writeString(event.getKey());
		              parcel.writeParcelable(event.getValue() ,flags);
		           }
		        }
      }
    }

    /**
     * If the identity read first is already complete in identityMap, the earlier instance is
     * returned and no more data is consumed. If it is only reserved, the data points back at an
     * object still being built, and a ParcelerRuntimeException is thrown.
     */
    public static SGVTemplateModel read(Parcel parcel,
        IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (SGVTemplateModel) identityMap.get(identity);
      }
      // A slot is reserved and the still-empty model is stored in it before any field is read; it
      // is filed under the parcel's identity only once every field is set.
      int reservedId = identityMap.reserve();
      SGVTemplateModel sgvTemplateModel = new SGVTemplateModel();
      identityMap.put(reservedId, sgvTemplateModel);
      sgvTemplateModel.itemViews = (List<ItemView>) new SGVTemplateModel.ItemViewListConverter().fromParcel(parcel);
      sgvTemplateModel.groups = new SGVTemplateModel.GroupListConverter().fromParcel(parcel);
      // A negative count means the list was null; otherwise exactly that many buttons follow, each
      // read with this class's class loader.
      int actionButtonModelCount = parcel.readInt();
      List actionButtonModels = null;
      if(actionButtonModelCount<0){
          actionButtonModels = null;
       }else{
          actionButtonModels = new ArrayList(actionButtonModelCount);
          for(int i = 0 ; i < actionButtonModelCount ; i++){
             actionButtonModels.add((ActionButtonModel)parcel.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader()));
          }
        }
        sgvTemplateModel.buttons = (List<ActionButtonModel>)actionButtonModels;
		        int redirectionCount = parcel.readInt();
		        List redirections = null;
		        if(redirectionCount<0){
		          redirections = null;
		        }else{
		          redirections = new ArrayList(redirectionCount);
		          for(int i = 0 ; i < redirectionCount ; i++){
		             redirections.add(Redirection$$Parcelable.read(parcel,identityMap));
		          }
		        }
		        sgvTemplateModel.prefetchDocumentRedirections = (List<Redirection>)redirections;
		        sgvTemplateModel.showFavorites = parcel.readInt()==1 ? true: false;
		        sgvTemplateModel.parameterTemplates = new JsonMapSerializer().fromParcel(parcel);
		        sgvTemplateModel.name = parcel.readString();
		        int metadataCount = parcel.readInt();
		        List metadatas = null;
		        if(metadataCount<0){
		          metadatas = null;
		        }else{
		          metadatas = new ArrayList(metadataCount);
		          for(int i = 0 ; i < metadataCount ; i++){
		             metadatas.add((DocumentMetadata)parcel.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader()));
		          }
		        }
		        sgvTemplateModel.embeddedTemplateDocumentMetadata = (List<DocumentMetadata>)metadatas;
		        sgvTemplateModel.hideFilters = parcel.readInt()==1 ? true: false;
		        sgvTemplateModel.id = parcel.readString();
		        sgvTemplateModel.shouldRequestServerFilters = parcel.readInt()==1 ? true: false;
		        String typeName = parcel.readString();
		        sgvTemplateModel.type = typeName == null? null:TemplateType.valueOf(typeName);
		        sgvTemplateModel.title = parcel.readString();
		        int eventCount = parcel.readInt();
		        Map events = null;
		        if(eventCount<0){
		          events = null;
		        }else{
		          // The map is presized from the count through MapsUtil; a repeated key would keep
		          // only its last Event.
		          events = new HashMap(MapsUtil.initialHashMapCapacity(eventCount));
		          for(int i = 0 ; i < eventCount ; i++){
		             events.put(parcel.readString(),(Event)parcel.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader()));
		          }
		        }
		        sgvTemplateModel.events = (Map<String,Event>)events;
      // Files the finished model under the identity read at the start, so a later occurrence of
      // that number in the same pass returns this instance.
      BaseTemplateModel baseTemplateModel = sgvTemplateModel;
      identityMap.put(identity,baseTemplateModel);
	  
	  return (SGVTemplateModel)baseTemplateModel;
  }

    /**
     * Uses a fresh IdentityCollection, mirroring writeToParcel, so identity numbers never carry
     * over between separate parcels.
     */
    public static final Parcelable.Creator<SGVTemplateModel$$Parcelable> CREATOR = new Creator<SGVTemplateModel$$Parcelable>() {
       @Override public SGVTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
          return new SGVTemplateModel$$Parcelable(SGVTemplateModel$$Parcelable.read(parcel,new IdentityCollection()));
       }

    @Override
    public SGVTemplateModel$$Parcelable[] newArray(int size) {
      return new SGVTemplateModel$$Parcelable[size];
    }
  };

    @Override
    public SGVTemplateModel getParcel() {
      return sgvTemplateModel;
    }
}
