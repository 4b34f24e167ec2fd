/*
 * Writes a TextCell field by field into an Android Parcel and rebuilds it from one. The static
 * write and read methods take a shared IdentityCollection. An object already seen is emitted as
 * just its identity number, and reading that number returns the instance already built. Nested
 * action and style objects go through their own static write and read with the same collection, so
 * identity numbers stay consistent across the whole object graph. read must consume values in
 * exactly the order write emits them.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TextCell$$Parcelable implements Parcelable, ParcelWrapper<TextCell> {

  private TextCell textCell;

  public TextCell$$Parcelable(TextCell textCell) {
    this.textCell = textCell;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write means identity numbers only have meaning
    // within this one parcel.
    IdentityCollection parcelContext = new IdentityCollection();
    write(textCell, parcel, flags, parcelContext);
  }

  public static void write(TextCell textCell, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // getKey yields -1 for an instance not yet written. Otherwise only the earlier identity is
    // written and every field is skipped, so a cell referenced twice in one graph is stored once.
    int identity = parcelContext.getKey(textCell);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(textCell);
      parcel.writeInt(identity);
      parcel.writeString(textCell.dbValue);
      // Booleans travel as 1 or 0 ints; read treats any value other than 1 as false.
      parcel.writeInt(textCell.isExpanded ? 1 : 0);
      parcel.writeInt(textCell.clickCount);
      parcel.writeInt(textCell.isHtml ? 1 : 0);
      // icon and theme go through Android's own Parcelable mechanism rather than the identity
      // scheme, so a shared IconModel or SGVTheme is written out in full each time.
      parcel.writeParcelable(textCell.icon, flags);
      parcel.writeParcelable(textCell.theme, flags);
      parcel.writeString(textCell.showMoreLabel);
      parcel.writeString(textCell.value);
      parcel.writeString(textCell.typography);
      parcel.writeInt(textCell.isModifiedOffline ? 1 : 0);
      ActionModel$$Parcelable.write(textCell.action, parcel, flags, parcelContext);
      Cell$Style$$Parcelable.write(textCell.style, parcel, flags, parcelContext);
      parcel.writeString(textCell.id);
      parcel.writeString(textCell.type);
      parcel.writeString(textCell.title);
      parcel.writeInt(textCell.isHidden ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // 0 because nothing written here carries a file descriptor.
    return 0;
  }

  @Override
  public TextCell getParcel() {
    return textCell;
  }

  public static final Parcelable.Creator<TextCell$$Parcelable> CREATOR = new Parcelable.Creator<TextCell$$Parcelable>() {
    @Override
    public TextCell$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts from an empty IdentityCollection, matching the fresh one made in
      // writeToParcel.
      return new TextCell$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TextCell$$Parcelable[] newArray(int size) {
      return new TextCell$$Parcelable[size];
    }
  };

  public static TextCell read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // An identity already in the collection means this cell was read earlier in the same parcel.
    // If that identity is still reserved, the cell is only partly built, so reading stops with an
    // instance-loop error instead of handing back a half-filled object.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TextCell)parcelContext.get(identity);
    }
    int reservedIdentity = parcelContext.reserve();
    // The empty cell is placed in the collection before any field or nested object is read.
    TextCell textCell = new TextCell();
    parcelContext.put(reservedIdentity, textCell);
    textCell.dbValue = parcel.readString();
    textCell.isExpanded = parcel.readInt() == 1;
    textCell.clickCount = parcel.readInt();
    textCell.isHtml = parcel.readInt() == 1;

    // This wrapper's class loader resolves the concrete class named in the parcel, and the cast
    // assumes that class is an IconModel.
    textCell.icon = (IconModel)parcel.readParcelable(TextCell$$Parcelable.class.getClassLoader());

    textCell.theme = (SGVTheme)parcel.readParcelable(TextCell$$Parcelable.class.getClassLoader());

    textCell.showMoreLabel = parcel.readString();
    textCell.value = parcel.readString();
    textCell.typography = parcel.readString();
    textCell.isModifiedOffline = parcel.readInt() == 1;
    textCell.action = ActionModel$$Parcelable.read(parcel, parcelContext);
    textCell.style = Cell$Style$$Parcelable.read(parcel, parcelContext);
    textCell.id = parcel.readString();
    textCell.type = parcel.readString();
    textCell.title = parcel.readString();
    textCell.isHidden = parcel.readInt() == 1;
    // Stores the finished cell under the identity number taken from the parcel, so later
    // references to that number resolve to this instance.
    parcelContext.put(identity, textCell);
    return textCell;
  }
}
