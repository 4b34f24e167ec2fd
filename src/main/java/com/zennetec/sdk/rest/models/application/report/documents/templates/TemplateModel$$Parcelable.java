/*
 * Wraps any TemplateModel for Parcel transport without knowing its concrete class. After the
 * identity number, TemplateModel.TemplateModelConverter writes the model's type name and its own
 * Parcels wrapper, and on read that name picks the class to rebuild. A model met again in the same
 * pass is written as its identity alone and read back as the instance already rebuilt.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<TemplateModel> {

  private TemplateModel templateModel;

  public TemplateModel$$Parcelable(TemplateModel model) {
    templateModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(templateModel, parcel, flags, new IdentityCollection());
  }

  public static void write(TemplateModel input, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(input);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(input);
      parcel.writeInt(identity);
      new TemplateModel.TemplateModelConverter().toParcel(input, parcel);
    }
  }

  public static TemplateModel read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TemplateModel) identityMap.get(identity);
    }

    // No slot is reserved before conversion. The model is filed under its identity only after the
    // converter returns, and a null from the converter, for an empty type name, is filed and
    // returned as is.
    TemplateModel templateModel = new TemplateModel.TemplateModelConverter()
        .fromParcel(parcel);

    identityMap.put(identity, templateModel);

    return templateModel;
  }

  public static final Parcelable.Creator<TemplateModel$$Parcelable> CREATOR
      = new Creator<TemplateModel$$Parcelable>() {

    @Override
    public TemplateModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level createFromParcel starts with an empty IdentityCollection.
      return new TemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TemplateModel$$Parcelable[] newArray(int size) {
      return new TemplateModel$$Parcelable[size];
    }
  };

  @Override
  public TemplateModel getParcel() {
    return templateModel;
  }
}
