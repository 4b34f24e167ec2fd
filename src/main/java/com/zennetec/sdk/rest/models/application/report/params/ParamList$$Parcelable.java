/*
 * Turns a ParamList into an Android Parcel and rebuilds it, so the model can be passed as a
 * Parcelable. write and read share one layout: an identity key, then the counters, flag and
 * strings, then an item list with its length in front, so both must keep the same field order. An
 * IdentityCollection passed through both lets an instance seen twice in one parcel be written once
 * and later stand as its key.
 */
package com.zennetec.sdk.rest.models.application.report.params;

public class ParamList$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.ParamList> {
  private com.zennetec.sdk.rest.models.application.report.params.ParamList paramList;

  public ParamList$$Parcelable(ParamList paramList) {
    this.paramList = paramList;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity context, so keys only link instances within
    // this one parcel.
    write(paramList, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(ParamList paramList, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    // A key other than -1 means this instance was already written in this context, so only its key
    // goes out and read resolves it to the same object.
    int identity = parcelContext.getKey(paramList);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns a new key, which goes before the field data so read
      // can map it.
      parcel.writeInt(parcelContext.put(paramList));
      parcel.writeInt(paramList.inaccessibleCount);
      parcel.writeInt(paramList.countSent);
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(paramList.defaultValueExists ? 1 : 0);
      parcel.writeString(paramList.id);
      parcel.writeString(paramList.message);
      parcel.writeInt(paramList.totalCount);
      if (paramList.items == null) {
        // -1 marks a null list, distinct from an empty list, which writes 0 and reads back as an
        // empty ArrayList.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(paramList.items.size());
        for (ParamListItem item : paramList.items) {
          // writeParcelable requires ParamListItem to be Parcelable and records each element's
          // class so readParcelable can rebuild it; null elements go as null.
          parcel.writeParcelable((item == null ? null : item), flags);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zennetec.sdk.rest.models.application.report.params.ParamList getParcel() {
    return paramList;
  }

  public static final android.os.Parcelable.Creator<ParamList$$Parcelable> CREATOR = new Creator<ParamList$$Parcelable>() {
    @Override
    public ParamList$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new ParamList$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public ParamList$$Parcelable[] newArray(int size) {
      return new ParamList$$Parcelable[size];
    }
  };

  public static ParamList read(android.os.Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known key means the instance was already read; a key that is only reserved means it is
    // still being built, which is treated as a loop and stops reading.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ParamList) parcelContext.get(identity);
      }
    } else {
      int reservation = parcelContext.reserve();
      com.zennetec.sdk.rest.models.application.report.params.ParamList paramList = new ParamList();
      parcelContext.put(reservation, paramList);
      paramList.inaccessibleCount = parcel.readInt();
      paramList.countSent = parcel.readInt();
      paramList.defaultValueExists = parcel.readInt() == 1;
      paramList.id = parcel.readString();
      paramList.message = parcel.readString();
      paramList.totalCount = parcel.readInt();
      int size = parcel.readInt();
      java.util.List<ParamListItem> items;
      if (size < 0) {
        items = null;
      } else {
        items = new java.util.ArrayList<ParamListItem>(size);
        for (int i = 0; i < size; i++) {
          // Uses this class's loader to resolve the element class that writeParcelable recorded.
          ParamListItem item = (com.zennetec.sdk.rest.models.application.report.params.ParamListItem) parcel.readParcelable(ParamList$$Parcelable.class.getClassLoader());
          items.add(item);
        }
      }
      paramList.items = items;
      parcelContext.put(identity, paramList);
      return paramList;
    }
  }
}
