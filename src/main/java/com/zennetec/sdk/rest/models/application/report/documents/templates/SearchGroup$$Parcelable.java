/*
 * Converts a SearchGroup to Parcel data and back in one fixed field order, using Parceler's
 * IdentityCollection so a group already written in the same pass is sent as its identity number
 * alone. windowSize and items belong to SGVGroup and are read and set by field name through
 * InjectionUtil, so renaming either field breaks this class at run time. read must take the values
 * in exactly the order write puts them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import app.upload2.JsonParcelSerializer;

import org.parceler.ParcelerRuntimeException;

public class SearchGroup$$Parcelable
    implements Parcelable, ParcelWrapper<SearchGroup> {

  private SearchGroup searchGroup;

  public SearchGroup$$Parcelable(SearchGroup group) {
    searchGroup = group;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchGroup, parcel, flags, new IdentityCollection());
  }

  public static void write(SearchGroup input, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(input);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(input);
      parcel.writeInt(identity);
      parcel.writeString(input.nextPageToken);
      parcel.writeParcelable(input.pollData, flags);
      parcel.writeInt(InjectionUtil.getField(int.class,SGVGroup.class,input,"windowSize"));
      // The stored isLast field is sent as 1 or 0. It is separate from SearchGroup.isLast(), which
      // derives its answer from nextPageToken.
      parcel.writeInt(input.isLast ? 1 : 0);
      // paginationContext goes out through JsonParcelSerializer.writeJson and comes back through
      // its fromParcel, which must consume exactly what writeJson wrote.
      new JsonParcelSerializer().writeJson(input.paginationContext, parcel);
      parcel.writeString(input.id);
      parcel.writeString(input.title);
      new SGVGroup.ItemListConverter().toParcel(input.items, parcel);
    }
  }

  public static SearchGroup read(Parcel parcel,
      IdentityCollection identityMap) {
    // A complete earlier instance is returned as is, and a reserved one raises
    // ParcelerRuntimeException.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchGroup) identityMap.get(identity);
    }
    int reservedId = identityMap.reserve();
    // Relies on SearchGroup's package-private no-argument constructor, so this class must stay in
    // that package.
    SearchGroup searchGroup = new SearchGroup();
    identityMap.put(reservedId, searchGroup);
    searchGroup.nextPageToken = parcel.readString();
    searchGroup.pollData = parcel.readParcelable(SearchGroup$$Parcelable.class.getClassLoader());
    InjectionUtil.setField(SGVGroup.class,searchGroup,"windowSize",parcel.readInt());
    searchGroup.isLast = parcel.readInt() == 1 ? true : false;
    searchGroup.paginationContext = new JsonParcelSerializer().fromParcel(parcel);
    searchGroup.id = parcel.readString();
    searchGroup.title = parcel.readString();
    InjectionUtil.setField(SGVGroup.class,searchGroup,"items",new SGVGroup.ItemListConverter().fromParcel(
        parcel));
    SGVGroup sGVGroup = searchGroup;
    // Files the finished group under the parcel's identity for later lookups in the same pass.
    identityMap.put(identity, sGVGroup);

    return (SearchGroup) sGVGroup;
  }

  public static final Parcelable.Creator<SearchGroup$$Parcelable> CREATOR
      = new Creator<SearchGroup$$Parcelable>() {

        @Override
        public SearchGroup$$Parcelable createFromParcel(Parcel parcel) {
        return new SearchGroup$$Parcelable(read(parcel, new IdentityCollection()));
      }

    @Override
    public SearchGroup$$Parcelable[] newArray(int size) {
      return new SearchGroup$$Parcelable[size];
    }
  };

    @Override
    public SearchGroup getParcel() {
      return searchGroup;
    }
}
