/*
 * Parceler wrapper that writes a Tab into an Android Parcel and rebuilds it field by field, in one
 * order that read and write must share. An IdentityCollection tracks the instances handled in one
 * pass: write emits only an id for a Tab already written, and read returns the cached object for a
 * known id, so a shared reference comes back shared. read reserves an id before filling a new Tab
 * and throws if it meets an id that is reserved but not yet built. The uuid field is read and
 * written through InjectionUtil by name.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Tab$$Parcelable implements Parcelable, ParcelWrapper<Tab> {

  private Tab tab$$0;

  /**
   * Each createFromParcel starts a new identity map, so sharing is kept only within a single
   * parcel read.
   */
  public static final Creator<Tab$$Parcelable> CREATOR = new Creator<Tab$$Parcelable>() {

    @Override
    public Tab$$Parcelable createFromParcel(Parcel parcel) {
      return new Tab$$Parcelable(Tab$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Tab$$Parcelable[] newArray(int size) {
      return new Tab$$Parcelable[size];
    }

  };

  public Tab$$Parcelable(Tab tab) {
    tab$$0 = tab;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Tab$$Parcelable.write(tab$$0, parcel, flags, new IdentityCollection());
  }

  public static Tab read(Parcel parcel, IdentityCollection identityMap) {
    int id$$0 = parcel .readInt();
    if (identityMap.containsKey(id$$0)) {
      if (identityMap.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Tab) identityMap.get(id$$0));
    }
    // The reserved slot marks the Tab as under construction; storing it under the written id at
    // the end lets later references to that id resolve to this object.
    int id$$1 = identityMap.reserve();
    Tab tab = new Tab();
    identityMap.put(id$$1, tab);
    tab.iconName = parcel .readString();
    tab.appScopeInfo = ((AppScopeInfo) parcel .readParcelable(Tab$$Parcelable.class.getClassLoader()));
    tab.tabType = parcel .readString();
    tab.id = parcel .readString();
    tab.analyticsTabSysId = parcel .readString();
    tab.currentBadgeCount = parcel .readInt();
    tab.title = parcel .readString();
    InjectionUtil.setField(Tab.class, tab, "uuid", parcel .readInt());
    tab.badgeCountId = parcel .readString();
    identityMap.put(id$$0, tab);
    return tab;
  }

  public static void write(Tab tab, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id$$0 = identityMap.getKey(tab);
    // A key of -1 means the Tab has not been written yet in this pass, so its fields follow the
    // id.
    if (id$$0!= -1) {
      parcel .writeInt(id$$0);
    } else {
      id$$0 = identityMap.put(tab);
      parcel .writeInt(id$$0);
      parcel .writeString(tab.iconName);
      parcel .writeParcelable(tab.appScopeInfo, flags);
      parcel .writeString(tab.tabType);
      parcel .writeString(tab.id);
      parcel .writeString(tab.analyticsTabSysId);
      parcel .writeInt(tab.currentBadgeCount);
      parcel .writeString(tab.title);
      // Written as an int at this position, matching the readInt for uuid in read.
      parcel .writeInt(((int) InjectionUtil.getField(int.class, Tab.class, tab, "uuid")));
      parcel .writeString(tab.badgeCountId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Tab getParcel() {
    return tab$$0;
  }

}
