/*
 * Writes an Input to a Parcel as an identity key, then the JSON default value through
 * JsonParcelSerializer, then the source and type strings, and reads them back in that same order.
 * An IdentityCollection passed through both directions lets a repeated instance be written as its
 * key only and resolved on read to the object already built.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

public class Input$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.Input> {
  private com.zennetec.sdk.rest.models.application.report.params.field.Input input;

  public Input$$Parcelable(Input input) {
    this.input = input;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(input, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(Input input, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(input);
    // A key other than -1 means this instance was already written in this parcel.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(input));
      // defaultValue is a Gson JsonElement, which Parcel has no method for, so a separate
      // serializer writes it and read must call fromParcel at the same position.
      app.upload2.JsonParcelSerializer jsonSerializer = new app.upload2.JsonParcelSerializer();
      jsonSerializer.writeJson(input.defaultValue, parcel);
      // source and type stay raw strings, so enum parsing happens only in Input's getters.
      parcel.writeString(input.source);
      parcel.writeString(input.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zennetec.sdk.rest.models.application.report.params.field.Input getParcel() {
    return input;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.field.Input$$Parcelable> CREATOR = new Creator<Input$$Parcelable>() {
    @Override
    public Input$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Input$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Input$$Parcelable[] newArray(int size) {
      return new Input$$Parcelable[size];
    }
  };

  public static Input read(android.os.Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      // A key that is reserved but unfinished signals a reference loop and stops reading.
      if (parcelContext.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Input) parcelContext.get(identity);
      }
    } else {
      int reservation = parcelContext.reserve();
      com.zennetec.sdk.rest.models.application.report.params.field.Input input = new Input();
      // The object is stored under the reservation before its fields are read, then under the
      // writer's key once complete.
      parcelContext.put(reservation, input);
      app.upload2.JsonParcelSerializer jsonSerializer = new app.upload2.JsonParcelSerializer();
      input.defaultValue = jsonSerializer.fromParcel(parcel);
      input.source = parcel.readString();
      input.type = parcel.readString();
      parcelContext.put(identity, input);
      return input;
    }
  }
}
