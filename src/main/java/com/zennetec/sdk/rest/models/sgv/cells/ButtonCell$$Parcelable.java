/*
 * Converts a ButtonCell to and from an Android Parcel: button fields first, then fields ButtonCell
 * does not declare itself, in one fixed order shared by write and read. Nested models are keyed
 * through the shared IdentityCollection so a repeated reference is written once, while icon and
 * theme use the platform's own Parcelable mechanism outside that tracking. Adding a field means
 * inserting matching write and read lines at the same position.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ButtonCell$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.ButtonCell>
{

  private com.zennetec.sdk.rest.models.sgv.cells.ButtonCell buttonCell$$69;

  public ButtonCell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.ButtonCell buttonCell$$70) {
    buttonCell$$69 = buttonCell$$70;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(buttonCell$$69, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.sgv.cells.ButtonCell buttonCell$$0, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$4) {
    // A result of -1 from getKey marks a cell not yet written; a known key is written alone and
    // the fields are skipped.
    int identity$$6 = parcelContext$$4.getKey(buttonCell$$0);
    if (identity$$6 != -1) {
      parcel$$1.writeInt(identity$$6);
    } else {
      // Writing the new key first lets nested action or style writes that meet this cell again
      // emit only the key.
      parcel$$1.writeInt(parcelContext$$4.put(buttonCell$$0));
      // alternateText and buttonId lead, the reverse of their declaration order in ButtonCell;
      // read follows this same order.
      parcel$$1.writeString(buttonCell$$0.alternateText);
      parcel$$1.writeString(buttonCell$$0.buttonId);
      parcel$$1.writeInt(buttonCell$$0.order);
      parcel$$1.writeString(buttonCell$$0.dbValue);
      // Booleans become 1 or 0; read turns only 1 back into true.
      parcel$$1.writeInt(buttonCell$$0.isExpanded ? 1 : 0);
      parcel$$1.writeInt(buttonCell$$0.clickCount);
      parcel$$1.writeInt(buttonCell$$0.isHtml ? 1 : 0);
      // writeParcelable records the object's class name ahead of its data and writes a null marker
      // for null, so icon and theme may be null.
      parcel$$1.writeParcelable(buttonCell$$0.icon, flags$$0);
      parcel$$1.writeParcelable(buttonCell$$0.theme, flags$$0);
      parcel$$1.writeString(buttonCell$$0.showMoreLabel);
      parcel$$1.writeString(buttonCell$$0.value);
      parcel$$1.writeString(buttonCell$$0.typography);
      parcel$$1.writeInt(buttonCell$$0.isModifiedOffline ? 1 : 0);
      com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.write(buttonCell$$0.action, parcel$$1, flags$$0, parcelContext$$4);
      com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.write(buttonCell$$0.style, parcel$$1, flags$$0, parcelContext$$4);
      parcel$$1.writeString(buttonCell$$0.id);
      parcel$$1.writeString(buttonCell$$0.type);
      parcel$$1.writeString(buttonCell$$0.title);
      parcel$$1.writeInt(buttonCell$$0.isHidden ? 1 : 0);
    }
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.cells.ButtonCell getParcel() {
    return buttonCell$$69;
  }

  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.cells.ButtonCell$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.cells.ButtonCell$$Parcelable>() {
    @Override
    public ButtonCell$$Parcelable[] newArray(int size) {
      return new ButtonCell$$Parcelable[size];
    }

    @Override
    public ButtonCell$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new ButtonCell$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };

  public static com.zennetec.sdk.rest.models.sgv.cells.ButtonCell read(Parcel parcel$$6, IdentityCollection parcelContext$$7) {
    int identity$$11 = parcel$$6.readInt();
    if (parcelContext$$7.containsKey(identity$$11)) {
      if (parcelContext$$7.isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zennetec.sdk.rest.models.sgv.cells.ButtonCell) parcelContext$$7.get(identity$$11);
    }
    // The empty cell is registered before its fields are read so nested back-references resolve to
    // this instance.
    int identity$$12 = parcelContext$$7.reserve();
    com.zennetec.sdk.rest.models.sgv.cells.ButtonCell buttonCell$$68 = new com.zennetec.sdk.rest.models.sgv.cells.ButtonCell();
    parcelContext$$7.put(identity$$12, buttonCell$$68);
    buttonCell$$68.alternateText = parcel$$6.readString();
    buttonCell$$68.buttonId = parcel$$6.readString();
    buttonCell$$68.order = parcel$$6.readInt();
    buttonCell$$68.dbValue = parcel$$6.readString();
    buttonCell$$68.isExpanded = parcel$$6.readInt() == 1;
    buttonCell$$68.clickCount = parcel$$6.readInt();
    buttonCell$$68.isHtml = parcel$$6.readInt() == 1;
    // readParcelable uses this wrapper's class loader to find the class named in the stream, and
    // the cast throws if that class is not an IconModel.
    buttonCell$$68.icon = ( com.zennetec.sdk.rest.models.general.IconModel) parcel$$6.readParcelable(ButtonCell$$Parcelable.class.getClassLoader());
    buttonCell$$68.theme = ( com.zennetec.sdk.rest.models.sgv.SGVTheme) parcel$$6.readParcelable(ButtonCell$$Parcelable.class.getClassLoader());
    buttonCell$$68.showMoreLabel = parcel$$6.readString();
    buttonCell$$68.value = parcel$$6.readString();
    buttonCell$$68.typography = parcel$$6.readString();
    buttonCell$$68.isModifiedOffline = parcel$$6.readInt() == 1;
    buttonCell$$68.action = com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable.read(parcel$$6, parcelContext$$7);
    buttonCell$$68.style = com.zennetec.sdk.rest.models.sgv.cells.Cell$Style$$Parcelable.read(parcel$$6, parcelContext$$7);
    buttonCell$$68.id = parcel$$6.readString();
    buttonCell$$68.type = parcel$$6.readString();
    buttonCell$$68.title = parcel$$6.readString();
    buttonCell$$68.isHidden = parcel$$6.readInt() == 1;
    // Binds the finished cell to the key read first, so later references to that key in the same
    // parcel return this object.
    parcelContext$$7.put(identity$$11, buttonCell$$68);
    return buttonCell$$68;
  }
}
