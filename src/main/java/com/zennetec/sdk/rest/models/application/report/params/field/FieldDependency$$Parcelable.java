/*
 * Writes a FieldDependency to a Parcel as an identity key followed by its id and type strings, and
 * rebuilds it on the other side. write and read pass an IdentityCollection through, so an instance
 * already written in the same parcel goes out as its key alone and reads back as the same object.
 * read must consume the strings in the order write produced them.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

public class FieldDependency$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency> {
  private com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency dependency;

  public FieldDependency$$Parcelable(FieldDependency dependency) {
    this.dependency = dependency;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new context per top-level call means keys only hold within this parcel.
    write(dependency, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(FieldDependency dependency, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(dependency);
    // A repeat instance gets only its key, with no fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(dependency));
      parcel.writeString(dependency.id);
      // type is sent as its raw string, not the parsed enum, so unknown values survive a round
      // trip unchanged.
      parcel.writeString(dependency.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency getParcel() {
    return dependency;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency$$Parcelable> CREATOR = new Creator<FieldDependency$$Parcelable>() {
    @Override
    public FieldDependency$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new FieldDependency$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public FieldDependency$$Parcelable[] newArray(int size) {
      return new FieldDependency$$Parcelable[size];
    }
  };

  public static FieldDependency read(android.os.Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // A key that is present but still reserved means the object refers back to one not yet
      // finished, so reading stops with an exception.
      if (parcelContext.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (FieldDependency) parcelContext.get(identity);
      }
    } else {
      int reservation = parcelContext.reserve();
      com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency dependency = new com.zennetec.sdk.rest.models.application.report.params.field.FieldDependency();
      // Registering under a reservation before reading the fields lets nested reads see this
      // object as in progress.
      parcelContext.put(reservation, dependency);
      dependency.id = parcel.readString();
      dependency.type = parcel.readString();
      parcelContext.put(identity, dependency);
      return dependency;
    }
  }
}
