/*
 * Writes and reads a RedirectionDestinationScreen as a Parcel: identity id, redirection, parameter
 * data, params, previous document id, offline cache key and screen tab model. They follow the
 * constructor's argument order, so read can pass each value straight into it. The redirection and
 * the tab model are each led by a 1 or 0 flag and, when present, are written through their own
 * wrappers with the shared IdentityCollection.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for RedirectionDestinationScreen, the form Parcels.wrap looks up when a
 * redirection screen rides in an intent: each constructor value in order.
 */
public class DestinationScreen$RedirectionDestinationScreen$$Parcelable
    implements Parcelable, ParcelWrapper<DestinationScreen.RedirectionDestinationScreen> {

  private DestinationScreen.RedirectionDestinationScreen redirectionDestinationScreen$$0;

  public static final Creator<DestinationScreen$RedirectionDestinationScreen$$Parcelable> CREATOR =
      new Creator<DestinationScreen$RedirectionDestinationScreen$$Parcelable>() {

    @Override
    public DestinationScreen$RedirectionDestinationScreen$$Parcelable createFromParcel(Parcel parcel) {
      return new DestinationScreen$RedirectionDestinationScreen$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DestinationScreen$RedirectionDestinationScreen$$Parcelable[] newArray(int size) {
      return new DestinationScreen$RedirectionDestinationScreen$$Parcelable[size];
    }

  };

  public DestinationScreen$RedirectionDestinationScreen$$Parcelable(DestinationScreen.RedirectionDestinationScreen screen) {
    redirectionDestinationScreen$$0 = screen;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(redirectionDestinationScreen$$0, parcel, flags, new IdentityCollection());
  }

  public static DestinationScreen.RedirectionDestinationScreen read(Parcel parcel, IdentityCollection identityMap) {
    int id$$0 = parcel.readInt();
    if (identityMap.containsKey(id$$0)) {
      return (DestinationScreen.RedirectionDestinationScreen) identityMap.get(id$$0);
    }
    ClassLoader loader = DestinationScreen$RedirectionDestinationScreen$$Parcelable.class.getClassLoader();
    // Arguments are evaluated left to right, so each readInt flag is consumed just before the
    // object it guards. A 0 flag gives null, and nothing else is read for that value.
    DestinationScreen.RedirectionDestinationScreen screen = new DestinationScreen.RedirectionDestinationScreen(
        parcel.readInt() == 1 ? Redirection$$Parcelable.read(parcel, identityMap) : null,
        (ParameterData) parcel.readParcelable(loader),
        ParamValue.unwrapParcelList(parcel.readParcelable(loader)),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1 ? ScreenTabModel$$Parcelable.read(parcel, identityMap) : null);
    identityMap.put(id$$0, screen);
    return screen;
  }

  public static void write(DestinationScreen.RedirectionDestinationScreen screen, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int id$$0 = identityMap.getKey(screen);
    if (id$$0 != -1) {
      parcel.writeInt(id$$0);
    } else {
      parcel.writeInt(identityMap.put(screen));
      // Writes 1 followed by the redirection's record when it is set, else only 0, which read
      // turns back into null.
      parcel.writeInt(screen.getRedirection() == null ? 0 : 1);
      if (screen.getRedirection() != null) {
        Redirection$$Parcelable.write(screen.getRedirection(), parcel, flags, identityMap);
      }
      parcel.writeParcelable(screen.getParameterData(), flags);
      // The params list is wrapped as one parcelable, which read unwraps into the constructor's
      // paramValues argument.
      parcel.writeParcelable(ParamValue.wrapParcelList(screen.getParams()), flags);
      // Previous document id and offline cache key are written in the same order as the two
      // readString arguments in read.
      parcel.writeString(screen.getPreviousDocumentId());
      parcel.writeString(screen.getOfflineDataSourceDocumentCacheKey());
      // The tab model comes last, under its own flag. isOfflineSupported on the restored screen
      // reads it, so a missing tab reads back as not offline-supported.
      parcel.writeInt(screen.getScreenTabModel() == null ? 0 : 1);
      if (screen.getScreenTabModel() != null) {
        ScreenTabModel$$Parcelable.write(screen.getScreenTabModel(), parcel, flags, identityMap);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DestinationScreen.RedirectionDestinationScreen getParcel() {
    return redirectionDestinationScreen$$0;
  }

}
