/*
 * Flattens a RedirectionsTemplateModel into an Android Parcel and rebuilds it, including the
 * fields it inherits from BaseTemplateModel, which are reached through the
 * BaseTemplateModel$$PackageHelper accessors. The static write and read methods mirror each other
 * field for field, so the order of values in the parcel is the only contract between them. An
 * IdentityCollection is passed down to the nested Redirection writers and readers, which lets an
 * instance already handled in the same pass be written as its identity number alone. CREATOR and
 * writeToParcel each start a pass with a fresh IdentityCollection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonMapSerializer;

public class RedirectionsTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<RedirectionsTemplateModel>
{

  /**
   * The model this wrapper carries; writeToParcel serializes it and getParcel returns it as is.
   */
  private RedirectionsTemplateModel redirectionsTemplateModel;
  /**
   * Android uses CREATOR to rebuild wrappers, and each createFromParcel starts with an empty
   * IdentityCollection, so identity numbers are resolved only within that one parcel.
   */
  public static final Creator<RedirectionsTemplateModel$$Parcelable> CREATOR = new Creator<RedirectionsTemplateModel$$Parcelable>() {


    public RedirectionsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
      return new RedirectionsTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RedirectionsTemplateModel$$Parcelable[] newArray(int size) {
      return new RedirectionsTemplateModel$$Parcelable[size] ;
    }

  }
  ;

  public RedirectionsTemplateModel$$Parcelable(RedirectionsTemplateModel model) {
    redirectionsTemplateModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(redirectionsTemplateModel, parcel, flags, new IdentityCollection());
  }

  public RedirectionsTemplateModel getParcel() {
    return redirectionsTemplateModel;
  }

  /**
   * The identity number comes first. A number already in context returns the instance built
   * earlier, so shared references come back as one object. A new number reserves a slot and fills
   * it with the empty model before any field is read, so nested reads that point back here find
   * this instance instead of recursing.
   */
  public static RedirectionsTemplateModel read(Parcel parcel, IdentityCollection context) {
    int identity = parcel .readInt();
    if (context .containsKey(identity)) {
      // A slot that is marked reserved cannot be handed out as a finished instance, so reading
      // stops with ParcelerRuntimeException.
      if (context .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (RedirectionsTemplateModel) context .get(identity);
      }
    } else {
      int assignedIdentity = context .reserve();
      RedirectionsTemplateModel model = new RedirectionsTemplateModel();
      context .put (assignedIdentity, model);
      // Lists travel as a count followed by their items: -1 restores null and 0 gives an empty
      // list. For example, a count of 2 makes an ArrayList of capacity 2 and reads two
      // Redirections.
      int contentSize = parcel .readInt();
      java.util.ArrayList contentRedirections;
      if (contentSize < 0) {
        contentRedirections = null;
      } else {
        contentRedirections = new java.util.ArrayList(contentSize);
        for (int i = 0;
          i < contentSize; i++) {
          Redirection redirection = Redirection$$Parcelable.read(parcel, context) ;
          contentRedirections .add(i, redirection);
        }
      }
      model .contentRedirections = contentRedirections;
      int buttonsSize = parcel .readInt();
      java.util.ArrayList buttons;
      if (buttonsSize < 0) {
        buttons = null;
      } else {
        buttons = new java.util.ArrayList(buttonsSize);
        for (int i = 0;
          i < buttonsSize; i++) {
          // Buttons and metadata are whole Parcelables, read with this class's class loader rather
          // than through the identity context.
          ActionButtonModel actionButtonModel = (ActionButtonModel) parcel .readParcelable(RedirectionsTemplateModel$$Parcelable.class.getClassLoader());
          buttons .add(i, actionButtonModel);
        }
      }
      // Inherited fields belong to BaseTemplateModel, so they are set through the package helper
      // rather than directly.
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons( model, buttons);
      int prefetchSize = parcel .readInt();
      java.util.ArrayList prefetchDocumentRedirections;
      if (prefetchSize < 0) {
        prefetchDocumentRedirections = null;
      } else {
        prefetchDocumentRedirections = new java.util.ArrayList(prefetchSize);
        for (int i = 0;
          i < prefetchSize; i++) {
          Redirection prefetchRedirection = Redirection$$Parcelable.read(parcel, context) ;
          prefetchDocumentRedirections .add(i, prefetchRedirection);
        }
      }
      model .prefetchDocumentRedirections = prefetchDocumentRedirections;
      // Booleans travel as ints; only 1 reads back as true, and any other value reads back as
      // false.
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites( model, (parcel .readInt()) == 1);
      // JsonMapSerializer must consume exactly what its toParcel wrote, or every later field is
      // read out of place.
      model .parameterTemplates = new JsonMapSerializer().fromParcel( parcel) ;
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name( model, parcel .readString());
      int metadataSize = parcel .readInt();
      java.util.ArrayList embeddedTemplateDocumentMetadata;
      if (metadataSize < 0) {
        embeddedTemplateDocumentMetadata = null;
      } else {
        embeddedTemplateDocumentMetadata = new java.util.ArrayList(metadataSize);
        for (int i = 0;
          i < metadataSize; i++) {
          DocumentMetadata documentMetadata = (DocumentMetadata) parcel .readParcelable(RedirectionsTemplateModel$$Parcelable.class.getClassLoader());
          embeddedTemplateDocumentMetadata .add(i, documentMetadata);
        }
      }
      model .embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters( model, (parcel .readInt()) == 1);
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id( model, parcel .readString());
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters( model, (parcel .readInt()) == 1);
      String typeName = parcel .readString();
      // Enums travel by constant name. Null restores null, and a name that TemplateType lacks
      // makes Enum.valueOf throw IllegalArgumentException.
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type( model, (typeName == null?null:java.lang.Enum.valueOf(TemplateType.class, typeName)));
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title( model, parcel .readString());
      int eventsSize = parcel .readInt();
      java.util.HashMap events;
      if (eventsSize < 0) {
        events = null;
      } else {
        // Each entry is a key string followed by a Parcelable Event. The map is presized from the
        // count with MapsUtil, and if a key repeated, the last Event would win.
        events = new java.util.HashMap(MapsUtil.initialHashMapCapacity(eventsSize));
        for (int i = 0;
          i < eventsSize; i++) {
          String key = parcel .readString();
          Event event = (Event) parcel .readParcelable(RedirectionsTemplateModel$$Parcelable.class.getClassLoader());
          events .put(key, event);
        }
      }
      model .events = events;
      // Files the finished model under the number read from the parcel, so later back-references
      // to that number resolve to it.
      context .put (identity, model);
      return model;
    }
  }

  /**
   * getKey returns -1 for a model not yet written in this pass. A model seen before is written as
   * its identity number alone. A new one is numbered by put, and that number is followed by every
   * field in the order read expects, so any added or moved field must change in both methods.
   */
  public static void write(RedirectionsTemplateModel model, Parcel parcel, int flags, IdentityCollection context) {
    int identity = context .getKey(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(context .put(model));
      java.util.List contentRedirections = model .contentRedirections;
      // A null list is written as the count -1, kept distinct from 0 for an empty list.
      if (contentRedirections == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(contentRedirections .size());
        java.util.Iterator contentIterator = model .contentRedirections.iterator();
        while (contentIterator .hasNext()) {
          Redirection redirection = (Redirection) contentIterator .next();
          // Nested Redirections are written with the same context that numbered this model.
          Redirection$$Parcelable.write(redirection, parcel, flags, context) ;
        }
      }
      if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons( model) == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons( model).size());
        java.util.Iterator buttonsIterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons( model).iterator();
        while (buttonsIterator .hasNext()) {
          ActionButtonModel actionButtonModel = (ActionButtonModel) buttonsIterator .next();
          parcel .writeParcelable(actionButtonModel, flags);
        }
      }
      java.util.List prefetchDocumentRedirections = model .prefetchDocumentRedirections;
      if (prefetchDocumentRedirections == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(prefetchDocumentRedirections .size());
        java.util.Iterator prefetchIterator = model .prefetchDocumentRedirections.iterator();
        while (prefetchIterator .hasNext()) {
          Redirection prefetchRedirection = (Redirection) prefetchIterator .next();
          Redirection$$Parcelable.write(prefetchRedirection, parcel, flags, context) ;
        }
      }
      // True is written as 1 and false as 0, matching the == 1 test in read.
      parcel .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites( model)?1:0));
      new JsonMapSerializer().toParcel(model .parameterTemplates, parcel) ;
      parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name( model));
      java.util.List embeddedTemplateDocumentMetadata = model .embeddedTemplateDocumentMetadata;
      if (embeddedTemplateDocumentMetadata == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(embeddedTemplateDocumentMetadata .size());
        java.util.Iterator metadataIterator = model .embeddedTemplateDocumentMetadata.iterator();
        while (metadataIterator .hasNext()) {
          DocumentMetadata documentMetadata = (DocumentMetadata) metadataIterator .next();
          parcel .writeParcelable(documentMetadata, flags);
        }
      }
      parcel .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters( model)?1:0));
      parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id( model));
      parcel .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters( model)?1:0));
      TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type( model);
      // Writes the constant name, not its ordinal, so reordering the TemplateType constants does
      // not change what read restores.
      parcel .writeString((type == null?null:type .name()));
      parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title( model));
      java.util.Map events = model .events;
      if (events == null) {
        parcel .writeInt(-1);
      } else {
        // The count must equal the number of entries the iterator yields, since read loops exactly
        // that many times.
        parcel .writeInt(events .size());
        java.util.Iterator eventsIterator = model .events.entrySet().iterator();
        while (eventsIterator .hasNext()) {
          java.util.Map.Entry entry = (java.util.Map.Entry) eventsIterator .next();
          parcel .writeString((String) entry .getKey());
          parcel .writeParcelable((Parcelable) entry .getValue(), flags);
        }
      }
    }
  }

}
