/*
 * Turns an SGVItem into a Parcel and back so it can cross Android component or process boundaries.
 * The wrapper holds one item: writeToParcel starts a fresh IdentityCollection and calls write, and
 * CREATOR calls read with a fresh collection and wraps the result. write and read must visit the
 * fields in exactly the same order, because the parcel holds no field names, only a flat run of
 * ints, strings, JSON and nested parcelables. The shared IdentityCollection lets an object met
 * twice in one pass be written once and then referred to by id, and nested EmbeddedTemplate and
 * TemplateModel readers and writers use the same collection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class SGVItem$$Parcelable implements Parcelable, ParcelWrapper<SGVItem>
{
  /**
   * The item this wrapper carries; the constructor sets it and getParcel returns it unchanged.
   */
  private SGVItem sgvItem;

  public static final Parcelable.Creator<SGVItem$$Parcelable> CREATOR = new Parcelable.Creator<SGVItem$$Parcelable>()
  {
    public SGVItem$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read starts with an empty identity collection, so ids only resolve against
      // objects read earlier in this same parcel.
      return new SGVItem$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    public SGVItem$$Parcelable[] newArray(int i)
    {
      // Returns an array of length i holding only nulls, as the Parcelable.Creator contract
      // expects.
      return new SGVItem$$Parcelable[i];
    }
  };

  public SGVItem getParcel()
  {
    return sgvItem;
  }

  public SGVItem$$Parcelable(SGVItem sgvItem)
  {
    this.sgvItem = sgvItem;
  }

  public static SGVItem read(Parcel parcel, IdentityCollection parcelContext)
  {
    // The first int is the identity id; if the collection already holds it, this item was written
    // earlier in the parcel and only its id was stored.
    int i = parcel.readInt();
    if (parcelContext.containsKey(i)) {
      // An id that is reserved but not yet filled means this item is still being built higher up
      // the call stack, so there is no finished object to return.
      if (parcelContext.isReserved(i)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (SGVItem)parcelContext.get(i);
    }
    // Registers the new, still empty instance before any nested reads so that nested readers
    // sharing parcelContext can see it; it is registered again under i once every field is set.
    int reservedId = parcelContext.reserve();
    SGVItem sGVItem = new SGVItem();
    parcelContext.put(reservedId, sGVItem);
    int readInt;
    ArrayList arrayList = null;
    // Each list is prefixed by a count: -1 gives back null, 0 an empty list, and n reads n
    // elements; for example, 2 reads two EmbeddedTemplate entries.
    readInt = parcel.readInt();
    ArrayList embeddedTemplates = null;
    if (readInt < 0) {
    } else {
      embeddedTemplates = new ArrayList(readInt);
      for (int index = 0; index < readInt; index++) {
        embeddedTemplates.add(EmbeddedTemplate$$Parcelable.read(parcel, parcelContext));
      }
    }
    sGVItem.embeddedTemplates = embeddedTemplates;
    readInt = parcel.readInt();
    ArrayList overrideStyle = null;
    if (readInt < 0) {
    } else {
      overrideStyle = new ArrayList(readInt);
      for (int index = 0; index < readInt; index++) {
        // Elements are read with this class's class loader to match the writeParcelable calls on
        // the write side.
        overrideStyle.add((OverrideStyle)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
      }
    }
    sGVItem.overrideStyle = overrideStyle;
    readInt = parcel.readInt();
    ArrayList buttons = null;
    if (readInt < 0) {
    } else {
      buttons = new ArrayList(readInt);
      for (int index = 0; index < readInt; index++) {
        buttons.add((ActionButtonModel)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
      }
    }
    sGVItem.buttons = buttons;
    // Single objects have no count; readParcelable returns null when null was written.
    sGVItem.clickedSignal = (ClickedSignal)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader());
    sGVItem.sources = (Sources)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader());
    readInt = parcel.readInt();
    ArrayList trailingButtons = null;
    if (readInt < 0) {

    } else {
      trailingButtons = new ArrayList(readInt);
      for (int index = 0; index < readInt; index++) {
        trailingButtons.add((ActionButtonModel)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
      }
    }
    sGVItem.trailingButtons = trailingButtons;
    sGVItem.embeddedFullDocumentNetworkModel = (FullDocumentNetworkModel)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader());
    sGVItem.displayValue = parcel.readString();
    // Booleans travel as ints, and only 1 reads back as true, matching the 1/0 that write stores.
    sGVItem.isDefault = parcel.readInt() == 1;
    sGVItem.viewId = parcel.readString();
    // JSON values go through JsonParcelSerializer, which must consume exactly what writeJson wrote
    // so that the later fields line up.
    sGVItem.scratchPad = new JsonParcelSerializer().fromParcel(parcel);
    sGVItem.isModifiedOffline = parcel.readInt() == 1;
    sGVItem.record = new JsonParcelSerializer().fromParcel(parcel);
    readInt = parcel.readInt();
    if (readInt < 0) {
    } else {
      arrayList = new ArrayList(readInt);
      for (int index = 0; index < readInt; index++) {
        arrayList.add((ActionButtonModel)parcel.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
      }
    }
    sGVItem.leadingButtons = arrayList;
    // The embedded form uses TemplateModel's own reader with the same parcelContext, so ids stay
    // consistent across nested objects.
    sGVItem.embeddedForm = TemplateModel$$Parcelable.read(parcel, parcelContext);
    sGVItem.isZombie = parcel.readInt() == 1;
    sGVItem.ordinal = parcel.readInt();
    // Cells, restrictedAccess, id and type come last, mirroring the tail of write.
    sGVItem.cells = new Cell.CellsListConverter().fromParcel(parcel);
    sGVItem.restrictedAccess = parcel.readInt() == 1;
    sGVItem.id = parcel.readString();
    sGVItem.type = parcel.readString();
    parcelContext.put(i, sGVItem);
    return sGVItem;
  }

  public static void write(SGVItem sGVItem, Parcel parcel, int i, IdentityCollection parcelContext)
  {
    // getKey returns -1 for an item not yet written in this pass; any other value is the id of an
    // earlier copy, and only that id goes into the parcel.
    int existingId = parcelContext.getKey(sGVItem);
    if (existingId != -1) {
      parcel.writeInt(existingId);
    } else {
      // put assigns the next id and records the item before its fields are written, so a nested
      // reference back to it writes just the id.
      parcel.writeInt(parcelContext.put(sGVItem));
      if (sGVItem.embeddedTemplates == null) {
        // -1 marks a null list, which read keeps apart from size 0 for an empty one.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sGVItem.embeddedTemplates.size());
        for (EmbeddedTemplate template : sGVItem.embeddedTemplates) {
          // Templates go through their own writer with the shared context, unlike the styles and
          // buttons below, which use writeParcelable.
          EmbeddedTemplate$$Parcelable.write(template, parcel, i, parcelContext);
        }
      }
      if (sGVItem.overrideStyle == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sGVItem.overrideStyle.size());
        for (OverrideStyle style : sGVItem.overrideStyle) {
          parcel.writeParcelable(style, i);
        }
      }
      if (sGVItem.buttons == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sGVItem.buttons.size());
        for (ActionButtonModel button : sGVItem.buttons) {
          parcel.writeParcelable(button, i);
        }
      }
      parcel.writeParcelable(sGVItem.clickedSignal, i);
      parcel.writeParcelable(sGVItem.sources, i);
      if (sGVItem.trailingButtons == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sGVItem.trailingButtons.size());
        for (ActionButtonModel button : sGVItem.trailingButtons) {
          parcel.writeParcelable(button, i);
        }
      }
      parcel.writeParcelable(sGVItem.embeddedFullDocumentNetworkModel, i);
      parcel.writeString(sGVItem.displayValue);
      parcel.writeInt(sGVItem.isDefault ? 1 : 0);
      parcel.writeString(sGVItem.viewId);
      new JsonParcelSerializer().writeJson(sGVItem.scratchPad, parcel);
      parcel.writeInt(sGVItem.isModifiedOffline ? 1 : 0);
      new JsonParcelSerializer().writeJson(sGVItem.record, parcel);
      if (sGVItem.leadingButtons == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(sGVItem.leadingButtons.size());
        for (ActionButtonModel button : sGVItem.leadingButtons) {
          parcel.writeParcelable(button, i);
        }
      }
      // From here to the end the order must match read exactly: embedded form, isZombie, ordinal,
      // cells, restrictedAccess, id, type.
      TemplateModel$$Parcelable.write(sGVItem.embeddedForm, parcel, i, parcelContext);
      parcel.writeInt(sGVItem.isZombie ? 1 : 0);
      parcel.writeInt(sGVItem.ordinal);
      new Cell.CellsListConverter().toParcel(sGVItem.cells, parcel);
      parcel.writeInt(sGVItem.restrictedAccess ? 1 : 0);
      parcel.writeString(sGVItem.id);
      parcel.writeString(sGVItem.type);
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
      // A new IdentityCollection on each call means shared references are only tracked within this
      // one write.
      write(sgvItem, parcel, i, new IdentityCollection());
  }
}
