/*
 * Writes and reads a DocumentDestinationScreen as a Parcel, in a fixed field order that read and
 * write must share: identity id, metadata, filled param values wrapped as one parcelable,
 * parameter data, request context, item id, previous document id, filter conditions, then favorite
 * id and offline cache key. Filter conditions go through ListParamFilterValue$$Parcelable with the
 * same IdentityCollection, so a condition repeated in the list is written once and read back as a
 * single object.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper for DocumentDestinationScreen, the form Parcels.wrap looks up when a document
 * screen rides in an intent (the alerts result, the single-screen host): each constructor value in
 * order, the filter conditions as a count (-1 for none) and their items.
 */
public class DestinationScreen$DocumentDestinationScreen$$Parcelable
    implements Parcelable, ParcelWrapper<DestinationScreen.DocumentDestinationScreen> {

  private DestinationScreen.DocumentDestinationScreen documentDestinationScreen$$0;

  public static final Creator<DestinationScreen$DocumentDestinationScreen$$Parcelable> CREATOR =
      new Creator<DestinationScreen$DocumentDestinationScreen$$Parcelable>() {

    @Override
    public DestinationScreen$DocumentDestinationScreen$$Parcelable createFromParcel(Parcel parcel) {
      return new DestinationScreen$DocumentDestinationScreen$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DestinationScreen$DocumentDestinationScreen$$Parcelable[] newArray(int size) {
      return new DestinationScreen$DocumentDestinationScreen$$Parcelable[size];
    }

  };

  public DestinationScreen$DocumentDestinationScreen$$Parcelable(DestinationScreen.DocumentDestinationScreen screen) {
    documentDestinationScreen$$0 = screen;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(documentDestinationScreen$$0, parcel, flags, new IdentityCollection());
  }

  public static DestinationScreen.DocumentDestinationScreen read(Parcel parcel, IdentityCollection identityMap) {
    int id$$0 = parcel.readInt();
    if (identityMap.containsKey(id$$0)) {
      return (DestinationScreen.DocumentDestinationScreen) identityMap.get(id$$0);
    }
    // Class loader for the nested readParcelable calls, which need it to find the parcelable
    // classes on read.
    ClassLoader loader = DestinationScreen$DocumentDestinationScreen$$Parcelable.class.getClassLoader();
    DocumentMetadata metadata = parcel.readParcelable(loader);
    List<ParamValue<?>> paramValues = ParamValue.unwrapParcelList(parcel.readParcelable(loader));
    ParameterData parameterData = parcel.readParcelable(loader);
    String requestContext = parcel.readString();
    // itemId is written in the slot that the constructor's documentId takes, so passing it back as
    // documentId restores the same itemId.
    String itemId = parcel.readString();
    String previousDocumentId = parcel.readString();
    List<ListParamFilterValue> filterConditions = null;
    // A count of -1 marks null conditions and yields null, while 0 yields an empty list, so null
    // and empty survive the round trip as different values. For example, two conditions are
    // written as 2 followed by two condition records.
    int count = parcel.readInt();
    if (count >= 0) {
      filterConditions = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        filterConditions.add(ListParamFilterValue$$Parcelable.read(parcel, identityMap));
      }
    }
    // The last two readString calls run in argument order, favorite id first and then the offline
    // cache key, which matches the order write uses.
    DestinationScreen.DocumentDestinationScreen screen = new DestinationScreen.DocumentDestinationScreen(metadata,
        paramValues, parameterData, requestContext, itemId, previousDocumentId, filterConditions,
        parcel.readString(), parcel.readString());
    // Registers the finished screen under the id read at the start, so a later back-reference in
    // the same parcel returns this object.
    identityMap.put(id$$0, screen);
    return screen;
  }

  public static void write(DestinationScreen.DocumentDestinationScreen screen, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int id$$0 = identityMap.getKey(screen);
    if (id$$0 != -1) {
      parcel.writeInt(id$$0);
    } else {
      parcel.writeInt(identityMap.put(screen));
      parcel.writeParcelable(screen.getDocumentMetadata(), flags);
      // wrapParcelList turns the param values into the single parcelable that unwrapParcelList in
      // read turns back into a list.
      parcel.writeParcelable(ParamValue.wrapParcelList(screen.getFilledParamValues()), flags);
      parcel.writeParcelable(screen.getParameterData(), flags);
      parcel.writeString(screen.getRequestContext());
      parcel.writeString(screen.getItemId());
      parcel.writeString(screen.getPreviousDocumentId());
      List<ListParamFilterValue> filterConditions = screen.getFilterConditions();
      if (filterConditions == null) {
        parcel.writeInt(-1);
      } else {
        // The size goes first so that read knows how many condition records follow.
        parcel.writeInt(filterConditions.size());
        for (ListParamFilterValue condition : filterConditions) {
          ListParamFilterValue$$Parcelable.write(condition, parcel, flags, identityMap);
        }
      }
      parcel.writeString(screen.getFavoriteId());
      parcel.writeString(screen.getOfflineDataSourceDocumentCacheKey());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DestinationScreen.DocumentDestinationScreen getParcel() {
    return documentDestinationScreen$$0;
  }

}
