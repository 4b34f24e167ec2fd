/*
 * Converts an ActionHeader to and from an Android Parcel for Parceler, through a wrapper that
 * Android's Parcelable machinery can hold. The CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write. Nested types also call these with
 * a shared context, so an object reached twice is stored once and after that only by id. write
 * emits the fields in a fixed order and read consumes them in that same order: action model,
 * buttons, cells, override styles, scratchpad, record, item view.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import app.upload2.JsonParcelSerializer;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ActionHeader$$Parcelable
  implements Parcelable, ParcelWrapper<ActionHeader>
{

  private ActionHeader actionHeader;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<ActionHeader$$Parcelable> CREATOR = new Parcelable.Creator<ActionHeader$$Parcelable>() {
    public ActionHeader$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own identity context, so ids from one parcel are resolved
      // only against instances built from that same parcel.
      return new ActionHeader$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ActionHeader$$Parcelable[] newArray(int size) {
      return new ActionHeader$$Parcelable[size];
    }

  };

  public ActionHeader$$Parcelable(ActionHeader actionHeader) {
    this.actionHeader = actionHeader;
  }

  @Override
    public ActionHeader getParcel() {
    return actionHeader;
  }

  @Override
    public int describeContents() {
    return  0;
  }

  @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(actionHeader, parcel, flags, new IdentityCollection());
  }

  public static void write(ActionHeader actionHeader, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // getKey returns -1 for an instance not yet written in this context; otherwise only the
    // existing id is written, and the reader resolves it to the instance it already built.
    int identity = parcelContext.getKey(actionHeader);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put assigns the id before any field is written, so a nested reference back to this header
      // is encoded as just that id.
      identity = parcelContext .put(actionHeader);
      parcel .writeInt(identity);
      ActionModel$$Parcelable.write(actionHeader.actionModel, parcel, flags, parcelContext);
      if (actionHeader.buttons == null) {
          // A count of -1 marks a null list and is kept apart from an empty list, which writes 0;
          // read mirrors this, so null and empty come back as different values.
          parcel.writeInt(-1);
      } else {
          parcel.writeInt(actionHeader.buttons.size());
          for (ActionButtonModel item : actionHeader.buttons) {
              // Each button goes through its own Parcelable implementation; writeParcelable also
              // records the class name that readParcelable needs to find the creator.
              parcel.writeParcelable(item, flags);
          }
      }
      // The cells list is written by a converter, and its place between buttons and override
      // styles must match the fromParcel call in read.
      new Cell.CellsListConverter().toParcel(actionHeader.cells, parcel);
      if (actionHeader.overrideStyle == null) {
          parcel .writeInt(-1);
      } else {
          parcel .writeInt(actionHeader.overrideStyle.size());
          for (OverrideStyle os : actionHeader.overrideStyle) {
              parcel .writeParcelable(os, flags);
          }
      }
      // Scratchpad is written before record; swapping these two lines without swapping the reads
      // would give each field the other's value.
      new JsonParcelSerializer().writeJson(actionHeader.scratchpad, parcel);
      new JsonParcelSerializer().writeJson(actionHeader.record, parcel);
      ItemView$$Parcelable.write(actionHeader.itemView, parcel, flags, parcelContext);
    }
  }

  public static ActionHeader read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // An id already in the context means the instance was built earlier from this parcel, and it
    // is returned as is; an id still marked reserved raises ParcelerRuntimeException instead of
    // returning a half-built object.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActionHeader) parcelContext.get(identity);
    }
    // The instance is registered under a reserved id while its fields are read, then under its own id.
    int reservation = parcelContext.reserve();
    ActionHeader actionHeader = new ActionHeader();
    parcelContext.put(reservation, actionHeader);
    actionHeader.actionModel = ActionModel$$Parcelable.read(parcel, parcelContext);
    ArrayList<ActionButtonModel> buttons = null;
    // Example: a written count of 3 reads three buttons, -1 leaves buttons null, and 0 yields an
    // empty list.
    int size = parcel.readInt();
    if (size >= 0) {
        buttons = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The class loader of this wrapper class is used to resolve each button's Parcelable
            // creator.
            final ActionButtonModel action = parcel.readParcelable(ActionHeader$$Parcelable.class.getClassLoader());
            buttons.add(action);
        }
    }
    actionHeader.buttons = buttons;
    actionHeader.cells= new Cell.CellsListConverter().fromParcel(parcel);
    ArrayList<OverrideStyle> overrideStyle = null;
    int style = parcel.readInt();
    if (style >= 0) {
        overrideStyle = new ArrayList<>(style);
        for (int j = 0; j < style; j++) {
            final OverrideStyle overrideStyleModel = parcel.readParcelable(ActionHeader$$Parcelable.class.getClassLoader());
            overrideStyle.add(overrideStyleModel);
        }
    }
    actionHeader.overrideStyle = overrideStyle;

    actionHeader.scratchpad = new JsonParcelSerializer().fromParcel(parcel);
    actionHeader.record = new JsonParcelSerializer().fromParcel(parcel);

    actionHeader.itemView = ItemView$$Parcelable.read(parcel, parcelContext);

    // Registering under the id read at the start lets later back-references in the same parcel
    // resolve to this instance.
    parcelContext.put(identity, actionHeader);
    return actionHeader;
  }

}
