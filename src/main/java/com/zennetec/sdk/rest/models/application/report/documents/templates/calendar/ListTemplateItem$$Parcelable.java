/*
 * Moves a ListTemplateItem into and out of an Android Parcel, field by field, with the Parceler
 * runtime. The static write and read methods must visit the fields in exactly the same order,
 * because a Parcel holds only an untagged stream of values. An IdentityCollection shared across
 * one whole write or read records the objects already handled. An item reached twice is written
 * once and later referenced by its integer key, which also lets nested models refer back to the
 * item. The wrapper instance and CREATOR adapt these static methods to the Parcelable contract.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;
import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonParcelSerializer;

public class ListTemplateItem$$Parcelable
    implements Parcelable, ParcelWrapper<ListTemplateItem>
{

  /**
   * Android calls this when unpacking. A fresh IdentityCollection per top-level read means
   * identity keys are only meaningful within one parcel payload.
   */
  public static final Parcelable.Creator<ListTemplateItem$$Parcelable> CREATOR = new Parcelable.Creator<ListTemplateItem$$Parcelable>() {
    @Override
    public ListTemplateItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ListTemplateItem$$Parcelable(ListTemplateItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ListTemplateItem$$Parcelable[] newArray(int size) {
      return new ListTemplateItem$$Parcelable[size];
    }
  };
  /**
   * The wrapped item. It may be any ListTemplateItem handed to the constructor, and it is returned
   * unchanged by getParcel.
   */
  private ListTemplateItem listTemplateItem$$0;

  public ListTemplateItem$$Parcelable(ListTemplateItem listTemplateItem) {
    listTemplateItem$$0 = listTemplateItem;
  }

  public ListTemplateItem getParcel() {
    return listTemplateItem$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
            // Starts a new IdentityCollection, so shared references are collapsed only inside this
            // one write.
            write(listTemplateItem$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the item's identity key first. If the item was already written in this context, only
   * that key is emitted and the fields are skipped. Otherwise the item is registered and the new
   * key precedes all of its fields.
   */
  public static void write(ListTemplateItem listTemplateItem, Parcel parcel, int flags, IdentityCollection parcelContext) {
            int identity = parcelContext.getKey(listTemplateItem);
            if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(listTemplateItem));
            // Fields declared in ListTemplateItem come first and are accessed directly, which
            // works because they are package-private and this class sits in the same package.
            parcel.writeString(listTemplateItem.endDateField);
            Phone$$Parcelable.write(listTemplateItem.phone, parcel, flags, parcelContext);
            parcel.writeString(listTemplateItem.pinColor);
            ActionModel$$Parcelable.write(listTemplateItem.actionModel, parcel, flags, parcelContext);
            Location$$Parcelable.write(listTemplateItem.location, parcel, flags, parcelContext);
            parcel.writeString(listTemplateItem.eventType);
            parcel.writeString(listTemplateItem.startDateField);
      // Lists use a length prefix where -1 means null. For example, a null list writes just -1, an
      // empty list writes 0, and a two-element list writes 2 followed by both elements. read uses
      // this to restore null and empty lists distinctly.
      if (SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem).size());
        for (EmbeddedTemplate embeddedTemplate : SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem)) {
          EmbeddedTemplate$$Parcelable.write(embeddedTemplate, parcel, flags, parcelContext);
        }
      }
      if (SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem).size());
        for (OverrideStyle overrideStyle : SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem)) {
          // Override styles and buttons are written through their own Parcelable implementation,
          // so they carry class information that readParcelable needs on the way back.
          parcel.writeParcelable(overrideStyle, flags);
        }
      }
      if (SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem).size());
        for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem)) {
          parcel.writeParcelable(actionButtonModel, flags);
        }
      }
            // Single Parcelable fields are written with writeParcelable, which also accepts null.
            // read passes them straight to the field setters.
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$clickedSignal(listTemplateItem), flags);
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$sources(listTemplateItem), flags);
      if (SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem).size());
        for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem)) {
          parcel.writeParcelable(actionButtonModel, flags);
        }
      }
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedFullDocumentNetworkModel(listTemplateItem), flags);
            parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$displayValue(listTemplateItem));
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isDefault(listTemplateItem) ? 1 : 0);
            parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$viewId(listTemplateItem));
            // The scratch pad and the record are JSON values, so they go through
            // JsonParcelSerializer rather than a Parcelable write. read decodes them with
            // fromParcel at the matching positions.
            new JsonParcelSerializer().writeJson(SGVItem$$PackageHelper.accessSGVItem$FG$scratchPad(listTemplateItem), parcel);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isModifiedOffline(listTemplateItem) ? 1 : 0);
            new JsonParcelSerializer().writeJson(SGVItem$$PackageHelper.accessSGVItem$FG$record(listTemplateItem), parcel);
      if (SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem).size());
        for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem)) {
          parcel.writeParcelable(actionButtonModel, flags);
        }
      }
            TemplateModel$$Parcelable.write(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedForm(listTemplateItem), parcel, flags, parcelContext);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isZombie(listTemplateItem) ? 1 : 0);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$ordinal(listTemplateItem));
            // Fields owned by the CellsItem level are written last. The cell list uses its own
            // converter, so read must call CellsListConverter.fromParcel at the same point.
            new Cell.CellsListConverter().toParcel(CellsItem$$PackageHelper.accessCellsItem$FG$cells(listTemplateItem), parcel);
            parcel.writeInt(CellsItem$$PackageHelper.accessCellsItem$FG$restrictedAccess(listTemplateItem) ? 1 : 0);
            parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$id(listTemplateItem));
            parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$type(listTemplateItem));
    }
  }

  /**
   * Rebuilds an item from the position the parcel is at, consuming exactly what write produced. A
   * key already known in the context returns the earlier instance without reading any fields.
   */
  public static ListTemplateItem read(Parcel parcel, IdentityCollection parcelContext) {
            int identity = parcel.readInt();
            if (parcelContext.containsKey(identity)) {
      // A reserved key belongs to an object that is still being built. Reaching it again means a
      // cycle that this path cannot resolve, so reading stops with an exception.
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ListTemplateItem) parcelContext.get(identity);
    }
            // The key is reserved and the empty item stored under it before any field is read.
            // That way nested reads that point back to this item get this same instance. This
            // requires the public no-argument constructor.
            int key = parcelContext.reserve();
    ListTemplateItem listTemplateItem = new ListTemplateItem();
            parcelContext.put(key, listTemplateItem);
            // The read order mirrors write exactly. Swapping any two lines here or there would
            // shift every later value and corrupt the item.
            listTemplateItem.endDateField = parcel.readString();
            listTemplateItem.phone = Phone$$Parcelable.read(parcel, parcelContext);
            listTemplateItem.pinColor = parcel.readString();
            listTemplateItem.actionModel = ActionModel$$Parcelable.read(parcel, parcelContext);
            listTemplateItem.location = Location$$Parcelable.read(parcel, parcelContext);
            listTemplateItem.eventType = parcel.readString();
            listTemplateItem.startDateField = parcel.readString();
      int size = parcel.readInt();
      ArrayList<EmbeddedTemplate> arrayList;
      // A negative size marks a list that was null when written, so the field is set to null
      // rather than an empty list.
      if (size < 0) {
        arrayList = null;
      } else {
        arrayList = new ArrayList<EmbeddedTemplate>();
        for (int index = 0; index < size; index++) {
          arrayList.add(EmbeddedTemplate$$Parcelable.read(parcel, parcelContext));
        }
      }
              SGVItem$$PackageHelper.accessSGVItem$FS$embeddedTemplates(listTemplateItem, arrayList);
      size = parcel.readInt();
      ArrayList<OverrideStyle> arrayList2;
      if (size < 0) {
        arrayList2 = null;
      } else {
        arrayList2 = new ArrayList<OverrideStyle>();
        for (int index2 = 0; index2 < size; index2++) {
          // Elements are unpacked with this class's class loader, and each one is cast to the
          // element type the write side stored at this position.
          arrayList2.add((OverrideStyle) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        }
      }
              SGVItem$$PackageHelper.accessSGVItem$FS$overrideStyle(listTemplateItem, arrayList2);
      size = parcel.readInt();
      ArrayList<ActionButtonModel> arrayList3;
      if (size < 0) {
        arrayList3 = null;
      } else {
        arrayList3 = new ArrayList<ActionButtonModel>();
        for (int index3 = 0; index3 < size; index3++) {
          arrayList3.add((ActionButtonModel) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        }
      }
              SGVItem$$PackageHelper.accessSGVItem$FS$buttons(listTemplateItem, arrayList3);
              SGVItem$$PackageHelper.accessSGVItem$FS$clickedSignal(listTemplateItem, (ClickedSignal) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
              SGVItem$$PackageHelper.accessSGVItem$FS$sources(listTemplateItem, (Sources) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
      size = parcel.readInt();
      ArrayList<ActionButtonModel> arrayList4;
      if (size < 0) {
        arrayList4 = null;
      } else {
        arrayList4 = new ArrayList<ActionButtonModel>();
        for (int index4 = 0; index4 < size; index4++) {
          arrayList4.add((ActionButtonModel) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        }
      }
              SGVItem$$PackageHelper.accessSGVItem$FS$trailingButtons(listTemplateItem, arrayList4);
              SGVItem$$PackageHelper.accessSGVItem$FS$embeddedFullDocumentNetworkModel(listTemplateItem, (FullDocumentNetworkModel) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
              SGVItem$$PackageHelper.accessSGVItem$FS$displayValue(listTemplateItem, parcel.readString());
              SGVItem$$PackageHelper.accessSGVItem$FS$isDefault(listTemplateItem, parcel.readInt() == 1);
              SGVItem$$PackageHelper.accessSGVItem$FS$viewId(listTemplateItem, parcel.readString());
              SGVItem$$PackageHelper.accessSGVItem$FS$scratchPad(listTemplateItem, new JsonParcelSerializer().fromParcel(parcel));
              SGVItem$$PackageHelper.accessSGVItem$FS$isModifiedOffline(listTemplateItem, parcel.readInt() == 1);
              SGVItem$$PackageHelper.accessSGVItem$FS$record(listTemplateItem, new JsonParcelSerializer().fromParcel(parcel));
      size = parcel.readInt();
      ArrayList<ActionButtonModel> arrayList5;
      if (size < 0) {
        arrayList5 = null;
      } else {
        arrayList5 = new ArrayList<ActionButtonModel>();
        for (int index5 = 0; index5 < size; index5++) {
          arrayList5.add((ActionButtonModel) parcel.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        }
      }
              SGVItem$$PackageHelper.accessSGVItem$FS$leadingButtons(listTemplateItem, arrayList5);
              SGVItem$$PackageHelper.accessSGVItem$FS$embeddedForm(listTemplateItem, TemplateModel$$Parcelable.read(parcel, parcelContext));
              SGVItem$$PackageHelper.accessSGVItem$FS$isZombie(listTemplateItem, parcel.readInt() == 1);
              SGVItem$$PackageHelper.accessSGVItem$FS$ordinal(listTemplateItem, parcel.readInt());
              CellsItem$$PackageHelper.accessCellsItem$FS$cells(listTemplateItem, new Cell.CellsListConverter().fromParcel(parcel));
              CellsItem$$PackageHelper.accessCellsItem$FS$restrictedAccess(listTemplateItem, parcel.readInt() == 1);
              CellsItem$$PackageHelper.accessCellsItem$FS$id(listTemplateItem, parcel.readString());
              CellsItem$$PackageHelper.accessCellsItem$FS$type(listTemplateItem, parcel.readString());
            // The finished item is stored under the identity read at the start, so later
            // occurrences of that key in the same parcel resolve to this instance.
            parcelContext.put(identity, listTemplateItem);
    return listTemplateItem;
  }

}
